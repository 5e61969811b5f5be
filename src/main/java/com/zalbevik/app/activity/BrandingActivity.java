/*
 * Splash screen that plays the logo and loader animations, then waits 3 s and downloads the app's
 * reference data into the local database through mDbViewModel before opening HomeActivity. The
 * loading is a strict chain: cities, then brands, reasons, tag groups, the special tag group and
 * categories, where each response handler starts the next request and raises the vertical progress
 * bar (10, 30, 50, 70, 80, 90, 100). The cities step also compares the server's minimum Android
 * version with this build and may divert to UpdateAppActivity instead. Any offline check, empty
 * body, unsuccessful status or failed call shows a retry dialog that restarts the whole chain from
 * cities.
 */
package com.zalbevik.app.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import com.zalbevik.app.BuildConfig;
import com.zalbevik.app.R;
import com.zalbevik.app.base.BaseActivity;
import com.zalbevik.app.databinding.ActivitySplashBinding;
import com.zalbevik.app.helper.StaticVariables;
import com.zalbevik.app.model.general.Brand;
import com.zalbevik.app.model.general.Category;
import com.zalbevik.app.model.general.TagGroupItem;
import com.zalbevik.app.model.general.TagItem;
import com.zalbevik.app.model.general.cities.CitiesModel;
import com.zalbevik.app.model.general.cities.CityItem;
import com.zalbevik.app.model.response.ListResponse;
import com.zalbevik.app.model.response.ObjectResponse;
import com.zalbevik.app.model.staticClasses.TagGroupType;
import com.zalbevik.app.network.NetworkUtil;
import com.zalbevik.app.utils.AnimUtils;
import com.zalbevik.app.utils.DialogUtils;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BrandingActivity extends BaseActivity {
    private ActivitySplashBinding binding;
    /**
     * Tied to the main looper and kept as a field so finishApp(true) can cancel a getCities still
     * waiting to run.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void initializeUi() {
        setTheme(R.style.AppThemeWhite);
        binding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.logoView.setVisibility(View.INVISIBLE);
        AnimUtils.fadeInAndZoom(binding.logoView, 500);
        // Sets Turkmen ("tm") as the default and marks it as the main language when no language
        // has been stored yet; a stored choice is left unchanged.
        if (mPreference.getLanguage().equals("")) {
            mPreference.setLanguage("tm");
            mPreference.setMainLang(true);
        }
        binding.progressAnimation.setAnimation(R.raw.progressloader);

        binding.logoAnimation.setImageAssetsFolder("images");
        binding.logoAnimation.setAnimation(R.raw.loading);

        // Loading starts 3 s after setup, posted to the main looper so the callbacks below run on
        // the UI thread. Leaving the splash first removes it.
        handler.postDelayed(this::getCities, 3000);
    }

    /**
     * First link of the loading chain and the restart point for the retry button. It shows the
     * progress animation again, so a retry after showErrorDialog hid it makes it visible once
     * more.
     */
    private void getCities() {
        binding.progressAnimation.setVisibility(View.VISIBLE);
        if (!NetworkUtil.isConnected(this)) {
            showErrorDialog();
            return;
        }

        Log.d("TAG_qweqwe", "getCities: ");
        NetworkUtil.enqueueCall(mApis.getCities(), new Callback<CitiesModel>() {
            @Override
            public void onResponse(@NonNull Call<CitiesModel> call, @NonNull Response<CitiesModel> response) {
                // A splash the user has left opens no update screen and syncs nothing more.
                if (isFinishing()) return;
                if (response.body() != null) {
                    CitiesModel citiesModel = response.body();

                    // Progress values are fixed per step, so on a retry the bar starts again at 10
                    // rather than continuing from where the failed step left it.
                    binding.verticalProgressbar.setProgress(10);

                    // Cities are stored before the version check, so they are saved even when the
                    // update screen is opened next.
                    mDbViewModel.insertCities(response.body().getData());
                    String minVersion = response.body().getVersions().getAndroid();

                    // A newer required version on the server sends the user to the update screen
                    int compareResult = compareVersions(minVersion, BuildConfig.VERSION_NAME);

                    if (compareResult > 0) {
                        startActivity(new Intent(BrandingActivity.this, UpdateAppActivity.class));
                        // The splash is closed after the update screen starts, and getBrands is
                        // never reached, so nothing else is synced.
                        finishApp(true);
                    } else {
                        // An id of 0 is treated as "no city chosen yet", and the first city in the
                        // response becomes the selection; an empty list leaves it unchanged.
                        if (mPreference.getSelectedCity().getId() == 0) {
                            List<CityItem> cityItems = response.body().getData();
                            if (!cityItems.isEmpty()) {
                                mPreference.setSelectedCity(cityItems.get(0));
                            }
                        }
                        // Phone and working-hour data go into static fields that other screens
                        // read, and are set before the remaining steps run.
                        StaticVariables.globalCountryPhones = citiesModel.getCountryPhones();
                        StaticVariables.globalWorkingHours = citiesModel.getWorkingHours();
                        getBrands();
                    }
                } else {
                    showErrorDialog();
                }
            }

            @Override
            public void onFailure(@NonNull Call<CitiesModel> call, @NonNull Throwable t) {
                showErrorDialog();
            }
        });
    }

    /**
     * Second link, started only by a successful cities response. Like every later step, it checks
     * connectivity again because the network may drop between requests.
     */
    private void getBrands() {
        if (!NetworkUtil.isConnected(this)) {
            showErrorDialog();
            return;
        }

        NetworkUtil.enqueueCall(mApis.getBrands(), new Callback<ListResponse<Brand>>() {
            @Override
            public void onResponse(@NonNull Call<ListResponse<Brand>> call, @NonNull Response<ListResponse<Brand>> response) {
                // A body is accepted only when it is non-null and its own status flag reports
                // success; an HTTP response with a failing status also leads to the retry dialog.
                if (response.body() != null && response.body().statusSuccess()) {
                    binding.verticalProgressbar.setProgress(30);
                    mDbViewModel.insertBrands(response.body().getResult());
                    getReasons();
                } else {
                    showErrorDialog();
                }
            }

            @Override
            public void onFailure(@NonNull Call<ListResponse<Brand>> call, @NonNull Throwable t) {
                showErrorDialog();
            }
        });
    }


    private void getReasons() {
        if (!NetworkUtil.isConnected(this)) {
            showErrorDialog();
            return;
        }

        NetworkUtil.enqueueCall(mApis.getReasons(), new Callback<ListResponse<TagItem>>() {
            @Override
            public void onResponse(@NonNull Call<ListResponse<TagItem>> call, @NonNull Response<ListResponse<TagItem>> response) {
                if (response.body() != null && response.body().statusSuccess()) {
                    binding.verticalProgressbar.setProgress(50);
                    mDbViewModel.insertTagItems(response.body().getResult());
                    getTagGroups();
                } else {
                    showErrorDialog();
                }
            }

            @Override
            public void onFailure(@NonNull Call<ListResponse<TagItem>> call, @NonNull Throwable t) {
                showErrorDialog();
            }
        });
    }

    /**
     * Every group in the response is tagged as a regular group, and its tag items are linked back
     * to it through their group id.
     */
    private void getTagGroups() {
        if (!NetworkUtil.isConnected(this)) {
            showErrorDialog();
            return;
        }

        NetworkUtil.enqueueCall(mApis.getTagGroups(), new Callback<ListResponse<TagGroupItem>>() {
            @Override
            public void onResponse(@NonNull Call<ListResponse<TagGroupItem>> call, @NonNull Response<ListResponse<TagGroupItem>> response) {
                if (response.body() != null && response.body().statusSuccess()) {
                    binding.verticalProgressbar.setProgress(70);
                    ArrayList<TagGroupItem> filterItems = new ArrayList<>();
                    ArrayList<TagItem> tagItems = new ArrayList<>();

                    for (TagGroupItem tagGroupItem : response.body().getResult()) {
                        tagGroupItem.setType(TagGroupType.GROUP);
                        // Groups without tag items are not inserted, but the stored tag items of
                        // every group, empty or not, are deleted.
                        if (tagGroupItem.getTagItems().size() > 0) {
                            filterItems.add(tagGroupItem);
                            for (TagItem tagItem : tagGroupItem.getTagItems()) {
                                tagItem.setTagGroupId(tagGroupItem.getId());
                                tagItems.add(tagItem);
                            }
                        }
                        mDbViewModel.deleteTagItems(tagGroupItem.getId());
                    }

                    // Groups and their items are inserted in two batch calls after the loop,
                    // rather than one call per group.
                    mDbViewModel.insertTagGroups(filterItems);
                    mDbViewModel.insertTagItems(tagItems);
                    getSpecialTagGroups();
                } else {
                    showErrorDialog();
                }
            }

            @Override
            public void onFailure(@NonNull Call<ListResponse<TagGroupItem>> call, @NonNull Throwable t) {
                showErrorDialog();
            }
        });
    }


    /**
     * Fetches one extra group, stored with the SPECIAL type next to the regular groups.
     */
    private void getSpecialTagGroups() {
        if (!NetworkUtil.isConnected(this)) {
            showErrorDialog();
            return;
        }

        NetworkUtil.enqueueCall(mApis.getSpecialGroup(), new Callback<ObjectResponse<TagGroupItem>>() {
            @Override
            public void onResponse(@NonNull Call<ObjectResponse<TagGroupItem>> call, @NonNull Response<ObjectResponse<TagGroupItem>> response) {
                if (response.body() != null && response.body().statusSuccess()) {
                    binding.verticalProgressbar.setProgress(80);
                    TagGroupItem tagGroupItem = response.body().getResult();

                    ArrayList<TagItem> tagItems = new ArrayList<>();

                    // Offset the id so the special group does not collide with regular tag groups
                    tagGroupItem.setId(tagGroupItem.getId() + 100);
                    tagGroupItem.setType(TagGroupType.SPECIAL);
                    for (TagItem tagItem : tagGroupItem.getTagItems()) {
                        // Items point to the offset id, so a server id of 3 is stored as 103 on
                        // both the group and its items.
                        tagItem.setTagGroupId(tagGroupItem.getId());
                        tagItems.add(tagItem);
                    }
                    mDbViewModel.insertTagGroup(tagGroupItem);
                    mDbViewModel.insertTagItems(tagItems);
                    getCategories();
                } else {
                    showErrorDialog();
                }
            }

            @Override
            public void onFailure(@NonNull Call<ObjectResponse<TagGroupItem>> call, @NonNull Throwable t) {
                showErrorDialog();
            }
        });
    }

    /**
     * Last link of the chain; only its success leads to the home screen.
     */
    private void getCategories() {
        if (!NetworkUtil.isConnected(this)) {
            showErrorDialog();
            return;
        }
        NetworkUtil.enqueueCall(mApis.getCategories(), new Callback<ListResponse<Category>>() {
            @Override
            public void onResponse(@NonNull Call<ListResponse<Category>> call, @NonNull Response<ListResponse<Category>> response) {
                if (response.body() == null || !response.body().statusSuccess()) {
                    showErrorDialog();
                    return;
                }
                binding.verticalProgressbar.setProgress(90);
                // The result is copied into a new list, which the deferred insert on the
                // background scheduler then uses.
                ArrayList<Category> categories = new ArrayList<>(response.body().getResult());
                // All categories are deleted before the new list is inserted, so the table holds
                // only this response. Each step waits 300 ms, and the home screen opens only after
                // the insert, back on the main thread.
                Completable.fromAction(() -> mDbViewModel.deleteAllCategories())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.single())
                        .delay(300, TimeUnit.MILLISECONDS)
                        .andThen(Completable.fromAction(() ->
                                mDbViewModel.insertCategories(categories)))
                        .delay(300, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .andThen(Completable.fromAction(() -> {
                            binding.verticalProgressbar.setProgress(100);
                            mPreference.setSplashShown(true);
                            // finishApp(false) opens HomeActivity only when the screen has not
                            // been closed during the two 300 ms delays.
                            finishApp(false);
                        }))
                        .subscribe();


            }

            @Override
            public void onFailure(@NonNull Call<ListResponse<Category>> call, @NonNull Throwable t) {
                Log.d("TAG_error", "onFailure: " + t.getMessage());
                showErrorDialog();
            }
        });
    }


    private void showErrorDialog() {
        // Network callbacks can arrive after the activity is closed or destroyed, and no dialog may
        // be shown then.
        if (isDestroyed() || isFinishing()) return;
        // The progress animation is hidden while the dialog is up; retry shows it again in
        // getCities.
        binding.progressAnimation.setVisibility(View.GONE);
        DialogUtils.showOkCancelDialog(
                BrandingActivity.this,
                getString(R.string.warning),
                getString(R.string.msg_error_connection),
                getString(R.string.retry),
                new DialogUtils.DialogListener() {
                    @Override
                    public void onOkClick() {
                        // Retry restarts from cities, so every step runs again, including the
                        // version check.
                        getCities();
                    }

                    @Override
                    public void onCancelClick() {
                        // Cancel closes the splash without opening the home screen.
                        finishApp(true);
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // Back does not call the superclass, so the splash closes only after the user confirms the
        // exit dialog; cancelling leaves the loading running.
        DialogUtils.showOkCancelDialog(
                this,
                getString(R.string.warning),
                getString(R.string.want_to_exit),
                getString(R.string.yes), new DialogUtils.DialogListener() {
                    @Override
                    public void onOkClick() {
                        finishApp(true);
                    }

                    @Override
                    public void onCancelClick() {
                    }
                });
    }

    /**
     * true just closes this screen, and the loading not yet started stays unstarted. false marks
     * the splash as shown and opens HomeActivity with the "splash" extra, unless the screen was
     * closed meanwhile.
     */
    public void finishApp(boolean finish) {
        if (finish) {
            handler.removeCallbacksAndMessages(null);
            this.finish();
        } else if (!isFinishing()) {
            mPreference.setSplashShown(true);
            Intent intent = new Intent(this, HomeActivity.class);
            intent.putExtra("splash", true);
            startActivity(intent);
            finish();
            // Replaces the default activity transition with a fade for the move to the home
            // screen.
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
    }
    /**
     * Compares dot-separated numeric versions part by part and returns -1, 0 or 1 as version1 is
     * lower, equal or higher. For example, "1.10" against "1.9" returns 1 because 10 > 9, not text
     * order. A part that is not a plain integer, such as "2-beta", makes Integer.parseInt throw
     * NumberFormatException.
     */
    public int compareVersions(String version1, String version2) {
        String[] parts1 = version1.split("\\.");
        String[] parts2 = version2.split("\\.");

        // Missing trailing parts count as 0, so "1.2" and "1.2.0" compare as equal.
        int length = Math.max(parts1.length, parts2.length);

        for (int i = 0; i < length; i++) {
            int v1 = i < parts1.length ? Integer.parseInt(parts1[i]) : 0;
            int v2 = i < parts2.length ? Integer.parseInt(parts2[i]) : 0;

            if (v1 < v2) {
                return -1;
            } else if (v1 > v2) {
                return 1;
            }
        }

        return 0; // Versions are equal
    }
}
