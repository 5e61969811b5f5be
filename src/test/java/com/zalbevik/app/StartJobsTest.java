/*
 * Covers the app's start: the splash that syncs reference data and checks the server version, the
 * home screen's tabs and drawer, and the city, language and theme choices that reload or recreate
 * the app. home() starts the app and passes the splash, and reloaded() follows the restart that a
 * city or language choice sets off. page and pick select a tab or click a row in a list dialog.
 * Some tests stop or replace the server, swap the RxJava computation scheduler, or change
 * AppCompat's static night mode, and tearDown or a finally block undoes each of these.
 */
package com.zalbevik.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.zalbevik.app.activity.BrandingActivity;
import com.zalbevik.app.activity.HomeActivity;
import com.zalbevik.app.activity.UpdateAppActivity;
import com.zalbevik.app.fragment.CartFragment;
import com.zalbevik.app.fragment.CategoryBrandsFragment;
import com.zalbevik.app.fragment.CategoryContainerFragment;
import com.zalbevik.app.fragment.HomeFragment;
import com.zalbevik.app.fragment.LikesFragment;
import com.zalbevik.app.fragment.ProfileFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import shopserver.ShopServer;

/** Issue 7, the app's start: J1 splash and sync, J2 home shell, J3 city, J4 language, J5 theme. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {
    private AppHost host;

    @After
    public void tearDown() {
        // The night mode is static in AppCompat: the next test starts from the usual one.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        if (host != null) host.server.stop();
    }

    /**
     * Waits for two screens, the splash and then home, and returns the host's current screen as
     * the home screen.
     */
    private HomeActivity home() throws IOException {
        host = new AppHost().start();
        host.next(30);
        host.next(30);
        return (HomeActivity) host.current;
    }

    /**
     * The restart broadcast relaunches the launcher: launcher → splash → home. The host keeps the
     * launcher activity that finished in onCreate at the start (the system destroys it), so its
     * receiver answers too: its duplicate launcher intent is dropped here.
     */
    private HomeActivity reloaded() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // Waits up to 30 s for the restart to queue a started activity.
        AppHost.waitFor(30, () -> app.peekNextStartedActivity() != null);
        Intent launcher = app.getNextStartedActivity();
        // Any further queued starts must be for the same component; they are consumed here and
        // never launched.
        for (Intent more; (more = app.getNextStartedActivity()) != null; ) {
            assertEquals(launcher.getComponent(), more.getComponent());
        }
        // The launched component must be a HomeActivity; the splash comes next and then the fresh
        // home.
        assertTrue(host.launch(launcher) instanceof HomeActivity);
        assertTrue(host.next(30) instanceof BrandingActivity);
        return (HomeActivity) host.next(30);
    }

    /**
     * Tab pages are found under the tag f plus the position, for example f4 for the profile tab,
     * after waiting up to 2 s for it to appear.
     */
    private static Fragment page(HomeActivity home, int position) {
        ((TabLayout) home.findViewById(R.id.main_tablayout)).getTabAt(position).select();
        FragmentManager fm = home.getSupportFragmentManager();
        AppHost.waitFor(2, () -> fm.findFragmentByTag("f" + position) != null);
        return fm.findFragmentByTag("f" + position);
    }

    /** Clicks the row at the position in the list dialog shown under the tag. */
    private static void pick(FragmentManager fm, String tag, int position) {
        // Idling lets the dialog fragment be added before it is looked up by tag.
        AppHost.idle();
        RecyclerView list = ((DialogFragment) fm.findFragmentByTag(tag)).requireDialog()
                .findViewById(R.id.data_list_recyclerview);
        // The dialog's list is measured and laid out by hand, 800 wide and at most 1600 high, so
        // its rows get view holders before one is clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 800, list.getMeasuredHeight());
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** The texts of every row of the home feed, scrolled through one by one. */
    private static String feed(HomeActivity home) {
        // Each row is scrolled to before the whole screen text is appended, so later rows are
        // included too. The result repeats text and is only searched.
        RecyclerView rows = home.findViewById(R.id.home_items_recyclerview);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            rows.scrollToPosition(i);
            AppHost.idle();
            out.append(AppHost.screen(home));
        }
        return out.toString();
    }

    @Test
    public void j1_splashFillsTheDatabaseAndOpensHome() throws IOException {
        HomeActivity home = home();
        // After the splash sync the database holds 3 cities, 4 brands and 11 categories, and 2 tag
        // groups for id 1 and 1 for id 2, and city 1 is selected.
        assertEquals(3, home.mDbViewModel.getCities().blockingGet().size());
        assertEquals(4, home.mDbViewModel.getBrands().blockingGet().size());
        assertEquals(2, home.mDbViewModel.getTagGroups(1).blockingGet().size());
        assertEquals(1, home.mDbViewModel.getTagGroups(2).blockingGet().size());
        assertEquals(11, home.mDbViewModel.getCategories().blockingGet().size());
        assertEquals(1, home.mPreference.getSelectedCity().getId());
    }

    @Test
    public void j1_newerVersionOnTheServerOpensTheUpdateScreen() throws IOException {
        host = new AppHost().start();
        // A server version of 1.2.4 sends the splash to the update screen instead of home.
        host.server.setAndroidVersion("1.2.4");
        host.next(30);
        assertTrue(host.next(30) instanceof UpdateAppActivity);
    }

    @Test
    public void j1_unreachableServerShowsRetryThatGoesHomeOnceItIsBack() throws IOException {
        host = new AppHost().start();
        // The port is kept so that a new server can be started on it while the error dialog is
        // showing.
        int port = host.server.port();
        host.server.stop();
        host.next(30);
        AppHost.waitFor(30, () -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(host.current.getString(R.string.msg_error_connection),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        host.server = ShopServer.start(port);
        // Retrying once the server is back must reach home.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(host.next(30) instanceof HomeActivity);
    }

    /**
     * The splash's delays tick on the computation scheduler, here this thread; the home screen is
     * started from the main looper after them, never from inside a tick.
     */
    @Test
    public void j1_splashOpensHomeFromTheMainThread() throws IOException {
        TestScheduler delays = new TestScheduler();
        // Every request for the computation scheduler gets this TestScheduler, whose time moves
        // only when advanceTimeBy is called on this thread.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> delays);
        try {
            host = new AppHost().start();
            host.next(30);
            // Each poll advances 300 ms of scheduler time and then asserts that no start was
            // queued during the tick. A start may only be found at the top of a later poll, after
            // the looper has had a turn.
            assertTrue(AppHost.waitFor(30, () -> {
                if (shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null) {
                    return true;
                }
                delays.advanceTimeBy(300, TimeUnit.MILLISECONDS);
                assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
                return false;
            }));
            assertTrue(host.next(1) instanceof HomeActivity);
        } finally {
            // Restored even when an assertion fails, so later tests get the usual scheduler.
            RxJavaPlugins.setComputationSchedulerHandler(null);
        }
    }

    @Test
    public void j1_leavingTheSplashOpensNothingAfterIt() throws IOException {
        host = new AppHost().start();
        BrandingActivity splash = (BrandingActivity) host.next(30);
        // Back on the splash asks for confirmation. Confirming finishes it, and nothing may start
        // within 10 s, so next returns null.
        splash.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle();
        assertTrue(splash.isFinishing());
        assertNull(host.next(10));
    }

    /** Greater, equal and lower server versions, numbers compared as numbers, missing parts 0. */
    @Test
    public void versionRule() {
        // compareVersions is called on a bare instance, with no activity lifecycle behind it.
        BrandingActivity splash = new BrandingActivity();
        assertEquals(1, splash.compareVersions("1.10", "1.2.3"));
        assertEquals(1, splash.compareVersions("1.2.3.1", "1.2.3"));
        assertEquals(0, splash.compareVersions("1.2.3.0", "1.2.3"));
        assertEquals(-1, splash.compareVersions("1.2", "1.2.3"));
    }

    @Test
    public void j2_tabsOpenTheirFragmentsAndTheDrawerListsCategories() throws IOException {
        HomeActivity home = home();
        assertTrue(page(home, 0) instanceof HomeFragment);
        assertTrue(page(home, 1) instanceof CategoryContainerFragment);
        // The category page's content area, found through the activity's fragment manager, starts
        // on the brands fragment.
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.category_content_layout)
                instanceof CategoryBrandsFragment);
        assertTrue(page(home, 2) instanceof CartFragment);
        assertTrue(page(home, 3) instanceof LikesFragment);
        assertTrue(page(home, 4) instanceof ProfileFragment);
        RecyclerView drawer = home.findViewById(R.id.nav_list).findViewById(R.id.categories_recyclerview);
        assertEquals(5, drawer.getAdapter().getItemCount()); // the root categories
    }

    @Test
    public void j3_anotherCityIsStoredAndSentAfterTheReload() throws IOException {
        Fragment homePage = page(home(), 0);
        homePage.requireView().findViewById(R.id.location_button).performClick();
        // Picking the second city restarts the app. After the reload the server's last city id is
        // 2, the preference holds city 2 and the screen shows Mary.
        pick(homePage.getChildFragmentManager(), "cities", 1);
        HomeActivity home = reloaded();
        assertEquals("2", host.server.lastCityId());
        assertEquals(2, home.mPreference.getSelectedCity().getId());
        assertTrue(AppHost.screen(home).contains("Mary"));
    }

    @Test
    public void j4_russianReloadsWithRussianTabsAndProductTitles() throws IOException {
        Fragment homePage = page(home(), 0);
        homePage.requireView().findViewById(R.id.language_button).performClick();
        // The second language row picks Russian. After the reload, the first tab and the product
        // titles are in Russian and the Turkmen title is gone.
        pick(homePage.getChildFragmentManager(), "Language", 1);
        HomeActivity home = reloaded();
        assertEquals("ru", home.mPreference.getLanguage());
        assertEquals("Главная", ((TabLayout) home.findViewById(R.id.main_tablayout)).getTabAt(0).getText().toString());
        // The feed is polled because product titles arrive only after the reload.
        assertTrue(AppHost.waitFor(10, () -> feed(home).contains("Коробка шоколада")));
        assertFalse(feed(home).contains("Şokolad gutusy"));
    }

    @Test
    public void j5_darkThemeIsApplied() throws IOException {
        HomeActivity home = home();
        Fragment profile = page(home, 4);
        profile.requireView().findViewById(R.id.dark_mode_button).performClick();
        pick(profile.getChildFragmentManager(), "ThemeDialog", 1);
        // The choice arrives with the dialog's dismiss message. The tasks after it recreate the
        // activities for the new mode: the recreated home finishes in onCreate to hand over to the
        // splash, and the system then skips its start, which the host's recreate does not.
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Runs at most 100 main-looper tasks one by one and stops as soon as the dark-theme
        // preference reads 1; the cap keeps the loop finite if it never does.
        for (int i = 0; i < 100 && home.mPreference.getDarkTheme() != 1; i++) {
            looper.runOneTask();
        }
        assertEquals(1, home.mPreference.getDarkTheme());
        // Preference value 1 must also set AppCompat's default night mode to MODE_NIGHT_YES, which
        // tearDown puts back.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }
}
