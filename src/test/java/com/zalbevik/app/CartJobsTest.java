/*
 * Drives the app the way a user would, through AppHost, to test the cart, checkout, orders and
 * addresses against a fresh shop server for each test. Each test starts at the home screen with
 * home(), then taps views found by their visible text. It waits on the main looper with
 * AppHost.waitFor until the app's lists or views show the expected state. host.next launches each
 * activity the app starts, so host.current is always the newest screen. Some steps call the server
 * directly through apis() or host.logIn() to set up sessions and competing orders without going
 * through the UI.
 */
package com.zalbevik.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.zalbevik.app.activity.AddressesActivity;
import com.zalbevik.app.activity.CartActivity;
import com.zalbevik.app.activity.CheckOutActivity;
import com.zalbevik.app.activity.LoginActivity;
import com.zalbevik.app.activity.MessageActivity;
import com.zalbevik.app.activity.HomeActivity;
import com.zalbevik.app.activity.ProductDetailActivity;
import com.zalbevik.app.fragment.CartFragment;
import com.zalbevik.app.fragment.DatePickerFragment;
import com.zalbevik.app.model.general.CartItem;
import com.zalbevik.app.model.general.OrderItem;
import com.zalbevik.app.network.Apis;
import com.zalbevik.app.network.AppRetrofit;
import com.zalbevik.app.utils.PreferenceUtil;
import com.zalbevik.app.utils.AppUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowDialog;

import io.reactivex.plugins.RxJavaPlugins;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** J17-J20: the cart, orders and addresses, driven from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class CartJobsTest {
    private AppHost host;

    /**
     * Runs even when a test fails, so the next test's AppHost.start gets a fresh server.
     */
    @After
    public void stop() {
        // The null check covers a test that fails before home() has assigned the host.
        if (host != null) host.server.stop();
    }

    /**
     * Returns the home screen with its brand rows loaded; every test starts here, on an empty
     * database and a new server.
     */
    private HomeActivity home() throws Exception {
        // The launcher is followed by two more activity starts before HomeActivity is current,
        // hence the two next calls and the cast.
        host = new AppHost().start();
        host.next(30);
        host.next(30);
        HomeActivity home = (HomeActivity) host.current;
        // The brand row "Gül öýi" is the sign that home's data has arrived; the tests that follow
        // click it.
        AppHost.waitFor(10, () -> find(home.getWindow().getDecorView(), "Gül öýi") != null);
        return home;
    }

    /** Home brand row → the brand's product list → the product's detail, loaded. */
    private ProductDetailActivity detail(HomeActivity home, String brand, String product) {
        // The brand row opens a list activity; next launches it and waits up to 10 seconds.
        click(home, brand);
        Activity list = host.next(10);
        AppHost.waitFor(10, () -> find(list.getWindow().getDecorView(), product) != null);
        click(list, product);
        // Finishes the list so it is not left open under the detail the product click starts.
        list.finish();
        ProductDetailActivity detail = (ProductDetailActivity) host.next(10);
        // The add button becomes enabled only once the product has loaded, so it serves as the
        // ready signal.
        AppHost.waitFor(10, () -> detail.findViewById(R.id.add_to_cart_button).isEnabled());
        return detail;
    }

    /**
     * Option 42 is the cart option that "21 lale" selects, as quantity(detail.cartItems, 42)
     * shows.
     */
    @Test
    public void j17AddToCartFromDetailUpToStock() throws Exception {
        HomeActivity home = home();
        ProductDetailActivity detail = detail(home, "Gül öýi", "Lale dessesi");
        click(detail, "21 lale");
        detail.findViewById(R.id.add_to_cart_button).performClick();
        // Each pass waits for the quantity to reach q, then presses plus. After q = 8, the eighth
        // press is refused, so the quantity goes 1→8 with seven accepted presses.
        for (int q = 1; q <= 8; q++) {
            int quantity = q;
            assertTrue("quantity " + q, AppHost.waitFor(10, () -> quantity(detail.cartItems, 42) == quantity));
            detail.findViewById(R.id.plus_button).performClick();
        }
        // The snackbar's text view comes from the Material library, so its id is read from that R
        // class.
        int snackbar = com.google.android.material.R.id.snackbar_text;
        assertTrue(AppHost.waitFor(5, () -> detail.findViewById(snackbar) != null
                && detail.getString(R.string.no_in_ambar).equals(text(detail.getWindow().getDecorView(), snackbar))));
        // The refused press left the quantity at 8; it did not go to 9.
        assertEquals(8, quantity(detail.cartItems, 42));
        detail.findViewById(R.id.minus_button).performClick();
        assertTrue(AppHost.waitFor(10, () -> quantity(detail.cartItems, 42) == 7));
        assertEquals("7", text(detail.getWindow().getDecorView(), R.id.quantity_textview));

        // A product without options, opened again, shows its cart quantity and counts on from it.
        addOne(home, "Orhideýa", null);
        ProductDetailActivity again = detail(home, "Gül öýi", "Orhideýa");
        assertTrue(AppHost.waitFor(10, () -> again.findViewById(R.id.buttons_layout).getVisibility() == View.VISIBLE));
        // With the product already in the cart, the detail shows the plus/minus buttons in place
        // of the add button.
        assertEquals(View.GONE, again.findViewById(R.id.add_to_cart_button).getVisibility());
        assertEquals("1", text(again.getWindow().getDecorView(), R.id.quantity_textview));
        again.findViewById(R.id.plus_button).performClick();
        assertTrue(AppHost.waitFor(10, () -> quantity(again.cartItems, 0) == 2));
    }

    /**
     * Also checks that the cart tab and CartActivity show the same cart.
     */
    @Test
    public void j18CartTabAndCartScreen() throws Exception {
        HomeActivity home = home();
        addOne(home, "Orhideýa", null);
        addOne(home, "Lale dessesi", "21 lale");
        CartFragment tab = cartTab(home, 2);
        View list = tab.requireView();
        // One Orhideýa at 350 plus one "21 lale" at 260 gives the 610 total.
        assertEquals(AppUtils.getPriceLabel(350f + 260f), text(list, R.id.total_sum_textview));

        clickIn(rowOf(list, "Orhideýa"), R.id.plus_button);
        assertTrue(AppHost.waitFor(10, () -> quantity(tab.cartItems, 0) == 2));
        // Pressing minus on a quantity of 1 does not go to 0; it asks to remove the row, and
        // confirm() accepts.
        clickIn(rowOf(list, "Lale dessesi"), R.id.minus_button);
        assertEquals(home.getString(R.string.msg_remove_from_cart), confirm());
        assertTrue(AppHost.waitFor(10, () -> tab.cartItems.size() == 1));
        // After the removal, only two Orhideýa remain: 2 × 350 = 700.
        assertEquals(AppUtils.getPriceLabel(700f), text(list, R.id.total_sum_textview));

        // The cart row opens the detail, whose cart icon opens CartActivity.
        click(home, "Orhideýa");
        Activity detail = host.next(10);
        AppHost.waitFor(5, () -> detail.findViewById(R.id.cart_badge) != null);
        // The badge view may not take clicks itself, so clickUp climbs to its nearest clickable
        // parent.
        clickUp(detail.findViewById(R.id.cart_badge));
        CartActivity cart = (CartActivity) host.next(10);
        assertTrue(AppHost.waitFor(10, () -> cart.cartItems.size() == 1 && quantity(cart.cartItems, 0) == 2));
        assertEquals(AppUtils.getPriceLabel(700f), text(cart.getWindow().getDecorView(), R.id.total_sum_textview));
        shadowOf(cart).clickMenuItem(R.id.action_delete);
        assertEquals(cart.getString(R.string.sure_remove_all), confirm());
        // Clearing from CartActivity also empties the tab's list, so both follow one shared cart.
        assertTrue(AppHost.waitFor(10, () -> cart.cartItems.isEmpty() && tab.cartItems.isEmpty()));
        cart.findViewById(R.id.order_button).performClick();
        assertEquals(cart.getString(R.string.msg_empty_cart), dialogMessage());
    }

    /**
     * Built with Robolectric directly rather than through host, so the activity is not recorded as
     * a started screen.
     */
    @Test
    public void aClosedCartScreenNoLongerFollowsTheCart() throws Exception {
        HomeActivity home = home();
        ActivityController<CartActivity> screen = Robolectric.buildActivity(CartActivity.class).setup();
        View cart = screen.get().getWindow().getDecorView();
        // On a fresh install the cart is empty, so the screen shows its message layout.
        assertTrue(AppHost.waitFor(10, () -> cart.findViewById(R.id.message_layout).getVisibility() == View.VISIBLE));
        String total = text(cart, R.id.total_sum_textview);
        screen.pause().stop().destroy();
        addOne(home, "Orhideýa", null);
        // Runs the looper for two seconds so any late cart update has had the chance to reach the
        // destroyed screen's views.
        AppHost.waitFor(2, () -> false);
        assertEquals(total, text(cart, R.id.total_sum_textview));
        assertEquals(View.VISIBLE, cart.findViewById(R.id.message_layout).getVisibility());
    }

    /**
     * Covers the order flow from the cart tab: login, address, payment, timed delivery, then the
     * server-side order record.
     */
    @Test
    public void j19PlaceAnOrder() throws Exception {
        HomeActivity home = home();
        addOne(home, "Orhideýa", null);
        addOne(home, "Lale dessesi", "21 lale");
        CartFragment tab = cartTab(home, 2);
        tab.requireView().findViewById(R.id.order_button).performClick();
        // Logged out, the order button starts LoginActivity. It is finished at once, and the
        // session is then made by host.logIn instead.
        host.next(5).finish();
        assertTrue(host.current instanceof LoginActivity);

        host.logIn();
        CheckOutActivity checkout = checkout(tab);
        View screen = checkout.getWindow().getDecorView();
        screen.findViewById(R.id.order_button).performClick();
        // An order with no address yet is refused with a toast.
        assertEquals(checkout.getString(R.string.write_address), ShadowToast.getTextOfLatestToast());

        screen.findViewById(R.id.add_address_button).performClick();
        clickIn(fillAddress(checkout, "add-address", "Magtymguly 1", "Aşgabat"), R.id.submit_button);
        assertTrue(AppHost.waitFor(10, () -> find(screen, "Magtymguly 1") != null));
        click(screen, checkout.getString(R.string.terminal));
        click(screen, checkout.getString(R.string.time_delivery));
        screen.findViewById(R.id.delivery_date_view).performClick();
        AppHost.idle();
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        pickTime(checkout, tomorrow, "12", "00");
        tomorrow.set(Calendar.HOUR_OF_DAY, 12);
        tomorrow.set(Calendar.MINUTE, 0);
        // The pattern "H:m" prints minutes without padding, so 12:00 shows as "…12:0".
        assertEquals(new SimpleDateFormat("dd.MM.yyyy H:m", Locale.getDefault()).format(tomorrow.getTime()),
                text(screen, R.id.delivery_date_tv));
        // Green marks a chosen time within the day's working hours, as
        // timedDeliveryCheckedAgainstWorkingHours also checks.
        assertEquals(checkout.getColor(R.color.green_light), ((TextView) screen.findViewById(R.id.working_hours_time)).getCurrentTextColor());

        screen.findViewById(R.id.order_button).performClick();
        Activity message = host.next(10);
        assertTrue(message instanceof MessageActivity);
        // The server is new for each test, so this is order number 1.
        assertEquals(checkout.getString(R.string.msg_order_check_no, "1"), text(message.getWindow().getDecorView(), R.id.message_body_tv));
        assertTrue(AppHost.waitFor(10, () -> tab.cartItems.isEmpty()));
        // The newest order is read back from the server, the first of a page of 10 starting at
        // offset 0.
        OrderItem order = apis().getOrders(new PreferenceUtil(home).getAccessToken(), 10, 0).execute().body().getResult().getResults().get(0);
        assertEquals("TERMINAL", order.getPayment());
        // The stored total is 15 more than the two item prices, 350 and 260.
        assertEquals(350f + 260f + 15f, order.getTotalPrice(), 0.01);
    }

    @Test
    public void j20Addresses() throws Exception {
        HomeActivity home = home();
        host.logIn();
        ((TabLayout) home.findViewById(R.id.main_tablayout)).getTabAt(4).select();
        AppHost.waitFor(5, () -> home.findViewById(R.id.adresses_button).getVisibility() == View.VISIBLE);
        home.findViewById(R.id.adresses_button).performClick();
        AddressesActivity addresses = (AddressesActivity) host.next(5);
        View add = addresses.findViewById(R.id.add_address_button);
        RecyclerView list = addresses.findViewById(R.id.addresses_recyclerview);
        // The add button is enabled once the address list has loaded.
        assertTrue(AppHost.waitFor(10, add::isEnabled));

        add.performClick();
        View sheet = fillAddress(addresses, "add-address", "Köçe 1", "Mary");
        EditText phone = sheet.findViewById(R.id.phone_number_et);
        // Seven digits are rejected with msg_correct_phone; the eight-digit number below is
        // accepted.
        phone.setText("6123456");
        clickIn(sheet, R.id.submit_button);
        assertEquals(addresses.getString(R.string.msg_correct_phone),
                String.valueOf(((TextInputLayout) sheet.findViewById(R.id.phone_layout)).getError()));
        phone.setText("61234567");
        clickIn(sheet, R.id.submit_button);
        assertTrue(AppHost.waitFor(10, () -> list.getAdapter().getItemCount() == 1 && find(list, "Köçe 1") != null));
        // Adds Köçe 2 to Köçe 4, waiting for the list to reach each count from 2 to 4.
        for (int n = 2; n <= 4; n++) {
            int count = n;
            add.performClick();
            clickIn(fillAddress(addresses, "add-address", "Köçe " + n, "Aşgabat"), R.id.submit_button);
            assertTrue(AppHost.waitFor(10, () -> list.getAdapter().getItemCount() == count));
        }
        // At four addresses the add button is disabled, so four is the limit this screen enforces.
        assertFalse(add.isEnabled());

        clickIn(rowOf(list, "Köçe 1"), R.id.edit_button);
        View edit = sheetView(addresses, "update-address");
        // The update sheet opens prefilled with the row's city, Mary from the first entry.
        assertEquals("Mary", text(edit, R.id.city_name_tv));
        ((EditText) edit.findViewById(R.id.address_et)).setText("Köçe 10");
        clickIn(edit, R.id.submit_button);
        assertTrue(AppHost.waitFor(10, () -> find(list, "Köçe 10") != null));

        clickIn(rowOf(list, "Köçe 10"), R.id.delete_button);
        assertEquals(addresses.getString(R.string.msg_remove_address), confirm());
        // Deleting takes the list back under the limit, so add is enabled again.
        assertTrue(AppHost.waitFor(10, () -> list.getAdapter().getItemCount() == 3 && add.isEnabled()));
        assertNull(find(list, "Köçe 10"));
    }

    /** A 222 answer (another buyer took stock meanwhile) marks the short rows of the cart. */
    @Test
    public void shortStockAnswerMarksCartRows() throws Exception {
        // Ends with the cart tab showing stock notes on both rows instead of placing the order.
        HomeActivity home = home();
        addOne(home, "Orhideýa", null);
        addOne(home, "Lale dessesi", "21 lale");
        CartFragment tab = cartTab(home, 2);
        View list = tab.requireView();
        clickIn(rowOf(list, "Lale dessesi"), R.id.plus_button);
        // The tulip option now has quantity 2 in the cart.
        assertTrue(AppHost.waitFor(10, () -> quantity(tab.cartItems, 42) == 2));
        host.logIn();
        CheckOutActivity checkout = checkout(tab);
        checkout.findViewById(R.id.add_address_button).performClick();
        clickIn(fillAddress(checkout, "add-address", "Magtymguly 1", "Aşgabat"), R.id.submit_button);
        assertTrue(AppHost.waitFor(10, () -> find(checkout.getWindow().getDecorView(), "Magtymguly 1") != null));

        // The same account places this order through the API, using the address just added, so the
        // items' stock is taken before the app's own order is sent.
        Map<String, Object> other = Map.of("address", 1, "payment", "CASH", "delivery", "NORMAL",
                "items", List.of(Map.of("product", 13, "option", 0, "quantity", 2), Map.of("product", 4, "option", 41, "quantity", 7)));
        assertEquals(201, apis().createOrder(new PreferenceUtil(home).getAccessToken(), other).execute().code());

        checkout.findViewById(R.id.order_button).performClick();
        // The short-stock answer finishes the checkout rather than opening a message screen.
        assertTrue(AppHost.waitFor(10, checkout::isFinishing));
        // Both rows stay in the cart. Their option line switches to a stock note in red: none left
        // for the orchid, a limit of 1 for the tulips.
        assertEquals(2, tab.cartItems.size());
        TextView orchid = rowOf(list, "Orhideýa").findViewById(R.id.option_name_tv);
        TextView tulips = rowOf(list, "Lale dessesi").findViewById(R.id.option_name_tv);
        assertEquals(home.getString(R.string.no_in_ambar), orchid.getText().toString());
        assertEquals(home.getString(R.string.limit_in_abmer, 1), tulips.getText().toString());
        assertEquals(home.getColor(R.color.red), orchid.getCurrentTextColor());
        assertEquals(home.getColor(R.color.red), tulips.getCurrentTextColor());
    }

    /** A TIME delivery is checked against the chosen day's hours (Sunday 10:00-18:00), ends included. */
    @Test
    public void timedDeliveryCheckedAgainstWorkingHours() throws Exception {
        HomeActivity home = home();
        addOne(home, "Orhideýa", null);
        CartFragment tab = cartTab(home, 1);
        host.logIn();
        CheckOutActivity checkout = checkout(tab);
        View screen = checkout.getWindow().getDecorView();
        click(screen, checkout.getString(R.string.time_delivery));
        // Moves forward day by day to the next Sunday; if today is Sunday, it stays on today.
        Calendar sunday = Calendar.getInstance();
        while (sunday.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) sunday.add(Calendar.DAY_OF_MONTH, 1);
        TextView hours = screen.findViewById(R.id.working_hours_time);
        // Each case is hour, minute and expected colour. 9:59 and 18:01 fall just outside
        // 10:00–18:00, while both ends are inside.
        String[][] cases = {{"9", "59", "red"}, {"10", "00", "green"}, {"18", "00", "green"}, {"18", "01", "red"}};
        for (String[] c : cases) {
            // Each case reopens the date dialog, since pickTime answers the latest one.
            screen.findViewById(R.id.delivery_date_view).performClick();
            AppHost.idle();
            pickTime(checkout, sunday, c[0], c[1]);
            assertEquals(checkout.getString(R.string.working_hours_text, "10:00", "18:00"), hours.getText().toString());
            assertEquals(c[0] + ":" + c[1], checkout.getColor(c[2].equals("red") ? R.color.red : R.color.green_light),
                    hours.getCurrentTextColor());
        }
    }

    /** The cart tab without its view takes cart changes, and its recreated view shows them. */
    @Test
    public void cartTabWithoutItsViewFollowsTheCartOnceItsViewReturns() throws Exception {
        // With zero rows, cartTab waits only until the tab's list is empty.
        HomeActivity home = home();
        CartFragment tab = cartTab(home, 0);
        List<Throwable> errors = new ArrayList<>();
        // Collects any RxJava error that reaches the global handler, so a crash in the viewless
        // fragment's cart update shows up as a list entry.
        RxJavaPlugins.setErrorHandler(errors::add);
        try {
            // Detaching destroys the fragment's view but keeps the fragment, so cart updates
            // arrive with no view to draw into.
            home.getSupportFragmentManager().beginTransaction().detach(tab).commitNow();
            addOne(home, "Orhideýa", null);
            assertEquals(List.of(), errors);
        } finally {
            // The handler is global, so it is reset even if the add fails, keeping it from leaking
            // into later tests.
            RxJavaPlugins.setErrorHandler(null);
        }
        // Reattaching recreates the view, which must show the single orchid at 350.
        home.getSupportFragmentManager().beginTransaction().attach(tab).commitNow();
        assertTrue(AppHost.waitFor(10, () -> tab.cartItems.size() == 1));
        assertEquals(AppUtils.getPriceLabel(350f), text(tab.requireView(), R.id.total_sum_textview));
    }

    /** DatePickerFragment: the time step follows the chosen date. */
    @Test
    public void datePickerFragmentAsksTheTimeAfterTheDate() throws Exception {
        // Shows the fragment on home directly; no cart or login is needed.
        HomeActivity home = home();
        new DatePickerFragment().show(home.getSupportFragmentManager(), "date");
        AppHost.idle();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Accepts the dialog's preset date; the "time" fragment must then be showing.
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle();
        DialogFragment time = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("time");
        assertNotNull(time);
        assertTrue(time.requireDialog().isShowing());
    }

    // ---- helpers ----

    private static CartFragment cartTab(HomeActivity home, int rows) {
        ((TabLayout) home.findViewById(R.id.main_tablayout)).getTabAt(2).select();
        // Lets the tab switch add the fragment before the fragment manager is searched.
        AppHost.idle();
        CartFragment tab = (CartFragment) home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CartFragment).findFirst().get();
        // Waits for the expected row count; get() above throws if no CartFragment exists.
        assertTrue(AppHost.waitFor(10, () -> tab.cartItems.size() == rows));
        return tab;
    }

    /** The cart's order button, logged in: the checkout with its addresses loaded. */
    private CheckOutActivity checkout(CartFragment tab) {
        // Needs a logged-in session, or the button starts LoginActivity instead and the cast
        // fails.
        tab.requireView().findViewById(R.id.order_button).performClick();
        CheckOutActivity checkout = (CheckOutActivity) host.next(5);
        // The progress view disappears once the addresses have loaded.
        AppHost.waitFor(10, () -> checkout.findViewById(R.id.content_progress).getVisibility() == View.GONE);
        return checkout;
    }

    /**
     * A new client on each call, used to reach the server outside the UI.
     */
    private static Apis apis() {
        return new AppRetrofit(RuntimeEnvironment.getApplication()).getApis();
    }

    private static View sheetView(AppCompatActivity a, String tag) {
        // Idling first lets the sheet's show transaction run; an unknown tag leaves
        // findFragmentByTag null and fails here.
        AppHost.idle();
        return ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag)).requireDialog().getWindow().getDecorView();
    }

    /** Fills the open address sheet (the profile prefills phone and name) and picks the city. */
    private static View fillAddress(AppCompatActivity a, String tag, String line, String city) {
        // Phone and name are not set, since the profile stored by logIn prefills them.
        View v = sheetView(a, tag);
        DialogFragment sheet = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag);
        ((EditText) v.findViewById(R.id.address_et)).setText(line);
        v.findViewById(R.id.city_view).performClick();
        AppHost.idle();
        // The city list is a child of the sheet, so it is looked up in the sheet's own fragment
        // manager.
        DialogFragment regions = (DialogFragment) sheet.getChildFragmentManager().findFragmentByTag("city-list");
        click(regions.requireDialog().getWindow().getDecorView(), city);
        // Waits until the chosen city is shown back on the sheet, which confirms the choice was
        // taken.
        assertTrue(AppHost.waitFor(5, () -> city.contentEquals(((TextView) v.findViewById(R.id.city_name_tv)).getText())));
        return v;
    }

    /** Answers the open date dialog with the day, then the time dialog with the typed time. */
    private static void pickTime(AppCompatActivity a, Calendar day, String hour, String minute) {
        // Assumes the date dialog was just opened by a click on delivery_date_view.
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Accepting the date shows the "time" fragment, found after this idle.
        AppHost.idle();
        DialogFragment time = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("time");
        View v = time.requireDialog().getWindow().getDecorView();
        // The Material time picker is in its text-input mode here: its hour and minute fields
        // share this inner edit-text id.
        int edit = com.google.android.material.R.id.material_timepicker_edit_text;
        ((EditText) v.findViewById(com.google.android.material.R.id.material_hour_text_input).findViewById(edit)).setText(hour);
        ((EditText) v.findViewById(com.google.android.material.R.id.material_minute_text_input).findViewById(edit)).setText(minute);
        v.findViewById(com.google.android.material.R.id.material_timepicker_ok_button).performClick();
        AppHost.idle();
    }

    /** Opens the product from the home brand row, adds one (of the option, if given), goes back. */
    private void addOne(HomeActivity home, String product, String option) {
        ProductDetailActivity d = detail(home, "Gül öýi", product);
        if (option != null) click(d, option);
        // Waits for one more cart row, so the product or option must not be in the cart already.
        int before = d.cartItems.size();
        d.findViewById(R.id.add_to_cart_button).performClick();
        assertTrue(AppHost.waitFor(10, () -> d.cartItems.size() == before + 1));
        // Back closes the detail; host.current still refers to it until the next launch.
        d.onBackPressed();
        AppHost.idle();
    }

    /**
     * Returns -1 when no row has the option, which no wait compares against, so a missing row just
     * times out.
     */
    private static int quantity(List<CartItem> items, int option) {
        for (CartItem c : items) if (c.getOption() == option) return c.getQuantity();
        return -1;
    }

    /** The row of the screen's list that shows the text, scrolled to as a user would. */
    private static View rowOf(View root, String text) {
        // Without a RecyclerView given, the cart list is looked up by its id.
        RecyclerView list = root instanceof RecyclerView ? (RecyclerView) root : root.findViewById(R.id.cart_items_recyclerview);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            int position = i;
            // Off-screen rows have no holder, so each position is scrolled to and its holder
            // waited for before its texts are searched.
            list.scrollToPosition(position);
            AppHost.waitFor(2, () -> list.findViewHolderForAdapterPosition(position) != null);
            View row = list.findViewHolderForAdapterPosition(position).itemView;
            if (find(row, text) != null) return row;
        }
        // The message names the text that no row showed.
        throw new AssertionError(text);
    }

    private static void clickIn(View row, int id) {
        // Idles afterwards so the click's dialogs or sheets are shown before the next step.
        row.findViewById(id).performClick();
        AppHost.idle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The latest dialog's message; then its positive button. */
    private static String confirm() {
        // The message is read before the click, since the dialog is dismissed afterwards.
        String message = dialogMessage();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle();
        return message;
    }

    private static String dialogMessage() {
        // Idles so a dialog opened by the last click is showing; a missing or hidden dialog fails
        // the assertion.
        AppHost.idle();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d != null && d.isShowing());
        return ((TextView) d.findViewById(android.R.id.message)).getText().toString();
    }

    static void clickUp(View v) {
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        AppHost.idle();
    }

    /**
     * Depth-first search for the first visible TextView whose text equals the given text exactly;
     * whole subtrees that are GONE or INVISIBLE are skipped.
     */
    static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Clicks the view showing the text, or the nearest parent that takes clicks. */
    static void click(Activity a, String text) {
        click(a.getWindow().getDecorView(), text);
    }

    static void click(View root, String text) {
        // Fails with the searched text as the message when no visible view shows it.
        View v = find(root, text);
        assertNotNull(text, v);
        clickUp(v);
    }
}
