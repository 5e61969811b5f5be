/*
 * Persists session, sync and UI settings in the private "market" SharedPreferences file. Typed
 * save overloads write through an editor with apply. The matching getters return "", false, 0 or
 * 0L when a key was never written. Lists and model objects are stored as Gson JSON strings and
 * read back through the string getter; an empty string becomes a fresh empty object or list.
 * logout rewrites the session-related keys and leaves the others in place.
 */
package com.zalbevik.app.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.zalbevik.app.model.general.ProfileItem;
import com.zalbevik.app.model.general.User;
import com.zalbevik.app.model.general.cities.CityItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PreferenceUtil {

    /**
     * Separate PreferenceUtil instances open this same file and see each other's writes.
     */
    private final static String SHARED_PREF_NAME = "market";
    private final static String ACCESS_TOKEN = "access_token";
    private final static String REFRESH_ACCESS_TOKEN = "refresh_access_token";
    private final static String SEARCH_HISTORY = "search_history";
    private final static String SPLASH_SHOWN = "splash_shown";
    private final static String LANG = "lang";
    private final static String MAIN_LANG = "main_lang";
    private final static String IS_LOGGED_IN = "is_logged";
    private final static String DEVICE_TOKEN = "device_token";
    private final static String DEVICE_ID = "device_id";
    private final static String FIRST_OPEN = "first_open";
    private final static String APP_VERSION = "app_version";
    private final static String CATEGORY_SELECTION = "category_selection";
    private final static String DARK_THEME = "dark_theme";
    private final static String SELECTED_CITY = "selected_city";
    private final static String DEFAULT_ADDRESS_ID = "default_address_id";
    private final static String SYNC_DATE = "sync_date";
    private final static String SYNC_BANNERS_DATE = "sync_banners_date";
    private final static String SYNC_BRAND_DATE = "sync_brand_data";
    private final static String SYNC_CATEGORY_DATE = "sync_category_data";
    private final static String SYNC_SLIDER_DATE = "sync_slider_data";
    private final static String SYNC_PERIOD = "sync_period";
    private final static String USER_DATA = "user_data";
    private final static String PROFILE_DATA = "profile_data";
    private final static String IS_REFRESHING = "is_refreshing";
    private final static String CATEGORY_ID_SELECTED = "category_id_selected";
    private final static String VIEW_TYPE = "view_type";
    private final static String SYNC_STORE_BANNERS_DATE = "sync_store_banners_date";

    private final SharedPreferences mSpref;

    /**
     * apply updates the in-memory values at once and writes to disk in the background, so a get
     * right after a save already sees the new value.
     */
    private void save(String key, String value) {
        SharedPreferences.Editor editor = mSpref.edit();
        editor.putString(key, value);
        editor.apply();
    }

    private void save(String key, boolean value) {
        SharedPreferences.Editor editor = mSpref.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    private void save(String key, int value) {
        SharedPreferences.Editor editor = mSpref.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    private void save(String key, long value) {
        SharedPreferences.Editor editor = mSpref.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    /**
     * The contains check plus the default means a missing key gives "" rather than null. A key
     * stored with another type would make the typed getter throw ClassCastException.
     */
    private String getStringValue(String key) {
        String value = "";
        if (mSpref.contains(key))
            value = mSpref.getString(key, "");
        return value;
    }

    private boolean getBooleanValue(String key) {
        boolean value = false;
        if (mSpref.contains(key))
            value = mSpref.getBoolean(key, false);
        return value;
    }

    private long getLongValue(String key) {
        long value = 0L;
        if (mSpref.contains(key))
            value = mSpref.getLong(key, 0L);
        return value;
    }

    private int getIntValue(String key) {
        int value = 0;
        if (mSpref.contains(key))
            value = mSpref.getInt(key, 0);
        return value;
    }

    public PreferenceUtil(Context context) {
        this.mSpref = context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
    }

    public boolean isLoggedIn() {
        return getBooleanValue(IS_LOGGED_IN);
    }

    public int getViewType() {
        return getIntValue(VIEW_TYPE);
    }

    public String getDeviceToken() {
        return getStringValue(DEVICE_TOKEN);
    }

    public String getDeviceId() {
        return getStringValue(DEVICE_ID);
    }

    public void setDeviceToken(String deviceToken) {
        save(DEVICE_TOKEN, deviceToken);
    }

    public void setDeviceId(String deviceId) {
        save(DEVICE_ID, deviceId);
    }

    public void setAccessToken(String accessToken) {
        save(ACCESS_TOKEN, accessToken);
    }

    public String getAccessToken() {
        return getStringValue(ACCESS_TOKEN);
    }

    public void setRefreshToken(String refreshToken) {
        save(REFRESH_ACCESS_TOKEN, refreshToken);
    }

    public String getRefreshToken() {
        return getStringValue(REFRESH_ACCESS_TOKEN);
    }

    public String getLanguage() {
        return getStringValue(LANG);
    }

    public void setSyncPeriod(int period) {
        save(SYNC_PERIOD, period);
    }

    public int getSyncPeriod() {
        return getIntValue(SYNC_PERIOD);
    }

    public long getBrandSyncDate() {
        return getLongValue(SYNC_BRAND_DATE);
    }

    public void setBrandSyncDate(long date) {
        save(SYNC_BRAND_DATE, date);
    }

    public long getCategorySyncDate() {
        return getLongValue(SYNC_CATEGORY_DATE);
    }

    public void setCategorySyncDate(long date) {
        save(SYNC_CATEGORY_DATE, date);
    }

    public long getSliderSyncDate() {
        return getLongValue(SYNC_SLIDER_DATE);
    }

    public void setSliderSyncDate(long date) {
        save(SYNC_SLIDER_DATE, date);
    }

    /**
     * isStore picks the store banners key, so the two banner dates are tracked separately; false
     * reads sync_banners_date.
     */
    public long getBannersSyncDate(boolean isStore) {
        return getLongValue(isStore ? SYNC_STORE_BANNERS_DATE : SYNC_BANNERS_DATE);
    }

    public void setBannersSyncDate(long date, boolean isStore) {
        save(isStore ? SYNC_STORE_BANNERS_DATE : SYNC_BANNERS_DATE, date);
    }

    public long getSyncDate() {
        return getLongValue(SYNC_DATE);
    }

    public void setSyncDate(long date) {
        save(SYNC_DATE, date);
    }

    public boolean isMainLang() {
        return getBooleanValue(MAIN_LANG);
    }

    public void setMainLang(boolean isMainLang) {
        save(MAIN_LANG, isMainLang);
    }

    public void setLanguage(String language) {
        save(LANG, language);
    }

    public void setLoggedIn(boolean loggedIn) {
        save(IS_LOGGED_IN, loggedIn);
    }

    /**
     * Resets the profile, user, default address, sync date and period, both tokens, the refreshing
     * and logged-in flags, device token and id, and search history. Language, dark theme, the
     * splash and first-open flags, app version, selected city, category selections, view type and
     * the brand, category, slider and banner sync dates keep their values.
     */
    void logout() {
        // Serializing new objects leaves non-empty JSON strings, so later getProfileData and
        // getUserData deserialize these defaults instead of taking the empty-string branch.
        setProfileData(new ProfileItem());
        setUserData(new User());
        setDefaultAddressId(0);
        setSyncDate(0);
        setSyncPeriod(0);
        setAccessToken("");
        setRefreshToken("");
        setTokenRefreshing(false);
        setLoggedIn(false);
        setDeviceToken("");
        setDeviceId("");
        // An empty list serializes to "[]", which getSearchHistory parses back to an empty list.
        setSearchHistory(new ArrayList<>());
    }

    public int getVersion() {
        return getIntValue(APP_VERSION);
    }

    public void setVersion(int version) {
        save(APP_VERSION, version);
    }

    public List<String> getSearchHistory() {
        Gson gson = new Gson();
        String json = getStringValue(SEARCH_HISTORY);
        // History that was never written comes back as an empty list rather than null.
        if (json.isEmpty())
            return new ArrayList<>();
        // Arrays.asList is fixed-size; copying it into an ArrayList lets callers add and remove
        // entries before saving with setSearchHistory.
        return new ArrayList<>(Arrays.asList(gson.fromJson(json, String[].class)));
    }

    /**
     * The whole list is rewritten as one JSON array string on every call.
     */
    public void setSearchHistory(List<String> list) {
        Gson gson = new Gson();
        String json = gson.toJson(list);
        save(SEARCH_HISTORY, json);
    }

    public void setDefaultAddressId(int addressId) {
        save(DEFAULT_ADDRESS_ID, addressId);
    }

    public int getDefaultAddressId() {
        return getIntValue(DEFAULT_ADDRESS_ID);
    }

    /**
     * The flag is persisted with the other keys, and logout sets it back to false.
     */
    public boolean isTokenRefreshing() {
        return getBooleanValue(IS_REFRESHING);
    }

    public void setTokenRefreshing(boolean isRefreshing) {
        save(IS_REFRESHING, isRefreshing);
    }

    /**
     * Gson turns a null user into the text "null", which getUserData then reads back as null
     * rather than an empty User.
     */
    public void setUserData(User user) {
        Gson gson = new Gson();
        String json = gson.toJson(user);
        save(USER_DATA, json);
    }

    public User getUserData() {
        Gson gson = new Gson();
        String json = getStringValue(USER_DATA);
        // Data that was never saved yields a new empty User, so callers need no null check in that
        // case.
        if (json.isEmpty())
            return new User();
        return gson.fromJson(json, User.class);
    }

    public void setProfileData(ProfileItem profileItem) {
        Gson gson = new Gson();
        String json = gson.toJson(profileItem);
        save(PROFILE_DATA, json);
    }

    public ProfileItem getProfileData() {
        Gson gson = new Gson();
        String json = getStringValue(PROFILE_DATA);
        if (json.isEmpty())
            return new ProfileItem();
        return gson.fromJson(json, ProfileItem.class);
    }

    public boolean isSplashShown() {
        return getBooleanValue(SPLASH_SHOWN);
    }

    public void setSplashShown(boolean splashShown) {
        save(SPLASH_SHOWN, splashShown);
    }

    public void setCategorySelection(int val) {
        save(CATEGORY_SELECTION, val);
    }

    public int getCategorySelection() {
        return getIntValue(CATEGORY_SELECTION);
    }

    public void setCategoryIdSelected(int val) {
        save(CATEGORY_ID_SELECTED, val);
    }

    public int getCategoryIdSelected() {
        return getIntValue(CATEGORY_ID_SELECTED);
    }

    public void setFirstOpen(boolean firstOpen) {
        save(FIRST_OPEN, firstOpen);
    }

    public boolean isFirstOpen() {
        return getBooleanValue(FIRST_OPEN);
    }

    /**
     * Same JSON pattern as the user data; a city that was never saved comes back as a new
     * CityItem.
     */
    public CityItem getSelectedCity() {
        Gson gson = new Gson();
        String json = getStringValue(SELECTED_CITY);
        if (json.isEmpty())
            return new CityItem();
        return gson.fromJson(json, CityItem.class);
    }

    public void setSelectedCity(CityItem cityItem) {
        Gson gson = new Gson();
        String json = gson.toJson(cityItem);
        save(SELECTED_CITY, json);
    }

    public void setDarkTheme(int val) {
        save(DARK_THEME, val);
    }

    public int getDarkTheme() {
        return getIntValue(DARK_THEME);
    }
}
