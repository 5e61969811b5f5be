/*
 * Holds app-wide state: a stored Intent and a connectivity flag. The flag is set once in onCreate
 * from NetworkUtil and changes after that only through setConnected. The isConnected overloads
 * read that flag and, when it is false, can also show a no-network toast or snackbar. The class
 * applies the saved language to the base context and again on create. On every configuration
 * change it reapplies the language and picks the AppCompat night mode from the stored theme
 * preference.
 */
package com.zalbevik.app.base;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDexApplication;

import com.zalbevik.app.helper.LocaleHelper;
import com.zalbevik.app.network.NetworkUtil;
import com.zalbevik.app.utils.AppConstants;
import com.zalbevik.app.utils.DialogUtils;
import com.zalbevik.app.utils.PreferenceUtil;

public class AppController extends MultiDexApplication {

    private Intent intent;
    /**
     * Stays false until onCreate takes a snapshot; the code here never refreshes it on its own.
     */
    private boolean connected;

    public Intent getIntent() {
        return intent;
    }

    public void setIntent(Intent intent) {
        this.intent = intent;
    }

    public boolean isConnected() {
        return connected;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleHelper.onAttach(base));
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LocaleHelper.onCreate(this, LocaleHelper.getLanguage(this));
        // Starts as dark, so in the follow-system branch a uiMode whose night bits are neither YES
        // nor NO (undefined) matches no case and stays dark.
        int mode = AppCompatDelegate.MODE_NIGHT_YES;
        final int darkTheme = new PreferenceUtil(this).getDarkTheme();
        // Stored theme setting: 1 = always dark, 2 = follow the system, anything else = light
        if (darkTheme == AppConstants.THEME_DARK) {
            mode = AppCompatDelegate.MODE_NIGHT_YES;
        } else if (darkTheme == AppConstants.THEME_SYSTEM) {
            // Masking keeps only the night bits of uiMode and drops the other UI mode flags.
            switch (newConfig.uiMode & Configuration.UI_MODE_NIGHT_MASK) {
                case Configuration.UI_MODE_NIGHT_YES:
                    mode = AppCompatDelegate.MODE_NIGHT_YES;
                    break;
                case Configuration.UI_MODE_NIGHT_NO:
                    mode = AppCompatDelegate.MODE_NIGHT_NO;
                    break;
            }
        } else {
            mode = AppCompatDelegate.MODE_NIGHT_NO;
        }
        // Sets the process-wide default that AppCompat activities use.
        AppCompatDelegate.setDefaultNightMode(mode);
    }

    /**
     * Shows the toast only when both disconnected and asked to; it returns the flag either way.
     */
    public boolean isConnected(boolean toast) {
        if (!connected && toast) {
            DialogUtils.showNoNetworkToast(this);
        }
        return connected;
    }

    public boolean isConnected(View view) {
        if (!connected)
            DialogUtils.showNoNetworkSnackBar(view);
        return connected;
    }

    public boolean isConnected(View view, View.OnClickListener listener) {
        if (!connected)
            DialogUtils.showNoNetworkSnackBar(view, listener);
        return connected;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LocaleHelper.setLocale(this, LocaleHelper.getLanguage(this));
        setConnected(NetworkUtil.isConnected(this));
    }
}
