/*
 * Drives the app against a local shop server to check the order screens: the paged order list, an
 * order's detail with its delete action, and paying an online order through a bank form in a web
 * view. Each test starts the app and reaches the home screen in startApp. It then creates its
 * orders straight through the server's HTTP API with createOrders and call, and opens the screens
 * with openOrders and openFirstOrder to read them back. Assertions compare what the views show
 * with the request lines the server recorded and with order states the test sets on the server.
 * The server is stopped after each test.
 */
package com.zalbevik.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalbevik.app.activity.HomeActivity;
import com.zalbevik.app.activity.OrderDetailActivity;
import com.zalbevik.app.activity.OrdersActivity;
import com.zalbevik.app.activity.WebActivity;
import com.zalbevik.app.utils.AppUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** J21-J23: the order list, an order's detail and delete, paying an online order. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {
    private static final String PHONE = "+99361234567";
    /**
     * Created fresh for each test in startApp; its server is stopped in stopServer.
     */
    private AppHost host;
    private HomeActivity home;

    @Before
    public void startApp() throws IOException {
        host = new AppHost().start();
        // Each next call waits up to 30 seconds for the next started screen: the first one is
        // passed over, and the second must be the home screen, as the cast requires.
        host.next(30);
        home = (HomeActivity) host.next(30);
    }

    @After
    public void stopServer() {
        host.server.stop();
    }

    @Test
    public void ordersListEveryOrderOnceWhileScrollingAndAsksSignedOutUsersToSignIn() throws IOException {
        OrdersActivity orders = openOrders();
        // Before logging in, the orders screen shows its message layout, titled with the login
        // string, in place of orders.
        assertEquals(View.VISIBLE, orders.findViewById(R.id.message_layout).getVisibility());
        assertEquals(orders.getString(R.string.login), text(orders, R.id.message_title_tv));
        // Finished so that a fresh orders screen is opened after signing in.
        orders.finish();

        // Twelve orders at ten per page: the list is expected to ask at offsets 0, 10 and 20 and
        // nowhere else.
        createOrders(host.logIn(), 12, "CASH");
        orders = openOrders();
        RecyclerView list = orders.findViewById(R.id.data_list_recyclerview);
        List<String> shown = new ArrayList<>();
        // Each pass reads one row. It waits up to 5 s for the adapter to hold more rows than were
        // read so far, scrolls to the next unread position, pauses for layout and records that
        // row's order number. The loop ends when no new row arrives in time, so a duplicated or
        // skipped row changes the list asserted below.
        while (AppHost.waitFor(5, () -> list.getAdapter().getItemCount() > shown.size())) {
            list.scrollToPosition(shown.size());
            // The condition never holds, so this is a one-second pause that lets the scroll and
            // any page load settle before the holder is read.
            AppHost.waitFor(1, () -> false);
            View row = list.findViewHolderForAdapterPosition(shown.size()).itemView;
            shown.add(((TextView) row.findViewById(R.id.order_no_tv)).getText().toString());
        }
        // Newest order first, with each number exactly once.
        assertEquals(Arrays.asList("12", "11", "10", "9", "8", "7", "6", "5", "4", "3", "2", "1"), shown);
        List<String> offsets = new ArrayList<>();
        // Only order-list requests with limit=10 are kept. The captured offsets must come in order
        // with no repeat, so a page fetched twice fails the test.
        for (String r : host.server.requests()) {
            Matcher m = Pattern.compile("GET /api/order/order-list/\\?limit=10&offset=(\\d+)").matcher(r);
            if (m.matches()) offsets.add(m.group(1));
        }
        assertEquals(Arrays.asList("0", "10", "20"), offsets);
    }

    @Test
    public void orderDetailShowsTheOrderAndDeletesADeliveredOne() throws IOException {
        createOrders(host.logIn(), 2, "CASH");
        // Order 2 is the newest and so the first row opened; marking it delivered on the server
        // makes its detail offer delete.
        host.server.setOrderStatus(2, "DELIVERED");
        OrdersActivity orders = openOrders();
        OrderDetailActivity detail = openFirstOrder(orders);
        String screen = AppHost.screen(detail);
        assertTrue(screen, screen.contains("Şokolad gutusy"));          // the item
        assertTrue(screen, screen.contains("Eltip bermek"));            // the additional line
        assertTrue(screen, screen.contains(AppUtils.getPriceLabel(95f))); // 85 + delivery 10
        assertEquals(detail.getString(R.string.status_deivered), text(detail, R.id.order_status_tv));

        // The tool_bar id may sit on a wrapper, so the loop below descends through first children
        // until it reaches the Toolbar whose menu holds the delete item.
        View bar = detail.findViewById(R.id.tool_bar);
        while (!(bar instanceof Toolbar)) bar = ((ViewGroup) bar).getChildAt(0);
        Menu menu = ((Toolbar) bar).getMenu();
        assertTrue(menu.findItem(R.id.action_delete).isVisible());
        // Delete asks for confirmation, and the positive button of the latest dialog confirms it.
        menu.performIdentifierAction(R.id.action_delete, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The detail finishing shows the delete went through. Its result is then delivered to the
        // orders screen, whose list must shrink to the single remaining order 1.
        assertTrue(AppHost.waitFor(10, detail::isFinishing));
        host.deliverResult(detail);
        RecyclerView list = orders.findViewById(R.id.data_list_recyclerview);
        assertTrue(AppHost.waitFor(10, () -> list.getAdapter().getItemCount() == 1));
        // A one-second pause so that row 0 is bound to the reloaded data before its text is read.
        AppHost.waitFor(1, () -> false);
        assertEquals("1", text(list.findViewHolderForAdapterPosition(0).itemView, R.id.order_no_tv));
    }

    @Test
    public void payingAnOnlineOrderReportsUnpaidAndReloadsTheOrder() throws IOException {
        // A single online order, numbered 1; payWithRysgal opens the bank choice on its detail and
        // submits the Rysgal bank.
        createOrders(host.logIn(), 1, "ONLINE");
        OrderDetailActivity detail = openFirstOrder(openOrders());
        payWithRysgal(detail);
        WebActivity web = (WebActivity) host.next(30);
        WebView webView = web.findViewById(R.id.web_view);
        // The web view must load a form from the server's pay/1/ path. The expected prefix swaps
        // api/ for pay/1/ in the base URL.
        String form = shadowOf(webView).getLastLoadedUrl();
        assertTrue(form, form.startsWith(host.server.baseUrl().replace("api/", "pay/1/")));
        // The form page is fetched directly and searched for its return link to shop.example with
        // orderId=1. The web view client must intercept that link and return true for it.
        Matcher back = Pattern.compile("href=\"([^\"]*shop\\.example/\\?orderId=1)\"").matcher(get(form));
        assertTrue(back.find());
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, back.group(1)));

        // Lets the main looper run the work queued by the intercepted link, such as adding the
        // result sheet.
        AppHost.idle();
        String failed = web.getString(R.string.paymant_failed);
        // The result sheet is the first fragment of the web screen. Its message is polled because
        // the sheet's view may not exist yet, in which case text returns null.
        DialogFragment sheet = (DialogFragment) web.getSupportFragmentManager().getFragments().get(0);
        assertTrue(AppHost.waitFor(10, () -> failed.equals(text(sheet.getView(), R.id.message_tv))));
        // Closing the sheet finishes the web screen. After its result reaches the detail, the
        // detail must show the not-paid status, must have sent the check-payment request for
        // RYSGAL, and must keep the pay button visible.
        sheet.getView().findViewById(R.id.close_button).performClick();
        assertTrue(web.isFinishing());
        host.deliverResult(web);
        String notPaid = detail.getString(R.string.status_not_paid);
        assertTrue(AppHost.waitFor(10, () -> notPaid.equals(text(detail, R.id.order_status_tv))));
        assertTrue(host.server.requests().stream().anyMatch(r -> r.startsWith("GET /api/order/check-payment/1/?bank=RYSGAL")));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.pay_button).getVisibility());
    }

    @Test
    public void aPaymentTheServerRefusesToastsAndOpensNoForm() throws IOException {
        createOrders(host.logIn(), 1, "ONLINE");
        OrderDetailActivity detail = openFirstOrder(openOrders());
        // The order is set to PAID only after the detail has loaded. The screen still offers
        // paying, but the server refuses the payment request.
        host.server.setOrderStatus(1, "PAID");
        payWithRysgal(detail);
        String failed = detail.getString(R.string.can_not_get_data);
        assertTrue(AppHost.waitFor(10, () -> failed.equals(ShadowToast.getTextOfLatestToast())));
        // No activity start was queued after the refusal, so no payment form was opened.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /**
     * Waits for the pay button of the loaded detail and clicks it, then idles so the bank dialog
     * fragment tagged SelectBank is added. It then picks the Rysgal bank and submits.
     */
    private static void payWithRysgal(OrderDetailActivity detail) {
        assertTrue(AppHost.waitFor(10, () -> detail.findViewById(R.id.pay_button).getVisibility() == View.VISIBLE));
        detail.findViewById(R.id.pay_button).performClick();
        AppHost.idle();
        Dialog banks = ((DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("SelectBank")).getDialog();
        banks.findViewById(R.id.rysgal_bank_view).performClick();
        banks.findViewById(R.id.submit_button).performClick();
    }

    /**
     * Selects the tab at index 4 and waits up to a second for its orders button to exist. It
     * returns the orders screen that the button starts.
     */
    private OrdersActivity openOrders() {
        ((TabLayout) home.findViewById(R.id.main_tablayout)).getTabAt(4).select();
        AppHost.waitFor(1, () -> home.findViewById(R.id.orders_button) != null);
        home.findViewById(R.id.orders_button).performClick();
        return (OrdersActivity) host.next(30);
    }

    /**
     * Waits until row 0 of the order list has a holder and opens it. It returns the detail once
     * its product list has items and a one-second pause has let the rest bind.
     */
    private OrderDetailActivity openFirstOrder(OrdersActivity orders) {
        RecyclerView list = orders.findViewById(R.id.data_list_recyclerview);
        assertTrue(AppHost.waitFor(10, () -> list.findViewHolderForAdapterPosition(0) != null));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        OrderDetailActivity detail = (OrderDetailActivity) host.next(30);
        RecyclerView items = detail.findViewById(R.id.orders_products_recyclerview);
        assertTrue(AppHost.waitFor(10, () -> items.getAdapter().getItemCount() > 0));
        AppHost.waitFor(1, () -> false);
        return detail;
    }

    /**
     * Searches the whole window, so views outside the content area, such as the toolbar's, are
     * found too.
     */
    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /**
     * A null view gives null rather than throwing, which lets callers poll a fragment whose view
     * is not created yet.
     */
    private static String text(View view, int id) {
        return view == null ? null : ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Places orders of one box of product 5 (85 m. + 10 m. delivery) through the server's API. */
    private void createOrders(String auth, int count, String payment) throws IOException {
        // One delivery address is created per call, and every order created after it refers to its
        // id.
        JsonObject address = new JsonObject();
        address.addProperty("city", 1);
        address.addProperty("mobile", "61234567");
        address.addProperty("fullname", "Aman Amanow");
        address.addProperty("address_line1", "Magtymguly 1");
        int addressId = call("POST", "auth/address-create/", auth, address).getAsJsonObject().get("id").getAsInt();
        // Creates count orders, each for one of product 5 with option 0, normal delivery and the
        // given payment type. The tests expect the server to number them 1, 2 and so on in
        // creation order.
        for (int i = 0; i < count; i++) {
            JsonObject item = new JsonObject();
            item.addProperty("product", 5);
            item.addProperty("option", 0);
            item.addProperty("quantity", 1);
            JsonObject order = new JsonObject();
            order.add("items", new JsonArray());
            order.getAsJsonArray("items").add(item);
            order.addProperty("address", addressId);
            order.addProperty("payment", payment);
            order.addProperty("delivery", "NORMAL");
            order.addProperty("with_check", true);
            call("POST", "order/order-create/", auth, order);
        }
    }

    /**
     * Sends body as JSON with the given method and, if auth is present, an Authorization header.
     * It asserts a status below 300, naming the path and code on failure, and parses the reply.
     * Output is always enabled, so a body is always written.
     */
    private JsonElement call(String method, String path, String auth, JsonObject body) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(host.server.baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        if (auth != null) c.setRequestProperty("Authorization", auth);
        c.setRequestProperty("Content-Type", "application/json");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        assertTrue(path + " " + c.getResponseCode(), c.getResponseCode() < 300);
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /**
     * Reads the whole response body at url as UTF-8 text.
     */
    private static String get(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
