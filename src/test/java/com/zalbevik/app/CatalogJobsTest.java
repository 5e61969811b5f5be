/*
 * Drives the home, search, categories, brands and product-list screens under Robolectric by
 * tapping views, typing queries and firing refresh listeners, then reads back what the lists show.
 * Every test starts from the state built in start(), where the host is advanced twice and the
 * resulting activity is kept as home. The helpers at the bottom share one approach. A RecyclerView
 * is read row by row, scrolling each position into view and idling the looper, while any other
 * view is searched depth-first over visible children only. After each tap, settle() advances the
 * main looper by 300 ms so that posted work runs before the next assertion.
 */
package com.zalbevik.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.zalbevik.app.activity.HomeActivity;
import com.zalbevik.app.activity.ProductsListActivity;
import com.zalbevik.app.activity.SearchActivity;
import com.zalbevik.app.adapter.ProductAdapter;
import com.zalbevik.app.db.AppDatabase;
import com.zalbevik.app.db.dao.BrandDao;
import com.zalbevik.app.db.dao.SliderDao;
import com.zalbevik.app.fragment.CategoryBrandsFragment;
import com.zalbevik.app.fragment.SubCategoryFragment;
import com.zalbevik.app.model.general.Product;
import com.zalbevik.app.utils.PreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

/** The catalog jobs J6-J11 from the launcher, against the shop server replacement. */
@RunWith(RobolectricTestRunner.class)
public class CatalogJobsTest {
    /** The seed's category 11 (ids 15-36, prices 45-255), and those of it priced 100-200. */
    private static final Set<Integer> GIFT_SETS = IntStream.rangeClosed(15, 36).boxed().collect(Collectors.toSet());
    /**
     * rangeClosed includes both ends, so this set holds the 10 ids 21 to 30, the count j10 waits
     * for after the range filter; GIFT_SETS likewise holds 36 - 15 + 1 = 22 ids.
     */
    private static final Set<Integer> PRICED_100_TO_200 = IntStream.rangeClosed(21, 30).boxed().collect(Collectors.toSet());
    private AppHost host;
    private HomeActivity home;

    @Before
    public void start() throws IOException {
        // The host is advanced twice before any screen is read; the activity current after the
        // second step is cast to HomeActivity, so a different start-up flow fails here with a
        // ClassCastException.
        host = new AppHost().start();
        host.next(30);
        host.next(30);
        home = (HomeActivity) host.current;
    }

    @After
    public void stop() {
        // Stops the server the host started, pairing with the start() in the @Before method.
        host.server.stop();
    }

    @Test
    public void j6HomeFeedFillsItsRowsAndPullToRefreshReloadsTheBanners() throws Exception {
        RecyclerView rows = homeRows();
        // Row type 2 holds a nested list; find skips the row itself and returns the first
        // RecyclerView below it, which must hold 4 items.
        assertEquals(4, find(row(rows, 2), RecyclerView.class).getAdapter().getItemCount());
        assertTrue(texts(row(rows, 6)).containsAll(List.of("Kime", "Stil")));
        assertTrue(texts(row(rows, 3)).containsAll(List.of("Oňa sowgat", "Çagalara")));
        assertTrue(texts(row(rows, 5)).containsAll(List.of("Sowgat toplumy 22", "Sowgat toplumy 21")));
        assertTrue(texts(row(rows, 8)).containsAll(List.of("Sowgat sebedi", "Aýyjyk")));
        assertTrue(texts(row(rows, 10)).containsAll(List.of("Şokolad gutusy", "Aýyjyk")));

        // The slider table is emptied off the main thread, then a pull must refill it with 3
        // entries; the wait polls the table, not the view, so it checks that the refresh reached
        // storage.
        SliderDao sliders = AppDatabase.getDatabase(home).sliderDao();
        onRoom(() -> { sliders.deleteAll(); return null; });
        pull(home.findViewById(R.id.swipe_refreshlayout));
        assertTrue(AppHost.waitFor(20, () -> onRoom(() -> sliders.getItems().blockingGet()).size() == 3));

        // With the network reported as disconnected, a second pull must show the no-internet text
        // in the Snackbar placed in the window's decor view.
        network(false);
        pull(home.findViewById(R.id.swipe_refreshlayout));
        TextView snackbar = home.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals(home.getString(R.string.no_internet_connection), snackbar.getText().toString());
    }

    @Test
    public void j7SearchOpensTheMatchingProductsAndKeepsTheLastTenQueries() {
        RecyclerView rows = homeRows();
        tap(row(rows, 1).findViewById(R.id.main_search_textview));
        SearchActivity search = (SearchActivity) host.next(10);
        SearchView box = search.findViewById(R.id.searchview);
        // A query of only spaces is submitted and must start nothing; peekNextStartedActivity
        // reads the queue without removing the entry.
        box.setQuery("   ", true);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        box.setQuery("desse", true);
        // "desse" must open a list of exactly ids 1, 3 and 4; ids() also fails if any product
        // appears twice.
        assertEquals(Set.of(1, 3, 4), ids(products(listIn(host.next(10)), 3)));

        for (int i = 1; i <= 10; i++) {
            box.setQuery("query " + i, true);
        }
        // The ten submitted queries each queued a started activity; the queue is cleared because
        // only the history list is checked from here on.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        RecyclerView history = search.findViewById(R.id.search_history_recyclerview);
        // History lists the newest first and holds all ten queries.
        assertEquals(List.of("query 10", "query 9", "query 8", "query 7", "query 6", "query 5", "query 4",
                "query 3", "query 2", "query 1"), texts(history));
        // Deletes "query 10" through the close button in its own row.
        tap(withText(history, "query 10").findViewById(R.id.close_btn));

        // Reopening search from the home row must show the history without the removed entry: 9
        // rows, with "query 9" now first.
        tap(row(rows, 1).findViewById(R.id.main_search_textview));
        RecyclerView reopened = host.next(10).findViewById(R.id.search_history_recyclerview);
        settle();
        assertEquals(9, reopened.getAdapter().getItemCount());
        assertEquals("query 9", texts(reopened).get(0));
    }

    @Test
    public void j8CategoriesOpenSubcategoriesThenProductsAndTheDrawerOpensALeaf() {
        Fragment tabs = categoriesTab();
        // The child fragment tagged f0 is the categories page; tapping "Güller" must replace the
        // top screen with a SubCategoryFragment.
        tap(withText(tabs.getChildFragmentManager().findFragmentByTag("f0").requireView(), "Güller"));
        assertTrue(top() instanceof SubCategoryFragment);
        tap(withText(top().requireView(), "Bägüller"));
        assertEquals(Set.of(1, 2), ids(products(top(), 2)));

        // The first ImageButton found in the home page's toolbar is tapped to open the drawer.
        View toolbar = home.getSupportFragmentManager().findFragmentByTag("f0").requireView().findViewById(R.id.tool_bar);
        tap(find(toolbar, ImageButton.class));
        DrawerLayout drawerLayout = home.findViewById(R.id.drawer_layout);
        // The open state is polled rather than asserted at once, because isDrawerOpen turns true
        // only when the slide has finished.
        assertTrue(AppHost.waitFor(5, () -> {
            drawerLayout.computeScroll(); // a frame drawn: the drawer slides on
            return drawerLayout.isDrawerOpen(GravityCompat.START);
        }));
        RecyclerView drawer = home.findViewById(R.id.categories_recyclerview);
        // The parent entry is tapped first so its children are shown, then the leaf "Şokolad"
        // opens a list of ids 5 and 6.
        tap(withText(drawer, "Süýjülikler"));
        tap(withText(drawer, "Şokolad"));
        assertEquals(Set.of(5, 6), ids(products(listIn(host.next(10)), 2)));
    }

    @Test
    public void j9BrandFilterNarrowsTheGridAndABrandOpensItsProducts() {
        Fragment tabs = categoriesTab();
        // Tab 1 of the sections tabs shows the brands page, which is then found under the tag f1.
        tapTab(tabs.requireView().findViewById(R.id.sections_tabs), 1);
        View brands = tabs.getChildFragmentManager().findFragmentByTag("f1").requireView();
        SearchView filter = brands.findViewById(R.id.search_view);
        RecyclerView grid = brands.findViewById(R.id.data_list_recyclerview);
        // setQuery with submit false runs only the text-change filter; "zzz" matches no brand, so
        // the grid is empty and the message layout shows the no-results text.
        filter.setQuery("zzz", false);
        settle();
        assertEquals(0, grid.getAdapter().getItemCount());
        assertEquals(home.getString(R.string.no_results_found), texts(brands.findViewById(R.id.message_layout)).get(0));

        // Upper-case "ARO" still leaves "Aroma", so the filter must ignore case, and the message
        // layout must be hidden again.
        filter.setQuery("ARO", false);
        settle();
        assertEquals(List.of("Aroma"), texts(grid));
        assertEquals(View.GONE, brands.findViewById(R.id.message_layout).getVisibility());
        tap(withText(grid, "Aroma"));
        // Tapping the brand replaces the top screen with a list of its products, ids 11 and 12.
        assertEquals(Set.of(11, 12), ids(products(top(), 2)));
    }

    @Test
    public void j10ProductListSortsFiltersAndPagesPastTwenty() {
        Fragment tabs = categoriesTab();
        tap(withText(tabs.getChildFragmentManager().findFragmentByTag("f0").requireView(), "Sowgat toplumlary"));
        Fragment list = top();
        // All 22 gift sets must arrive, more than the twenty the test name pages past, so
        // products() keeps scrolling to the end until the rest load; the count text is formatted
        // with 22.
        assertEquals(GIFT_SETS, ids(products(list, 22)));
        assertEquals(list.getString(R.string.products_count, 22), texts(list.requireView().findViewById(R.id.product_count_tv)).get(0));

        // Sorting by price keeps the same 22 ids, and each adjacent pair must be in non-decreasing
        // new price.
        sort(list, R.string.sort_by_price);
        List<Product> byPrice = products(list, 22);
        assertEquals(GIFT_SETS, ids(byPrice));
        for (int i = 1; i < byPrice.size(); i++) {
            assertTrue(byPrice.get(i - 1).getNewPrice() <= byPrice.get(i).getNewPrice());
        }

        // Sorting by likes keeps the same ids, in non-increasing like count.
        sort(list, R.string.sort_by_likes);
        List<Product> byLikes = products(list, 22);
        assertEquals(GIFT_SETS, ids(byLikes));
        for (int i = 1; i < byLikes.size(); i++) {
            assertTrue(byLikes.get(i - 1).getLikes() >= byLikes.get(i).getLikes());
        }

        // The 100 - 200 band leaves the 10 ids in PRICED_100_TO_200.
        range(list, "100 - 200");
        assertEquals(PRICED_100_TO_200, ids(products(list, 10)));

        // Choosing a sort while offline must show the no-internet message; once online, the
        // recheck button reloads all 22 and hides the message, so the no_sort choice has also
        // dropped the price band.
        network(false);
        sort(list, R.string.no_sort);
        View message = list.requireView().findViewById(R.id.message_layout);
        assertEquals(home.getString(R.string.no_internet_connection), texts(message).get(0));
        network(true);
        tap(message.findViewById(R.id.recheck_button));
        assertEquals(GIFT_SETS, ids(products(list, 22)));
        assertEquals(View.GONE, message.getVisibility());
    }

    @Test
    public void j11ATagOpensItsProductsAndTheAllEntryOpensTheGroupsTags() {
        RecyclerView rows = homeRows();
        tap(withText(tagsOf(row(rows, 6), "Kime"), "Eje"));
        assertEquals(Set.of(1, 2, 4, 8, 11, 13), ids(products(listIn(host.next(10)), 6)));

        tap(withText(tagsOf(row(rows, 6), "Kime"), home.getString(R.string.show_all)));
        Fragment homeFragment = home.getSupportFragmentManager().findFragmentByTag("f0");
        RecyclerView dialog = ((DialogFragment) homeFragment.getChildFragmentManager().findFragmentByTag("TagItems"))
                .requireView().findViewById(R.id.data_list_recyclerview);
        assertEquals(Set.of("Eje", "Dost", "Çaga"), new HashSet<>(texts(dialog)));
        tap(withText(dialog, "Dost"));
        assertEquals(Set.of(3, 4, 5, 12), ids(products(listIn(host.next(10)), 4)));
    }

    /**
     * ProductsListFragment: title_ru under Russian; a sort chosen after a price range drops the
     * range; a refresh while a page is on its way shows the list once.
     */
    @Test
    public void listCallSearchesTitleRuInRussianAndASortOrRefreshStartsTheListAfresh() throws Exception {
        // The language is set to Russian before the list opens, so the Cyrillic search text must
        // match the same ids 1, 3 and 4.
        new PreferenceUtil(home).setLanguage("ru");
        Fragment search = listIn(host.launch(new Intent(home, ProductsListActivity.class)
                .putExtra("title", "q").putExtra("search", "букет")));
        assertEquals(Set.of(1, 3, 4), ids(products(search, 3)));

        Fragment list = listIn(host.launch(new Intent(home, ProductsListActivity.class)
                .putExtra("title", "c").putExtra("category", "11")));
        // Waiting for 22, then for 10 after the band, makes sure each load finished before the
        // next step; the later sort by price then must bring back all 22, proving the band was
        // dropped.
        products(list, 22);
        range(list, "100 - 200");
        products(list, 10);
        sort(list, R.string.sort_by_price);
        List<Product> byPrice = products(list, 22);
        assertEquals(GIFT_SETS, ids(byPrice));
        for (int i = 1; i < byPrice.size(); i++) {
            assertTrue(byPrice.get(i - 1).getNewPrice() <= byPrice.get(i).getNewPrice());
        }

        // The fragment itself is the refresh listener; calling it twice in a row starts a second
        // load while the first is pending.
        SwipeRefreshLayout.OnRefreshListener refresh = (SwipeRefreshLayout.OnRefreshListener) list;
        refresh.onRefresh();
        refresh.onRefresh();
        // A condition that is never true simply waits out the full time, so any late page has
        // arrived before the grid is checked.
        AppHost.waitFor(3, () -> false);
        // Exactly 22 distinct ids, with ids() rejecting repeats, shows the two refreshes did not
        // leave the list shown twice.
        assertEquals(GIFT_SETS, ids(products(list, 22)));
        assertEquals(list.getString(R.string.products_count, 22), texts(list.requireView().findViewById(R.id.product_count_tv)).get(0));
    }

    /** Brands: a pull fills a grid read from an empty table, through the filter typed. */
    @Test
    public void brandsPullFillsTheGridWithTheServersBrands() throws Exception {
        BrandDao brands = AppDatabase.getDatabase(home).brandDao();
        // The brand table is emptied through onRoom, off the main thread.
        onRoom(() -> { brands.deleteAll(); return null; });
        Fragment tabs = categoriesTab();
        tapTab(tabs.requireView().findViewById(R.id.sections_tabs), 1);
        Fragment brandsPage = tabs.getChildFragmentManager().findFragmentByTag("f1");
        // Its view is made again, so the grid is read again from the emptied table.
        tabs.getChildFragmentManager().beginTransaction().detach(brandsPage).commitNow();
        // commitNow runs each transaction at once, so the old view is gone before attach builds a
        // new one.
        tabs.getChildFragmentManager().beginTransaction().attach(brandsPage).commitNow();
        settle();
        View page = brandsPage.requireView();
        RecyclerView grid = page.findViewById(R.id.data_list_recyclerview);
        // The rebuilt grid must read the emptied table and show no rows.
        assertTrue(AppHost.waitFor(10, () -> grid.getAdapter().getItemCount() == 0));

        ((SearchView) page.findViewById(R.id.search_view)).setQuery("o", false);
        // With "o" typed in the filter, the pull must load the server's brands, and the grid must
        // end with 2 rows after that filter applies.
        pull(page.findViewById(R.id.swipe_refreshlayout));
        assertTrue(AppHost.waitFor(10, () -> grid.getAdapter().getItemCount() == 2));
    }

    // ---- driving the screens ----

    private RecyclerView homeRows() {
        RecyclerView rows = home.findViewById(R.id.home_items_recyclerview);
        // Waits until row types 0, 1, 2, 3, 5, 6, 8 and 10 are all present; the types are read
        // afresh on each poll.
        assertTrue(AppHost.waitFor(30, () -> types(rows).containsAll(List.of(0, 1, 2, 3, 5, 6, 8, 10))));
        return rows;
    }

    private Fragment categoriesTab() {
        tapTab(home.findViewById(R.id.main_tablayout), 1);
        // Waits until the top screen is a CategoryBrandsFragment and its view exists, so callers
        // can use requireView.
        assertTrue(AppHost.waitFor(10, () -> top() instanceof CategoryBrandsFragment && top().getView() != null));
        return top();
    }

    /** The screen on top of the categories tab. */
    private Fragment top() {
        // Looks up the fragment currently held in the category content container, so the result
        // changes as screens are replaced.
        return home.getSupportFragmentManager().findFragmentById(R.id.category_content_layout);
    }

    private void sort(Fragment list, int choice) {
        tap(list.requireView().findViewById(R.id.sort_button));
        // findFragmentByTag returns null until the dialog is added; this relies on tap() having
        // settled the looper first.
        View dialog = ((DialogFragment) list.getChildFragmentManager().findFragmentByTag("Sort")).requireView();
        tap(withText(dialog, list.getString(choice)));
    }

    private void range(Fragment list, String band) {
        // The band is reached through the sort dialog's price-range choice, which opens a second
        // dialog tagged price-range; the band is tapped by its text and then applied.
        sort(list, R.string.sort_by_price_range);
        View dialog = ((DialogFragment) list.getChildFragmentManager().findFragmentByTag("price-range")).requireView();
        tap(withText(dialog, band));
        tap(dialog.findViewById(R.id.apply_button));
    }

    /** The tag list of one group in the home tag row. */
    private static View tagsOf(View tagRow, String group) {
        // The group row is found by its title, then its own nested tag list is returned.
        return withText(tagRow, group).findViewById(R.id.data_recyclerview);
    }

    private static void tapTab(TabLayout tabs, int position) {
        // Clicks the tab's view, as a touch would, rather than selecting the tab in code, then
        // lets the switch settle.
        tabs.getTabAt(position).view.performClick();
        settle();
    }

    private static Fragment listIn(Activity productsList) {
        // The list fragment is found by the tag productlist inside the ProductsListActivity.
        return ((ProductsListActivity) productsList).getSupportFragmentManager().findFragmentByTag("productlist");
    }

    private static List<Product> products(Fragment list) {
        RecyclerView grid = list.requireView().findViewById(R.id.products_recyclerview);
        // Copies the adapter's list, so the snapshot keeps its contents when the adapter later
        // changes.
        return new ArrayList<>(((ProductAdapter) grid.getAdapter()).getProductList());
    }

    /** Waits for the grid to hold the count (scrolling to its end lets the next page load). */
    private static List<Product> products(Fragment list, int count) {
        RecyclerView grid = list.requireView().findViewById(R.id.products_recyclerview);
        // Each poll scrolls to the last row so the next page can load; Math.max keeps the position
        // at 0 rather than -1 for an empty adapter. The wait's result is ignored so the assertion
        // below can report the count actually reached.
        AppHost.waitFor(20, () -> {
            grid.scrollToPosition(Math.max(0, grid.getAdapter().getItemCount() - 1));
            return products(list).size() == count;
        });
        assertEquals(count, products(list).size());
        return products(list);
    }

    private static Set<Integer> ids(List<Product> products) {
        Set<Integer> ids = products.stream().map(Product::getId).collect(Collectors.toSet());
        // Fewer distinct ids than products means an id repeated, for example 23 rows carrying 22
        // ids.
        assertEquals("a product repeated", products.size(), ids.size());
        return ids;
    }

    private static List<Integer> types(RecyclerView rows) {
        return IntStream.range(0, rows.getAdapter().getItemCount())
                .map(rows.getAdapter()::getItemViewType).boxed().collect(Collectors.toList());
    }

    /** The home row of the type, scrolled into view. */
    private static View row(RecyclerView rows, int type) {
        // Takes the first row of that type; indexOf gives -1 when the type is absent.
        return holderAt(rows, types(rows).indexOf(type)).itemView;
    }

    /** Releases a pull: SwipeRefreshLayout then calls its listener, as here. */
    private static void pull(SwipeRefreshLayout layout) throws ReflectiveOperationException {
        // The listener sits in SwipeRefreshLayout's private mListener field and is read by
        // reflection; the spinner is set showing before the call, as it is after a real release.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        settle();
    }

    private static void network(boolean connected) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A Wi-Fi network is reported with both states following the connected flag.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(connected
                        ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true,
                connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
    }

    private static <T> T onRoom(Callable<T> query) {
        // Room refuses queries on the main thread by default, so each call runs on its own
        // single-thread executor and blocks on get(); any failure is rethrown as
        // IllegalStateException, and the thread is shut down either way.
        ExecutorService thread = Executors.newSingleThreadExecutor();
        try {
            return thread.submit(query).get();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        } finally {
            thread.shutdown();
        }
    }

    // ---- views ----

    private static void settle() {
        // Runs the main-looper tasks that fall due within the next 300 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /** Clicks the view, or the nearest ancestor that listens for clicks. */
    private static void tap(View view) {
        View target = view;
        // Climbs the parents until one has a click listener; the climb stops at the first parent
        // that is not a View, which leaves target null and fails the assertion.
        while (target != null && !target.hasOnClickListeners()) {
            target = target.getParent() instanceof View ? (View) target.getParent() : null;
        }
        assertNotNull("nothing to click at " + view, target);
        // The tap is followed by settle(), so the work posted by the click has run when tap()
        // returns.
        target.performClick();
        settle();
    }

    /**
     * The shown view with this text; in a list, the innermost row that shows it, scrolled into
     * view first.
     */
    private static View withText(View root, String text) {
        // In a list, the first row whose texts contain the text is chosen; if that row holds a
        // nested list that also shows it, the search recurses into that list, so the innermost
        // matching row is returned.
        if (root instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) root;
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                RecyclerView.ViewHolder holder = holderAt(list, i);
                if (texts(holder.itemView).contains(text)) {
                    List<View> nested = new ArrayList<>();
                    walk(holder.itemView, v -> v instanceof RecyclerView && texts(v).contains(text), nested);
                    return nested.isEmpty() ? holder.itemView : withText(nested.get(0), text);
                }
            }
            // Every row has been scrolled into view and checked by this point.
            throw new AssertionError("no row shows " + text);
        }
        List<View> found = new ArrayList<>();
        // contentEquals compares the whole text, so a view that only contains the text as part of
        // longer text does not match.
        walk(root, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()), found);
        // The first match in depth-first order is returned.
        assertTrue("no view shows " + text, !found.isEmpty());
        return found.get(0);
    }

    private static RecyclerView.ViewHolder holderAt(RecyclerView list, int position) {
        // Scrolls the position into view and idles; if no holder is bound yet, waits up to the
        // limit and then may still return null.
        list.scrollToPosition(position);
        AppHost.idle();
        if (list.findViewHolderForAdapterPosition(position) != null) {
            return list.findViewHolderForAdapterPosition(position);
        }
        AppHost.waitFor(5, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position);
    }

    private static <T extends View> T find(View root, Class<T> type) {
        List<View> found = new ArrayList<>();
        // The root is excluded, so find(row, RecyclerView.class) returns a nested list even when
        // the row is itself one; with no match, get(0) throws IndexOutOfBoundsException.
        walk(root, v -> v != root && type.isInstance(v), found);
        return type.cast(found.get(0));
    }

    /** The texts of the shown text views, in layout order; a list's rows all in turn. */
    private static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        if (root instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) root;
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                texts.addAll(texts(holderAt(list, i).itemView));
            }
            return texts;
        }
        List<View> found = new ArrayList<>();
        // Text views with empty text are skipped, so a blank label adds no entry.
        walk(root, v -> v instanceof TextView && ((TextView) v).getText().length() > 0, found);
        for (View v : found) {
            texts.add(((TextView) v).getText().toString());
        }
        return texts;
    }

    private static void walk(View view, java.util.function.Predicate<View> match, List<View> found) {
        // A view that is not VISIBLE is pruned together with its whole subtree, so hidden layouts
        // contribute no texts or matches.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (match.test(view)) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                walk(((ViewGroup) view).getChildAt(i), match, found);
            }
        }
    }
}
