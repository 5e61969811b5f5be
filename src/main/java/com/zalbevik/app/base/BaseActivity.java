/*
 * Base for the app's screens. On create it locks portrait except on API 26 and builds preferences,
 * a Retrofit Apis, a spinner progress dialog and an activity-scoped DbViewModel. It then
 * subscribes to the favourite and cart streams of the local database, mirroring each emission into
 * public lists on the main thread, and finally calls the subclass's initializeUi. onDestroy
 * disposes those subscriptions. It also offers fragment replacement with fades and a back stack
 * entry, a wishlist add/remove request, and a token check keyed on an error message.
 */
package com.zalbevik.app.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.zalbevik.app.R;
import com.zalbevik.app.contract.BaseListener;
import com.zalbevik.app.db.viewmodel.DbViewModel;
import com.zalbevik.app.helper.LocaleHelper;
import com.zalbevik.app.model.general.CartItem;
import com.zalbevik.app.model.general.FavoriteItem;
import com.zalbevik.app.model.general.cities.CityItem;
import com.zalbevik.app.model.response.GeneralResponse;
import com.zalbevik.app.network.Apis;
import com.zalbevik.app.network.AppRetrofit;
import com.zalbevik.app.network.NetworkUtil;
import com.zalbevik.app.utils.DialogUtils;
import com.zalbevik.app.utils.PreferenceUtil;
import com.zalbevik.app.utils.Utility;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class BaseActivity extends AppCompatActivity implements BaseListener {
    /**
     * Read once from the device when the class loads; not final, so other code could change it.
     */
    public static int API_LEVEL = Build.VERSION.SDK_INT;
    /**
     * Both mirror lists are replaced wholesale on each emission and stay empty until the first one
     * arrives.
     */
    public final ArrayList<CartItem> cartItems = new ArrayList<>();
    public final ArrayList<FavoriteItem> favoriteItems = new ArrayList<>();
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private static final String TAG = "BaseActivity";
    public PreferenceUtil mPreference;
    public DbViewModel mDbViewModel;
    protected Apis mApis;
    protected Resources mRes;
    public CityItem selectedCity = new CityItem();
    /**
     * Package-private so UserSyncCallback can dismiss it after a sync.
     */
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Build.VERSION_CODES.O is API 26; only on that level is the orientation left unlocked.
        if (API_LEVEL != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        mRes = getResources();
        mPreference = new PreferenceUtil(this);
        mApis = new AppRetrofit(this).getApis();
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.loading));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setIndeterminate(true);
        mDbViewModel = new ViewModelProvider(this).get(DbViewModel.class);

        compositeDisposable.add(
                mDbViewModel.getFavoriteItems()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(items -> {
                            // Clearing first makes the list equal the latest emission, with no
                            // duplicates from earlier ones.
                            favoriteItems.clear();
                            favoriteItems.addAll(items);
                        })
        );

        compositeDisposable.add(
                mDbViewModel.getCartItems()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(items -> {
                            cartItems.clear();
                            cartItems.addAll(items);
                        })
        );

        // Runs after every field is set, so subclasses can use mApis and mPreference; the mirror
        // lists may still be empty because main-thread delivery is posted later.
        initializeUi();
    }

    @Override
    protected void onDestroy() {
        // Ends the local-database mirrors, so the destroyed screen is no longer referenced.
        compositeDisposable.dispose();
        super.onDestroy();
    }

    public Apis getmApis() {
        return mApis;
    }

    /**
     * Lazily creates the preferences if this is called before onCreate has assigned them.
     */
    public PreferenceUtil getmPreference() {
        if (mPreference == null) {
            mPreference = new PreferenceUtil(this);
        }
        return mPreference;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleHelper.onAttach(base));
    }


    @Override
    public void onBackPressed() {
        Utility.hideKeyboardForce(this);
        finish();
    }

    /**
     * Only a message exactly equal to "401" triggers a forced refresh; a null message is ignored.
     */
    public void checkToken(Throwable t) {
        if (t.getMessage() != null &&
                t.getMessage().equals("401"))
            refreshToken(true);
    }

    public void refreshToken(boolean force) {
        mPreference.isLoggedIn();
    }


    /**
     * Replace removes whatever fragment the container holds; the entry is pushed under the tag. A
     * commit after the state is saved throws IllegalStateException, which is caught and logged
     * here.
     */
    public void pushFragment(Fragment fragment, int containerId, String tag) {
        try {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.setCustomAnimations(R.anim.fade_in, R.anim.fade_out,
                    R.anim.fade_in, R.anim.fade_out);
            ft.replace(containerId, fragment, tag);
            ft.addToBackStack(tag);
            ft.commit();
        } catch (Exception e) {
            Log.e(TAG, e.getMessage() == null ? "" : e.getMessage());
        }
    }

    public void updateWishlist(final boolean add, int id, View snackBaseView) {
        // Returns silently when offline, with no message to the user.
        if (!NetworkUtil.isConnected(this)) return;
        NetworkUtil.enqueueCall(
                add ? mApis.addToWishlist(getmPreference().getAccessToken(), id) :
                        mApis.removeFromWishlist(getmPreference().getAccessToken(), id),
                new Callback<GeneralResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<GeneralResponse> call,
                                           @NonNull Response<GeneralResponse> response) {
                        // The response can arrive after the screen is gone; the guard keeps it
                        // from touching the view.
                        if (isDestroyed()) return;
                        // A snackbar appears only for a successful body; a null or unsuccessful
                        // body, and a failure, give no feedback.
                        if (response.body() != null && response.body().statusSuccess()) {
                            DialogUtils.showCustomSnackBar(snackBaseView, getString(
                                    add ? R.string.added_to_wishlist
                                            : R.string.removed_from_wishlist));
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<GeneralResponse> call, @NonNull Throwable t) {
                    }
                });

    }
}
