/*
 * Retrofit callback for a user-sync request tied to a BaseActivity. If the activity is still
 * alive, every outcome clears the token-refreshing flag and dismisses the progress dialog. A
 * successful body records the current time as the sync date. An unsuccessful body shows a toast
 * and logs the user out. A null body or a network failure does nothing more.
 */
package com.zalbevik.app.base;

import androidx.annotation.NonNull;

import com.zalbevik.app.R;
import com.zalbevik.app.model.general.User;
import com.zalbevik.app.model.response.ObjectResponse;
import com.zalbevik.app.utils.AppUtils;
import com.zalbevik.app.utils.DialogUtils;

import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class UserSyncCallback implements Callback<ObjectResponse<User>> {
    /**
     * Held strongly until the request completes.
     */
    final BaseActivity baseActivity;

    UserSyncCallback(final BaseActivity activity) {
        baseActivity = activity;
    }

    @Override
    public void onResponse(@NonNull Call<ObjectResponse<User>> call,
                           @NonNull Response<ObjectResponse<User>> response) {
        // A destroyed activity gets no preference writes, dialog calls or toasts.
        if (baseActivity.isDestroyed()) return;
        baseActivity.mPreference.setTokenRefreshing(false);
        if (baseActivity.progressDialog != null) baseActivity.progressDialog.dismiss();
        // A null body (an error status) returns here, after the flag is cleared and the dialog
        // dismissed.
        if (response.body() == null) return;
        if (response.body().statusSuccess()) {
            // Stored as milliseconds since the epoch.
            baseActivity.mPreference.setSyncDate(Calendar.getInstance().getTimeInMillis());
        } else {
            DialogUtils.showToast(baseActivity, baseActivity.getString(R.string.can_not_get_data));
            AppUtils.logoutUser(baseActivity);
        }
    }

    @Override
    public void onFailure(@NonNull Call<ObjectResponse<User>> call, @NonNull Throwable t) {
        if (baseActivity.isDestroyed()) return;
        baseActivity.mPreference.setTokenRefreshing(false);
        if (baseActivity.progressDialog != null) baseActivity.progressDialog.dismiss();
    }
}
