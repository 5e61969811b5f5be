/*
 * Runs the main screen: a five-tab bottom bar bound to a ViewPager2, a side drawer listing
 * categories read from the local database, and a cart badge that follows the database cart count.
 * initializeUi builds all of this only when the splash flag is set; otherwise it finishes and
 * opens BrandingActivity, and createTabs clears that flag again. A back-stack listener keeps
 * baseFragment pointing at the fragment in category_content_layout. The tab listeners, selectTab
 * and onBackPressed read it to decide when to pop back to the "parentroot" entry. Language and
 * theme choices arrive through itemReturned, and a language change sends the package-scoped
 * "zalbevik_restart" broadcast handled by LanguageChangeReceiver.
 */
package com.zalbevik.app.activity;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.messaging.FirebaseMessaging;
import com.zalbevik.app.R;
import com.zalbevik.app.adapter.CategoryAdapter;
import com.zalbevik.app.adapter.MainViewPagerAdapter;
import com.zalbevik.app.base.BaseToolBarActivity;
import com.zalbevik.app.base.ParentFragment;
import com.zalbevik.app.contract.HomeActionsListener;
import com.zalbevik.app.contract.MainTabSelector;
import com.zalbevik.app.contract.ReturnSelector;
import com.zalbevik.app.databinding.ActivityHomeBinding;
import com.zalbevik.app.fragment.CategoryBrandsFragment;
import com.zalbevik.app.fragment.HomeFragment;
import com.zalbevik.app.helper.LocaleHelper;
import com.zalbevik.app.model.general.Category;
import com.zalbevik.app.receivers.LanguageChangeReceiver;
import com.zalbevik.app.utils.AppConstants;
import com.zalbevik.app.utils.DialogUtils;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class HomeActivity extends BaseToolBarActivity implements MainTabSelector, ReturnSelector, HomeActionsListener {

    private ActivityHomeBinding binding;
    private CategoryAdapter categoryAdapter;
    private FragmentManager fragmentManager;
    /**
     * Created in onCreate whatever branch initializeUi takes, so unregisterReceivers has a
     * receiver to remove on both the home and splash paths.
     */
    private LanguageChangeReceiver languageChangeReceiver;
    private BroadcastReceiver tokenRefreshReceiver;


    /**
     * Holds only the cart-count subscription and is disposed in onDestroy; the category query in
     * createTabs is not added to it.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Both icon arrays are indexed by tab position 0 to 4, and the listeners swap between them, so
     * they must keep the same order and length as tabTitles and the pager's pages.
     */
    private int[] tabIcons;
    private int[] selectedTabIcons;

    /**
     * Set by the first back press that reaches the exit branch and cleared 2000 ms later; a second
     * press inside that window exits.
     */
    private boolean doubleBackToExitPressedOnce = false;
    /**
     * Last fragment found in category_content_layout by the back-stack listener; null until the
     * first back-stack change.
     */
    private ParentFragment baseFragment = null;
    /**
     * Restored as the title when the categories tab is selected with a nested fragment showing;
     * this class itself only ever clears it.
     */
    private String toolbarTitle = "";

    @Override
    public void initializeUi() {

        binding = ActivityHomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        LocaleHelper.setLocale(this, LocaleHelper.getLanguage(this));

        fragmentManager = getSupportFragmentManager();
        // Runs after every back-stack change; the cast requires every fragment placed in
        // category_content_layout to extend ParentFragment, or it throws ClassCastException.
        fragmentManager.addOnBackStackChangedListener(() -> {
            final Fragment currFragment = fragmentManager.findFragmentById(R.id.category_content_layout);
            if (currFragment != null) {
                baseFragment = (ParentFragment) currFragment;
                // An empty fragment title leaves the current toolbar title as it is.
                if (!baseFragment.getFragmentTitle().equals("")) {
                    this.setTitle(baseFragment.getFragmentTitle());
                }
                baseFragment.onResumedFromBackstack();
            }

        });


        // refreshToken gets true only when the launching intent carries the "splash" extra.
        if (mPreference.isSplashShown()) {
            // Show home
            refreshToken(getIntent() != null && getIntent().hasExtra("splash"));
            createTabs();
        } else {
            // Show splash
            finish();
            startActivity(new Intent(this, BrandingActivity.class));
        }

        // The drawer starts locked closed; showDrawer(true) unlocks it for swiping.
        showDrawer(false);
    }


    private void createTabs() {
        // Clearing the flag means a later initializeUi takes the BrandingActivity branch unless
        // the flag is set again.
        mPreference.setSplashShown(false);

        createNotificationChannel();
        checkFirebaseToken();
        createFragments();

        // Blanking the stored token makes checkFirebaseToken fetch a new one, because it only asks
        // Firebase when the stored token is blank.
        tokenRefreshReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                mPreference.setDeviceToken("");
                checkFirebaseToken();
            }
        };
        LocalBroadcastManager.getInstance(this).registerReceiver(tokenRefreshReceiver, new IntentFilter(AppConstants.REFRESH_FMS_TOKEN));


        // Starts with empty lists and is filled when the database query below returns; picking a
        // category closes the drawer and opens ProductsListActivity with the localized title and
        // the id as a string.
        categoryAdapter = new CategoryAdapter(this, new ArrayList<>(), new ArrayList<>(), mPreference.getLanguage()) {
            @Override
            public void onItemSelected(Category category) {
                binding.drawerLayout.closeDrawer(GravityCompat.START);
                final Intent intent = new Intent(HomeActivity.this, ProductsListActivity.class);
                intent.putExtra("title", category.getTitleByLang(mPreference.getLanguage()));
                intent.putExtra("category", String.valueOf(category.getId()));
                startActivity(intent);
            }

            @Override
            public void onChildListOpened(int openedPosition) {
            }
        };
        binding.navList.categoriesRecyclerview.setAdapter(categoryAdapter);
        binding.navList.categoriesRecyclerview.setLayoutManager(new LinearLayoutManager(this));

        // Read on the io scheduler and delivered on the main thread; an error is dropped and the
        // drawer list stays empty.
        mDbViewModel.getCategories().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<List<Category>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(List<Category> categories) {
                categoryAdapter.updateList(categories);
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * A token of only whitespace counts as blank. A failed task or null result leaves the stored
     * token blank, so the next call tries again; exceptions thrown while starting the request are
     * logged.
     */
    private void checkFirebaseToken() {
        if (mPreference.getDeviceToken().trim().equals("")) {
            try {
                FirebaseMessaging.getInstance().getToken()
                        .addOnCompleteListener(task -> {
                            if (!task.isSuccessful()) {
                                return;
                            }
                            if (task.getResult() != null) {
                                mPreference.setDeviceToken(task.getResult());
                            }

                        });

            } catch (Exception e) {
                Log.e("FIREBASE", e.getMessage() + "");
            }
        }
    }


    private void createFragments() {

        // Positions are home 0, categories 1, cart 2, wishlist 3, profile 4; the cart badge below
        // relies on index 2.
        tabIcons = new int[]{R.drawable.ic_home_outlined, R.drawable.ic_categories_outlined, R.drawable.ic_shopping_cart_outlined, R.drawable.ic_favorite_outlined, R.drawable.ic_profile_outlined};
        selectedTabIcons = new int[]{R.drawable.ic_home_selected, R.drawable.ic_categories_selected, R.drawable.ic_shopping_cart_selected, R.drawable.ic_favorite_selected, R.drawable.ic_profile_selected};
        final int[] tabTitles = new int[]{R.string.home, R.string.categories, R.string.cart, R.string.my_wishlist, R.string.profile};

        binding.mainTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tab.setIcon(selectedTabIcons[tab.getPosition()]);
                // The back arrow and saved title return only on the categories tab, and only while
                // the shown nested fragment is not a CategoryBrandsFragment; every other tab hides
                // the arrow.
                if (tab.getPosition() > 0) {
                    if (tab.getPosition() == 1) {
                        if (baseFragment != null && !(baseFragment instanceof CategoryBrandsFragment)) {
                            showBack(true);
                            setTitle(toolbarTitle);
                        } else {
                            showBack(false);
                        }
                    } else {
                        showBack(false);
                    }


                    // With five pages a limit of 4 keeps every page alive; it is raised from the
                    // initial 1 on the first non-home selection and never lowered here.
                    if (tab.getPosition() > 0) {
                        if (binding.mainViewpager.getOffscreenPageLimit() < 4) {
                            binding.mainViewpager.setOffscreenPageLimit(4);
                        }
                    }
                }
                // Only the fragment in category_content_layout gets selection flags, whichever tab
                // changed.
                if (baseFragment != null) {
                    baseFragment.setSelected(true);
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.setIcon(tabIcons[tab.getPosition()]);
                if (baseFragment != null) {
                    baseFragment.setSelected(false);
                }

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting home scrolls the first HomeFragment found to its top.
                if (tab.getPosition() == 0) {
                    List<Fragment> fragments = fragmentManager.getFragments();
                    for (Fragment f : fragments) {
                        if (f instanceof HomeFragment) {
                            ((HomeFragment) f).scrollToTop();
                            break;
                        }
                    }
                } else if (tab.getPosition() == 1) {
                    // Flag 0 pops every entry above "parentroot" but keeps that entry. The pop is
                    // queued, so the count read just below still reflects the stack before it; an
                    // empty stack triggers the same "zalbevik_restart" broadcast that itemReturned
                    // sends after a language change.
                    fragmentManager.popBackStack("parentroot", 0);
                    showBack(false);
                    toolbarTitle = "";

                    if (fragmentManager.getBackStackEntryCount() == 0) {
                        Intent intent = new Intent("zalbevik_restart");
                        intent.setPackage(getApplicationContext().getPackageName());
                        sendBroadcast(intent);
                    }
                }
            }
        });


        MainViewPagerAdapter adapter = new MainViewPagerAdapter(this);
        binding.mainViewpager.setAdapter(adapter);
        // Swiping is disabled, so pages change only through tab taps, selectTab or onBackPressed.
        binding.mainViewpager.setOffscreenPageLimit(1);
        binding.mainViewpager.setUserInputEnabled(false);
        binding.mainViewpager.invalidate();


        // Tab taps jump without smooth scrolling, and every tab gets its outlined icon and title
        // here.
        new TabLayoutMediator(binding.mainTablayout, binding.mainViewpager, true, false, (tab, position) ->
                tab.setIcon(tabIcons[position])
                        .setText(tabTitles[position])).attach();

        // Tab 0 is given its selected icon explicitly, because the mediator just gave every tab
        // its outlined icon.
        Objects.requireNonNull(binding.mainTablayout.getTabAt(0)).setIcon(selectedTabIcons[0]);
        binding.mainViewpager.setCurrentItem(0);


        // A count of 3 shows a red badge reading 3 on the cart tab, and 0 removes the badge;
        // errors are ignored and the subscription ends in onDestroy.
        compositeDisposable.add(mDbViewModel.getCartItemCount().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(count -> {
            final TabLayout.Tab cartTab = binding.mainTablayout.getTabAt(2);
            if (cartTab != null) {
                if (count > 0) {
                    final BadgeDrawable badge = cartTab.getOrCreateBadge();
                    badge.setBackgroundColor(mRes.getColor(R.color.colorRed));
                    badge.setVisible(true);
                    badge.setNumber(count);
                    badge.setBadgeTextColor(mRes.getColor(R.color.true_white));
                } else {
                    cartTab.removeBadge();
                }
            }
        }, e -> {
        }));

    }


    private void createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (API_LEVEL >= Build.VERSION_CODES.O) {

            // The same string serves as both channel id and user-visible name.
            final NotificationChannel channel = new NotificationChannel(getString(R.string.default_notification_channel_id), getString(R.string.default_notification_channel_id), NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription(getString(R.string.app_name));
            channel.enableLights(true);
            channel.enableVibration(true);
            channel.setLightColor(Color.BLUE);
            // Android reads this as alternating off and on durations in milliseconds, starting
            // with an initial delay of 50.
            channel.setVibrationPattern(new long[]{50, 100, 150, 200, 150, 100, 50});
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);


            final NotificationManager notificationManager = getSystemService(NotificationManager.class);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        languageChangeReceiver = new LanguageChangeReceiver();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            IntentFilter filter = new IntentFilter("zalbevik_restart");
            // The receiver listens for "zalbevik_restart", which this class sends with setPackage
            // set to its own package.
            registerReceiver(languageChangeReceiver, filter, RECEIVER_NOT_EXPORTED);
        } else {
            IntentFilter filter = new IntentFilter("zalbevik_restart");
            registerReceiver(languageChangeReceiver, filter);
        }

    }

    @Override
    public void onBackPressed() {
        // A non-home tab with exactly one back-stack entry goes back to home. Otherwise an open
        // drawer is closed first. On the categories tab more than one entry pops one fragment and
        // stops, for example 3 entries become 2; one or none pops to "parentroot". The
        // double-press exit check follows.
        if (binding.mainViewpager.getCurrentItem() > 0 && fragmentManager.getBackStackEntryCount() == 1) {
            binding.mainViewpager.setCurrentItem(0, true);
        } else {
            if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                binding.drawerLayout.closeDrawer(GravityCompat.START);
            } else {
                if (!binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    binding.drawerLayout.closeDrawer(GravityCompat.START);
                }

                if (binding.mainViewpager.getCurrentItem() == 1) {
                    if (fragmentManager.getBackStackEntryCount() > 1) {
                        fragmentManager.popBackStackImmediate();
                        return;
                    } else if (fragmentManager.getBackStackEntryCount() <= 1) {
                        fragmentManager.popBackStack("parentroot", 0);
                        showBack(false);
                    }
                }


                // A second press within 2000 ms of the toast falls through to the default back
                // handling.
                if (doubleBackToExitPressedOnce) {
                    super.onBackPressed();
                    return;
                }

                doubleBackToExitPressedOnce = true;
                DialogUtils.showToast(this, getString(R.string.double_click_to_exit), false);

                // Posted on the main looper, so the reset happens on the UI thread after 2000 ms.
                new Handler(Looper.getMainLooper()).postDelayed(() -> doubleBackToExitPressedOnce = false, 2000);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceivers();
        // Disposing stops badge updates from reaching the binding after the activity is gone.
        compositeDisposable.dispose();
    }

    private void unregisterReceivers() {
        // Null when the tabs were never created, which LocalBroadcastManager ignores.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(tokenRefreshReceiver);
        try {
            // Unregistering a receiver that is not registered throws, so the failure is caught and
            // logged.
            unregisterReceiver(languageChangeReceiver);
        } catch (Exception e) {
            Log.e("HOME", "-");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Called on every resume with false; the true case only comes from initializeUi.
        refreshToken(false);
    }

    @Override
    public void selectTab(int pos) {
        // Jumps without animation. On the categories tab a nested fragment is popped back to
        // "parentroot" and the title and back arrow reset, then baseFragment is told it resumed.
        binding.mainViewpager.setCurrentItem(pos, false);
        if (pos == 1 && baseFragment != null) {
            if (!(baseFragment instanceof CategoryBrandsFragment)) {
                fragmentManager.popBackStack("parentroot", 0);
                toolbarTitle = "";
                showBack(false);
            }
            baseFragment.onResumedFromBackstack();
        }
    }

    @Override
    public void itemReturned(int res, String name, String type) {
        // type must not be null. For "lang", res 1 selects "tm" and any other positive value
        // selects "ru", for example 2 gives "ru"; zero or below is ignored. Nothing happens when
        // the chosen language is already stored.
        if (res > 0 && type.equals("lang")) {
            boolean isMain = res == 1;
            final String selected = (isMain ? "tm" : "ru");
            if (!mPreference.getLanguage().equals(selected)) {
                LocaleHelper.setLocale(this, selected);
                mPreference.setLanguage(res == 1 ? "tm" : "ru");
                mPreference.setMainLang(isMain);
                // Clearing the splash flag makes the next initializeUi take the BrandingActivity
                // branch.
                mPreference.setSplashShown(false);
                Intent intent = new Intent("zalbevik_restart");
                intent.setPackage(getApplicationContext().getPackageName());
                sendBroadcast(intent);
            }
        } else if (type.equals("theme")) {
            // The raw code is stored: 0 means light, 1 dark, and any other value follows the
            // system.
            mPreference.setDarkTheme(res);
            if (res == 0) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            } else if (res == 1) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            } else {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
            }
        }
    }

    @Override
    public void setTitle(String title) {

    }

    @Override
    public void showBack(boolean show) {

    }

    @Override
    public void openDrawer(boolean open) {
        if (open) {
            binding.drawerLayout.openDrawer(GravityCompat.START);
        } else {
            binding.drawerLayout.closeDrawer(GravityCompat.START);
        }
    }

    @Override
    public void showDrawer(boolean show) {
        // LOCKED_CLOSED blocks opening by gesture, while openDrawer can still open it from code.
        binding.drawerLayout.setDrawerLockMode(show ? DrawerLayout.LOCK_MODE_UNLOCKED : DrawerLayout.LOCK_MODE_LOCKED_CLOSED, GravityCompat.START);
    }
}
