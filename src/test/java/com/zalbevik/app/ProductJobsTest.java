/*
 * Exercises the catalog screens against the local shop server: idea lists, product detail with
 * options, stock and sharing, the full-screen image pager, and liking products from lists, from
 * the detail and from the likes tab. Most tests start with startHome, find a home feed row by its
 * view type through homeRow, and reach list positions with row, which scrolls until a holder
 * exists. Likes are checked in three places at once by awaitLike: the favorite_item table read
 * through storedLikes, the screen's favoriteItems, and the server's product detail, fetched with
 * the stored access token. Each test creates its own host, and stopServer stops the server when
 * one was started.
 */
package com.zalbevik.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalbevik.app.activity.HomeActivity;
import com.zalbevik.app.activity.IdeaProductsListActivity;
import com.zalbevik.app.activity.ImagesDetailActivity;
import com.zalbevik.app.activity.ProductDetailActivity;
import com.zalbevik.app.base.BaseActivity;
import com.zalbevik.app.db.AppDatabase;
import com.zalbevik.app.fragment.LikesFragment;
import com.zalbevik.app.model.general.Product;
import com.zalbevik.app.utils.PreferenceUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.TreeSet;

/** Catalog jobs J12-J16 (JOBS.md) from the launcher, against the shop server replacement. */
@RunWith(RobolectricTestRunner.class)
public class ProductJobsTest {
    /**
     * Used for the database, preferences, connectivity service and the checks on started
     * activities.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by startHome or directly by a test; it stays null if a test fails before starting, hence
     * the check in stopServer.
     */
    private AppHost host;

    @After
    public void stopServer() {
        if (host != null) host.server.stop();
    }

    // ---- the jobs ----

    @Test
    public void j12_ideaRowOpensItsProductsAndAProductItsDetail() throws IOException {
        // Feed view type 3 is the ideas row, and tapping its first idea opens the list of that
        // idea's products.
        View ideas = homeRow(startHome(), 3);
        row(ideas.findViewById(R.id.data_recyclerview), 0).performClick();
        IdeaProductsListActivity list = (IdeaProductsListActivity) host.next(10);
        assertEquals("Oňa sowgat", text(list, R.id.title_tv));
        RecyclerView products = list.findViewById(R.id.ideas_recyclerview);
        // The first idea holds two products; row 0 shows the title and the product name asserted
        // below.
        assertEquals(2, products.getAdapter().getItemCount());
        View first = row(products, 0);
        assertEquals("Bägüller", text(first, R.id.title_tv));
        assertEquals("Gyzyl bägül dessesi", text(first, R.id.product_name_textview));
        first.findViewById(R.id.product_layout).performClick();
        ProductDetailActivity detail = (ProductDetailActivity) host.next(10);
        assertEquals("Gyzyl bägül dessesi", text(detail, R.id.product_name_tv));
    }

    @Test
    public void j13_detailShowsTheServersProductOptionsAndStockAndShares() throws IOException {
        // The special row (products 14 and 9): the second is the teddy bear with two sizes.
        View special = homeRow(startHome(), 8);
        row(special.findViewById(R.id.data_recyclerview), 1).performClick();
        ProductDetailActivity detail = (ProductDetailActivity) host.next(10);
        // The brand layout becoming visible is what the test waits for before reading the server's
        // product fields.
        assertTrue(AppHost.waitFor(10, () -> visible(detail, R.id.brand_layout)));
        assertEquals("Aýyjyk", text(detail, R.id.product_name_tv));
        assertEquals("Oýunjak dünýäsi", text(detail, R.id.brand_name_tv));
        assertEquals("Ýumşak oýunjaklar", text(detail, R.id.category_name_tv));
        // Prices are shown with a decimal comma and the m. suffix, and the old price is shown as
        // well.
        assertEquals("140,00 m.", text(detail, R.id.price_textview));
        assertEquals("160,00 m.", text(detail, R.id.old_price_textview));
        assertTrue(visible(detail, R.id.old_price_textview));
        assertEquals(detail.getString(R.string.have_in_ambar), text(detail, R.id.is_have));
        assertTrue(detail.findViewById(R.id.add_to_cart_button).isEnabled());

        RecyclerView options = detail.findViewById(R.id.options_recyclerview);
        assertTrue(options.isShown());
        assertEquals(2, options.getAdapter().getItemCount());
        // Choosing the second option moves the shown price from 140,00 to 240,00.
        row(options, 1).performClick();
        assertEquals("240,00 m.", text(detail, R.id.price_textview));

        shadowOf(detail).clickMenuItem(R.id.action_share);
        // Share starts a chooser; the send intent is carried inside it as EXTRA_INTENT, with the
        // product name as subject.
        Intent chooser = shadowOf(app).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Aýyjyk", share.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void j14_zoomOpensTheTappedImageFullScreenAndArrowsPage() throws IOException {
        // The special row starts with the gift basket, which has three images.
        View special = homeRow(startHome(), 8);
        row(special.findViewById(R.id.data_recyclerview), 0).performClick();
        ProductDetailActivity detail = (ProductDetailActivity) host.next(10);
        assertTrue(AppHost.waitFor(10, () -> visible(detail, R.id.brand_layout)));
        ((ViewPager) detail.findViewById(R.id.product_images_viewpager)).setCurrentItem(1);
        // The pager was moved to image 1 just before, so zoom must open the image screen at that
        // index.
        detail.findViewById(R.id.zoom_image_button).performClick();

        ImagesDetailActivity images = (ImagesDetailActivity) host.next(10);
        ViewPager pager = images.findViewById(R.id.viewpager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        View right = images.findViewById(R.id.right_arrow);
        // The right arrow moves from 1 to 2, then stays at 2, the last of three images; the left
        // arrow goes back to 1.
        right.performClick();
        assertEquals(2, pager.getCurrentItem());
        right.performClick();
        assertEquals(2, pager.getCurrentItem());
        images.findViewById(R.id.left_arrow).performClick();
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void j15_likeAndUnlikeFromAListAndFromTheDetailReachDbAndServer() throws IOException {
        HomeActivity home = startHome();
        // Logging in makes likes go to the server as well as to the local table.
        host.logIn();
        View basket = row(homeRow(home, 8).findViewById(R.id.data_recyclerview), 0);
        View heart = basket.findViewById(R.id.favorite_button);
        heart.performClick();
        awaitLike(home, 14, true);
        // After the like, the server counts 12 likes for product 14. After the unlike made later
        // from the detail it counts 11, so each toggle moves the count by one.
        assertEquals(12, serverProduct(14).get("likes").getAsInt());
        heart.performClick();
        awaitLike(home, 14, false);

        // Tapping the row itself opens the detail of the same product, 14.
        basket.performClick();
        ProductDetailActivity detail = (ProductDetailActivity) host.next(10);
        assertTrue(AppHost.waitFor(10, () -> visible(detail, R.id.brand_layout)));
        // The detail's like menu item toggles the same state: like and then unlike, each awaited
        // in the table, on the screen and on the server.
        shadowOf(detail).clickMenuItem(R.id.action_like);
        awaitLike(detail, 14, true);
        shadowOf(detail).clickMenuItem(R.id.action_like);
        awaitLike(detail, 14, false);
        assertEquals(11, serverProduct(14).get("likes").getAsInt());
    }

    @Test
    public void j16_likesTabListsTheFavouritesAndRemovingEmptiesIt() throws IOException {
        HomeActivity home = startHome();
        host.logIn();
        RecyclerView special = homeRow(home, 8).findViewById(R.id.data_recyclerview);
        // Hearting rows 0 and 1 of the special row stores products 14 and 9.
        row(special, 0).findViewById(R.id.favorite_button).performClick();
        row(special, 1).findViewById(R.id.favorite_button).performClick();
        assertTrue(AppHost.waitFor(10, () -> storedLikes().equals(Set.of(9, 14))));

        TabLayout tabs = home.findViewById(R.id.main_tablayout);
        // Index 3 is the likes tab. Its fragment is searched for among home's fragments until it
        // has a view, which is kept in a one-element array so the lambda can set it.
        tabs.getTabAt(3).view.performClick();
        View[] tab = new View[1];
        assertTrue(AppHost.waitFor(10, () -> {
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                if (f instanceof LikesFragment) tab[0] = f.getView();
            }
            return tab[0] != null;
        }));
        RecyclerView likes = tab[0].findViewById(R.id.data_list_recyclerview);
        // Names are gathered into a sorted set because the order of the rows is not asserted.
        assertTrue(AppHost.waitFor(10, () -> likes.isShown() && likes.getAdapter().getItemCount() == 2));
        Set<String> names = new TreeSet<>();
        for (int i = 0; i < 2; i++) names.add(text(row(likes, i), R.id.product_name_textview));
        assertEquals(Set.of("Aýyjyk", "Sowgat sebedi"), names);

        // Each heart click in the likes tab removes that product: the list drops to 1 and then to
        // 0, and the table follows.
        row(likes, 0).findViewById(R.id.favorite_button).performClick();
        assertTrue(AppHost.waitFor(10, () -> likes.getAdapter().getItemCount() == 1));
        assertEquals(1, storedLikes().size());
        row(likes, 0).findViewById(R.id.favorite_button).performClick();
        assertTrue(AppHost.waitFor(10, () -> likes.getAdapter().getItemCount() == 0));
        // An empty list shows the message layout with the empty-wishlist text, and the server must
        // end with neither product liked.
        assertTrue(AppHost.waitFor(5, () -> tab[0].findViewById(R.id.message_layout).isShown()));
        assertTrue(AppHost.screen(home).contains(home.getString(R.string.empty_wishlist)));
        assertTrue(AppHost.waitFor(10, () -> !serverProduct(9).get("is_liked").getAsBoolean()
                && !serverProduct(14).get("is_liked").getAsBoolean()));
    }

    // ---- the rules they rest on ----

    @Test
    public void ideaListHeartTogglesTheFavouriteAndOfflineSkipsTheServer() throws IOException {
        HomeActivity home = startHome();
        host.logIn();
        // The first idea's list has product 1 as its first row.
        row(homeRow(home, 3).findViewById(R.id.data_recyclerview), 0).performClick();
        IdeaProductsListActivity list = (IdeaProductsListActivity) host.next(10);
        AppHost.waitFor(1, () -> false); // its favourites are re-read after 500 ms
        View heart = row(list.findViewById(R.id.ideas_recyclerview), 0).findViewById(R.id.favorite_button);
        heart.performClick();
        awaitLike(list, 1, true);

        // With no active network, the unlike still clears the local table. After a one-second
        // pause the server must still hold the like for product 1.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        heart.performClick();
        assertTrue(AppHost.waitFor(10, () -> storedLikes().isEmpty()));
        AppHost.waitFor(1, () -> false);
        assertTrue(serverProduct(1).get("is_liked").getAsBoolean());
    }

    @Test
    public void detailOfAnOutOfStockProductCannotAddAndAnUnknownOrMissingOneCloses() throws IOException {
        // No startHome here: each detail screen is launched directly from an intent that carries
        // only a product id.
        host = new AppHost().start();
        // Product 3 is out of stock: once its name has loaded, the add button is disabled and the
        // stock text is the no_in_ambar string.
        ProductDetailActivity empty = (ProductDetailActivity) host.launch(detailIntent(3));
        assertTrue(AppHost.waitFor(10, () -> "Bahar dessesi".equals(text(empty, R.id.product_name_tv))));
        assertFalse(empty.findViewById(R.id.add_to_cart_button).isEnabled());
        assertEquals(empty.getString(R.string.no_in_ambar), text(empty, R.id.is_have));

        // An id the server does not know ends with the error toast and the screen finishing.
        ProductDetailActivity unknown = (ProductDetailActivity) host.launch(detailIntent(999));
        assertTrue(AppHost.waitFor(10, unknown::isFinishing));
        assertEquals(unknown.getString(R.string.error_occured), ShadowToast.getTextOfLatestToast());

        // Without a product there is nothing to load.
        ProductDetailActivity missing = (ProductDetailActivity) host.launch(new Intent(app, ProductDetailActivity.class));
        // Without a product extra, the screen is finishing as soon as it launches, with no wait.
        assertTrue(missing.isFinishing());
    }

    @Test
    public void ideaScreenWithoutAnIntentCloses() throws IOException {
        host = new AppHost().start();
        // Clearing each activity's intent before onCreate makes getIntent return null for the
        // screen built below.
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityPreCreated(Activity a, Bundle b) { a.setIntent(null); }
            @Override public void onActivityCreated(Activity a, Bundle b) { }
            @Override public void onActivityStarted(Activity a) { }
            @Override public void onActivityResumed(Activity a) { }
            @Override public void onActivityPaused(Activity a) { }
            @Override public void onActivityStopped(Activity a) { }
            @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
            @Override public void onActivityDestroyed(Activity a) { }
        });
        // A screen that finishes in onCreate is neither started nor shown, only destroyed.
        ActivityController<IdeaProductsListActivity> screen =
                Robolectric.buildActivity(IdeaProductsListActivity.class).create();
        // Only create has run, and the screen must already be finishing. It is then destroyed, and
        // a one-second pause lets the delayed work from onCreate run against the destroyed screen
        // while the test still runs.
        assertTrue(screen.get().isFinishing());
        screen.destroy();
        AppHost.waitFor(1, () -> false); // the delayed favourites pass must leave it alone
    }

    // ---- helpers ----

    private HomeActivity startHome() throws IOException {
        host = new AppHost().start();
        // The first started screen is passed over, and the second must be home.
        host.next(30);
        HomeActivity home = (HomeActivity) host.next(30);
        // The feed's rows arrive one by one and rebind the rows before them: let them settle, or
        // a click may land on a row that is being replaced.
        AppHost.waitFor(3, () -> false);
        return home;
    }

    /**
     * The product extra has only its id set, so the name and stock shown afterwards come from
     * loading it.
     */
    private Intent detailIntent(int productId) {
        Product product = new Product();
        product.setId(productId);
        return new Intent(app, ProductDetailActivity.class).putExtra("product", product);
    }

    /** The first home row of the given HomeItemAdapter type, once loaded and scrolled to. */
    private static View homeRow(HomeActivity home, int type) {
        // Polls for up to 20 s as the feed rows arrive and records the first position whose view
        // type matches; the one-element array lets the lambda write that index.
        RecyclerView rows = home.findViewById(R.id.home_items_recyclerview);
        int[] at = {-1};
        assertTrue(AppHost.waitFor(20, () -> {
            for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
                if (rows.getAdapter().getItemViewType(i) == type) {
                    at[0] = i;
                    return true;
                }
            }
            return false;
        }));
        return row(rows, at[0]);
    }

    /** The view of a list position, once the list has scrolled to it and laid it out. */
    private static View row(RecyclerView list, int position) {
        // The scroll is repeated on every poll because the list can rebind or grow between tries;
        // the holder is kept in an array so the lambda can write it.
        RecyclerView.ViewHolder[] holder = new RecyclerView.ViewHolder[1];
        assertTrue(AppHost.waitFor(10, () -> {
            list.scrollToPosition(position);
            return (holder[0] = list.findViewHolderForAdapterPosition(position)) != null;
        }));
        return holder[0].itemView;
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static boolean visible(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Waits until the table, the screen's copy of it and the server agree on the like. */
    private void awaitLike(BaseActivity screen, int id, boolean liked) {
        // All three must agree within 10 s, and each poll makes a fresh server request.
        assertTrue(AppHost.waitFor(10, () -> storedLikes().contains(id) == liked
                && screen.favoriteItems.stream().anyMatch(f -> f.getId() == id) == liked
                && serverProduct(id).get("is_liked").getAsBoolean() == liked));
    }

    /** The product ids in the favorite_item table. */
    private Set<Integer> storedLikes() {
        // Raw SQL goes through the database's open helper. A sorted set lets tests compare against
        // Set.of whatever the row order.
        Set<Integer> ids = new TreeSet<>();
        try (Cursor c = AppDatabase.getDatabase(app).getOpenHelper().getReadableDatabase()
                .query("SELECT id FROM favorite_item")) {
            while (c.moveToNext()) ids.add(c.getInt(0));
        }
        return ids;
    }

    /** The product as the server answers the logged-in user (is_liked, likes). */
    private JsonObject serverProduct(int id) {
        try {
            return call("GET", "product/detail/" + id + "/", null).getAsJsonObject("data");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private JsonObject call(String method, String path, String body) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(host.server.baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        // Every request sends the stored access token, so the server answers as the logged-in
        // user. A body, when given, is sent as JSON, and the reply must be a JSON object.
        c.setRequestProperty("Authorization", new PreferenceUtil(app).getAccessToken());
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}
