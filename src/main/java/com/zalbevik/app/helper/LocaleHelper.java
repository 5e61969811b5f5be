package com.zalbevik.app.helper;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.zalbevik.app.utils.AppConstants;
import com.zalbevik.app.utils.PreferenceUtil;

import java.util.Locale;

/**
 * Applies the language kept in PreferenceUtil ("tm" or "ru") to a context's resources. Android has
 * no "tm" resources, so that language falls back to the default ones.
 */
public class LocaleHelper {

    /**
     * Wraps a base context in the saved language. Used from attachBaseContext.
     */
    public static Context onAttach(Context context) {
        return setLocale(context, getLanguage(context));
    }

    public static Context onCreate(Context context, String defaultLanguage) {
        String lang = new PreferenceUtil(context).getLanguage();
        return setLocale(context, lang.equals("") ? defaultLanguage : lang);
    }

    /**
     * The saved language, or "tm" when none is saved yet.
     */
    public static String getLanguage(Context context) {
        String lang = new PreferenceUtil(context).getLanguage();
        return lang.equals("") ? AppConstants.LANG_TM : lang;
    }

    /**
     * Saves the language, applies it to this context's resources and returns a context configured
     * with it.
     */
    public static Context setLocale(Context context, String language) {
        new PreferenceUtil(context).setLanguage(language);

        Locale locale = new Locale(language);
        Locale.setDefault(locale);

        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return context.createConfigurationContext(configuration);
    }
}
