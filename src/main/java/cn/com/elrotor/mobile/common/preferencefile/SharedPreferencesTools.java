/*
 * Reads and writes the app's key-value state in two Android SharedPreferences files, opening the
 * file again on every call instead of keeping a field. Most helpers build the stored key by
 * joining a fixed prefix with a caller-given id, so many per-item flags live side by side in one
 * file. Many public methods are plain aliases that delegate to a single underlying reader or
 * writer. Beware the overloads: getString(key) reads the user file, while getString(key, default)
 * and saveString(key, value) use the general file. Writes go through apply, except clearUserInfo,
 * which uses commit.
 */
package cn.com.elrotor.mobile.common.preferencefile;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import cn.com.elrotor.composebase.ComposeBaseApplication;

/**
 * The app's stored settings and state. The logged-in user lives in the "USERINFO" file (written by
 * UserSocialLoginModel.saveUserInfo); everything else in the "APP_PREFERENCES" file. All methods
 * need ComposeBaseApplication.instance to be set.
 */
public class SharedPreferencesTools {
    /**
     * Every key constant in this class names an entry in this file; only getUserInfo,
     * clearUserInfo and saveRegisterInfo touch the user file.
     */
    public static final String PREF_FILE_NAME = "APP_PREFERENCES";
    public static final String USER_INFO_FILE_NAME = "USERINFO";

    /**
     * Prefixes are joined with a caller value to form the real key, so isFirstShow(ctx, "home")
     * reads "first_show_home".
     */
    private static final String FIRST_SHOW_PREFIX = "first_show_";
    private static final String REFRESH_BG_KEY = "refresh_bg";
    private static final String UID_COMMENT_KEY = "uid_comment";
    private static final String RECORD_MAX_DURATION_KEY = "record_max_duration";
    private static final String VIDEO_MAX_SIZE_KEY = "video_max_size";
    private static final String NEWS_TOP_BG_KEY = "news_top_bg";
    private static final String ALLOW_SCHEME_KEY = "allow_scheme";
    private static final String ALLOW_SCHEME_TOAST_KEY = "allow_scheme_toast";
    private static final String HUODONG_KEY = "huodong";
    private static final String WELCOME_AD_TIME_KEY = "welcome_ad_time";
    private static final String WELCOME_SHOW_TIME_KEY = "welcome_show_time";
    private static final String AD_PAGE_CLOSED_TIME_KEY = "ad_page_closed_time";
    private static final String BIG_SCREEN_KEY = "big_screen_enabled";
    private static final String LAB_KEY = "lab_enabled";
    /**
     * Keeps common data apart from plain keys: setCommonDataString("x", v) stores "common_data_x",
     * which getString("x", d) does not see.
     */
    private static final String COMMON_DATA_PREFIX = "common_data_";

    /** Display time of a welcome page without video, in milliseconds, until the server sets one. */
    public static final long DEFAULT_WELCOME_SHOW_TIME = 3000L;

    /**
     * Android caches the SharedPreferences object per file name, so fetching it on each call
     * returns the same instance; a null instance makes this throw.
     */
    private static SharedPreferences preferences() {
        return ComposeBaseApplication.instance.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);
    }

    private static SharedPreferences userInfo() {
        return ComposeBaseApplication.instance.getSharedPreferences(USER_INFO_FILE_NAME, Context.MODE_PRIVATE);
    }

    // ---- plain values ----

    public static boolean getBoolean(String key, boolean defaultValue) {
        // Android throws ClassCastException if the key already holds a value of another type,
        // which matters because callers pass raw keys into one shared file.
        return preferences().getBoolean(key, defaultValue);
    }

    public static boolean getPreference(String key, boolean defaultValue) {
        return getBoolean(key, defaultValue);
    }

    public static boolean getBooleanValue(String key, boolean defaultValue) {
        return getBoolean(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        // apply updates the in-memory map at once, so a read right after sees the value; the disk
        // write happens later and reports no failure.
        preferences().edit().putBoolean(key, value).apply();
    }

    public static void setBoolean(String key, boolean value) {
        putBoolean(key, value);
    }

    public static String getString(String key, String defaultValue) {
        return preferences().getString(key, defaultValue);
    }

    public static void putString(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }

    public static long getLong(String key, long defaultValue) {
        return preferences().getLong(key, defaultValue);
    }

    public static void putLong(String key, long value) {
        preferences().edit().putLong(key, value).apply();
    }

    /** Security-related values (such as the saved crash log under "exception"). */
    public static String getWXSecurity(String key, String defaultValue) {
        // Uses the same file and key space as getString with no prefix, so "exception" here and
        // getString("exception", d) are the same entry.
        return getString(key, defaultValue);
    }

    public static void setWXSecurity(String key, String value) {
        putString(key, value);
    }

    public static String getCommonDataString(String key, String defaultValue) {
        return getString(COMMON_DATA_PREFIX + key, defaultValue);
    }

    public static void setCommonDataString(String key, String value) {
        putString(COMMON_DATA_PREFIX + key, value);
    }

    // ---- user ----

    /** A field of the logged-in user ("uid", "oauth_token", "nickname", ...), "" when absent. */
    public static String getUserInfo(String key) {
        // Reads the user file, not APP_PREFERENCES, and never returns null because the default is
        // "".
        return userInfo().getString(key, "");
    }

    /** Logged in means an oauth token is stored. */
    public static boolean isLogin() {
        // An absent or empty token both count as logged out.
        return !TextUtils.isEmpty(getUserInfo("oauth_token"));
    }

    public static void clearUserInfo(Context context) {
        // commit writes synchronously and blocks until the file is saved. It clears every key in
        // the user file, including the name and phone from saveRegisterInfo, but nothing in
        // APP_PREFERENCES.
        context.getSharedPreferences(USER_INFO_FILE_NAME, Context.MODE_PRIVATE).edit().clear().commit();
    }

    // ---- network parameters ----

    /**
     * The common request parameters the network layer reports at start; null values are not
     * stored.
     */
    public static void saveAppParams(String externalSharedProterties, String chanel, String source, String siteid,
                                     String product, String appKey, String version, String phoneMessage,
                                     String identification, String latitude, String longitude, String city,
                                     String address) {
        // All values share one editor and one apply, so they are saved together.
        SharedPreferences.Editor editor = preferences().edit();
        // Keys are stored exactly as spelled here, so any reader must use the same literal
        // strings.
        putIfNotNull(editor, "externalSharedProterties", externalSharedProterties);
        putIfNotNull(editor, "chanel", chanel);
        putIfNotNull(editor, "source", source);
        putIfNotNull(editor, "siteid", siteid);
        putIfNotNull(editor, "product", product);
        putIfNotNull(editor, "appKey", appKey);
        putIfNotNull(editor, "version", version);
        putIfNotNull(editor, "phoneMessage", phoneMessage);
        putIfNotNull(editor, "identification", identification);
        putIfNotNull(editor, "latitude", latitude);
        putIfNotNull(editor, "longitude", longitude);
        putIfNotNull(editor, "city", city);
        putIfNotNull(editor, "address", address);
        editor.apply();
    }

    /**
     * Skipping null keeps the earlier value: if city was "A" and a later call passes null, "A"
     * stays.
     */
    private static void putIfNotNull(SharedPreferences.Editor editor, String key, String value) {
        if (value != null) {
            editor.putString(key, value);
        }
    }

    // ---- settings ----

    /** The "lab" switch of the settings page. */
    public static boolean isLabEnabled() {
        return getBoolean(LAB_KEY, false);
    }

    public static void setLabEnabled(boolean enabled) {
        putBoolean(LAB_KEY, enabled);
    }

    /** The setting the network layer asks for: the settings page's lab switch. */
    public static boolean isSettingEnabled() {
        // Delegates to the lab switch, so setLabEnabled changes what this returns.
        return isLabEnabled();
    }

    /** Big-screen (tablet) mode. */
    public static boolean isBigScreenEnabled() {
        return getBoolean(BIG_SCREEN_KEY, false);
    }

    public static void setBigScreenEnabled(boolean enabled) {
        putBoolean(BIG_SCREEN_KEY, enabled);
    }

    /** true until setNotFirstShow(key) has been called. */
    public static boolean isFirstShow(Context context, String key) {
        // Inverts the stored flag: with no entry, getBoolean gives false and this returns true.
        return !getBoolean(FIRST_SHOW_PREFIX + key, false);
    }

    public static void setNotFirstShow(Context context, String key) {
        putBoolean(FIRST_SHOW_PREFIX + key, true);
    }

    // ---- app config ----

    public static void setRefreshBg(Context context, String json) {
        // The JSON is stored as given without parsing; readers get "" when nothing has been saved.
        putString(REFRESH_BG_KEY, json);
    }

    public static String getRefreshBg() {
        return getString(REFRESH_BG_KEY, "");
    }

    public static void setUidComment(Context context, String json) {
        putString(UID_COMMENT_KEY, json);
    }

    public static String getUidComment() {
        return getString(UID_COMMENT_KEY, "");
    }

    public static void setRecordMaxDuration(Integer seconds) {
        // The Integer is unboxed, so a null argument throws NullPointerException before anything
        // is written.
        preferences().edit().putInt(RECORD_MAX_DURATION_KEY, seconds).apply();
    }

    public static int getRecordMaxDuration() {
        // Returns 0 when the server has never set a limit, so callers must treat 0 as unset.
        return preferences().getInt(RECORD_MAX_DURATION_KEY, 0);
    }

    public static void setVideoMaxSize(Integer size) {
        preferences().edit().putInt(VIDEO_MAX_SIZE_KEY, size).apply();
    }

    public static int getVideoMaxSize() {
        return preferences().getInt(VIDEO_MAX_SIZE_KEY, 0);
    }

    /** 上传短视频的 key 前缀（没有存时为空） */
    public static String getShortVideoPrefix() {
        // Read under the literal key "short_video_prefix" rather than a constant.
        return preferences().getString("short_video_prefix", "");
    }

    public static void setNewsTopBg(Context context, String json) {
        putString(NEWS_TOP_BG_KEY, json);
    }

    public static String getNewsTopBg() {
        return getString(NEWS_TOP_BG_KEY, "");
    }

    public static void setAllowScheme(String json) {
        putString(ALLOW_SCHEME_KEY, json);
    }

    public static String getAllowScheme() {
        return getString(ALLOW_SCHEME_KEY, "");
    }

    public static void setAllowSchemeToast(String json) {
        putString(ALLOW_SCHEME_TOAST_KEY, json);
    }

    public static String getAllowSchemeToast() {
        return getString(ALLOW_SCHEME_TOAST_KEY, "");
    }

    public static void setHuodong(Context context, String json) {
        putString(HUODONG_KEY, json);
    }

    public static String getHuodong() {
        return getString(HUODONG_KEY, "");
    }

    // ---- welcome ads ----

    /** When the welcome ads were last synced (ms), 0 before the first sync. */
    public static long getWelcomeAdTime() {
        // A result of 0 means no sync has been stored yet.
        return getLong(WELCOME_AD_TIME_KEY, 0L);
    }

    public static void setWelcomeAdTime(long time) {
        putLong(WELCOME_AD_TIME_KEY, time);
    }

    /** How long a welcome page without video stays, in milliseconds. */
    public static long getWelcomeShowTime() {
        // Falls back to DEFAULT_WELCOME_SHOW_TIME (3000 ms) until setWelcomeShowTime stores a
        // value.
        return getLong(WELCOME_SHOW_TIME_KEY, DEFAULT_WELCOME_SHOW_TIME);
    }

    public static void setWelcomeShowTime(long time) {
        putLong(WELCOME_SHOW_TIME_KEY, time);
    }

    /** Records when the return-from-background ad page (AdActivity) was last closed. */
    public static void onAdPageClosed() {
        // Stores wall-clock time, so changing the device clock shifts the stored value.
        putLong(AD_PAGE_CLOSED_TIME_KEY, System.currentTimeMillis());
    }

    // ---- user actions ----

    private static final String COMMENT_LIKED_PREFIX = "comment_liked_";
    /**
     * Each prefix plus an item id forms one boolean entry, for example "witness_upvoted_7"; the
     * setters only ever store true.
     */
    private static final String WITNESS_UPVOTED_PREFIX = "witness_upvoted_";
    private static final String NEWS_ZAN_PREFIX = "news_zan_";
    private static final String ZAN_PREFIX = "zan_";
    private static final String READ_NEWS_IDS_KEY = "read_news_ids";
    private static final String READ_HISTORY_JSON_KEY = "read_history_json";
    private static final String SEARCH_HISTORY_PREFIX = "search_history_";
    private static final String LOGIN_TIME_KEY = "login_time";
    private static final String REGISTER_TIME_KEY = "register_time";
    private static final String LAST_SYS_MESSAGE_TIME_KEY = "last_sys_message_time";
    private static final String AUTO_UPDATE_KEY = "auto_update_enabled";
    private static final String AI_PUSH_KEY = "ai_push_enabled";
    private static final String JUMP_TO_SECOND_TAB_KEY = "jump_to_second_tab";
    private static final String NOTIFICATION_TIP_CLOSED_PREFIX = "notification_tip_closed_";
    private static final String DEVICE_TOKEN_KEY = "device_token";
    private static final String TTS_VOICER_CODE_KEY = "tts_voicer_code";
    private static final String TTS_VOICER_NAME_KEY = "tts_voicer_name";
    private static final String TTS_VOICER_INDEX_KEY = "tts_voicer_index";

    public static boolean isCommentLiked(Context context, String commentId) {
        // A null commentId is joined as the text "null", so it reads the entry
        // "comment_liked_null".
        return getBoolean(COMMENT_LIKED_PREFIX + commentId, false);
    }

    public static void setCommentLiked(Context context, String commentId) {
        putBoolean(COMMENT_LIKED_PREFIX + commentId, true);
    }

    public static boolean isWitnessUpvoted(String id) {
        return getBoolean(WITNESS_UPVOTED_PREFIX + id, false);
    }

    public static void setWitnessUpvoted(String id) {
        putBoolean(WITNESS_UPVOTED_PREFIX + id, true);
    }

    public static boolean isNewsZan(String newsId) {
        return getBoolean(NEWS_ZAN_PREFIX + newsId, false);
    }

    public static void saveNewsZan(String newsId) {
        putBoolean(NEWS_ZAN_PREFIX + newsId, true);
    }

    /**
     * "zan_" and "news_zan_" are separate key spaces: isZan("5") and isNewsZan("5") read different
     * entries.
     */
    public static boolean isZan(String id) {
        return getBoolean(ZAN_PREFIX + id, false);
    }

    public static void saveZanId(String id) {
        putBoolean(ZAN_PREFIX + id, true);
    }

    /** Remembers that the news item was opened (kept as a comma-separated id list). */
    public static void addReadNewsId(String id) {
        // The list is one comma-separated string, read whole and rewritten whole on each add.
        String ids = getString(READ_NEWS_IDS_KEY, "");
        // Wrapping both sides in commas matches whole ids only: with ids "12,34", id "3" tests
        // ",12,34," for ",3," and finds nothing, while "34" is found and skipped.
        if (!("," + ids + ",").contains("," + id + ",")) {
            // On the first add the stored text is just the id, which avoids a leading comma;
            // "12,34" plus "3" becomes "12,34,3".
            putString(READ_NEWS_IDS_KEY, TextUtils.isEmpty(ids) ? id : ids + "," + id);
        }
    }

    public static String getReadHistoryJson() {
        return getString(READ_HISTORY_JSON_KEY, "");
    }

    public static void setReadHistoryJson(String json) {
        putString(READ_HISTORY_JSON_KEY, json);
    }

    /** The search keywords of one search type, newest as stored by the caller. */
    public static java.util.List<String> getSearchHistory(String searchType) {
        // Each search type has its own key, so clearing one type leaves the others alone.
        String json = getString(SEARCH_HISTORY_PREFIX + searchType, "");
        java.util.List<String> list = null;
        if (!TextUtils.isEmpty(json)) {
            // Gson throws JsonSyntaxException if the stored text is not a JSON array of strings.
            list = new com.google.gson.Gson().fromJson(json,
                    new com.google.gson.reflect.TypeToken<java.util.List<String>>() {
                    }.getType());
        }
        // Gson can return null, for example for the text "null"; a new empty list is returned
        // instead and nothing is stored.
        return list != null ? list : new java.util.ArrayList<String>();
    }

    /** 用户常看的频道（搜索页据此显示常看频道与推荐服务），未存过时为空 */
    public static java.util.List<cn.com.elrotor.mobile.common.beans.OftenChannel> getOftenChannels() {
        // Uses the literal key "often_channels" and parses it the same way as getSearchHistory.
        String json = getString("often_channels", "");
        java.util.List<cn.com.elrotor.mobile.common.beans.OftenChannel> list = null;
        if (!TextUtils.isEmpty(json)) {
            list = new com.google.gson.Gson().fromJson(json,
                    new com.google.gson.reflect.TypeToken<java.util.List<cn.com.elrotor.mobile.common.beans.OftenChannel>>() {
                    }.getType());
        }
        return list != null ? list : new java.util.ArrayList<cn.com.elrotor.mobile.common.beans.OftenChannel>();
    }

    public static void saveSearchHistory(String searchType, String json) {
        // The caller's JSON is stored unchecked, so it must be a JSON string array for
        // getSearchHistory to read it back.
        putString(SEARCH_HISTORY_PREFIX + searchType, json);
    }

    public static void clearSearchHistory(String searchType) {
        // Removes only this type's entry.
        preferences().edit().remove(SEARCH_HISTORY_PREFIX + searchType).apply();
    }

    public static void setLoginTime(long time) {
        putLong(LOGIN_TIME_KEY, time);
    }

    public static void saveRegisterTime(long time) {
        putLong(REGISTER_TIME_KEY, time);
    }

    public static long getLastSysMessageTime() {
        // Returns 0 when no system message time has been stored.
        return getLong(LAST_SYS_MESSAGE_TIME_KEY, 0L);
    }

    public static void setLastSysMessageTime(long time) {
        putLong(LAST_SYS_MESSAGE_TIME_KEY, time);
    }

    // ---- more settings ----

    public static boolean isAutoUpdateEnabled() {
        return getBoolean(AUTO_UPDATE_KEY, false);
    }

    public static void setAutoUpdateEnabled(boolean enabled) {
        putBoolean(AUTO_UPDATE_KEY, enabled);
    }

    /** Personalised (AI) push; on until the user turns it off. */
    public static boolean isAiPushEnabled() {
        return getBoolean(AI_PUSH_KEY, true);
    }

    public static void setAiPushEnabled(boolean enabled) {
        putBoolean(AI_PUSH_KEY, enabled);
    }

    public static boolean isJumpToSecondTab() {
        return getBoolean(JUMP_TO_SECOND_TAB_KEY, false);
    }

    public static void setJumpToSecondTab(boolean jump) {
        putBoolean(JUMP_TO_SECOND_TAB_KEY, jump);
    }

    public static String getNotificationTipClosed(String key, String defaultValue) {
        // The stored value is a string, so callers choose both its format and the default.
        return getString(NOTIFICATION_TIP_CLOSED_PREFIX + key, defaultValue);
    }

    public static void setNotificationTipClosed(String key, String value) {
        putString(NOTIFICATION_TIP_CLOSED_PREFIX + key, value);
    }

    /** The channel categories of the subscription page, in order (stored as one "|"-separated text). */
    public static String[] getColumnCategories(Context context) {
        String joined = getString("column_categories", "");
        // An empty string is handled first because "".split gives a one-element array holding "".
        // The pipe is escaped because split takes a regex: "a|b" gives a and b, and Java drops
        // trailing empties, so "a||" gives just a.
        return joined.isEmpty() ? new String[0] : joined.split("\\|");
    }

    public static void setColumnCategories(String[] categories) {
        // A category that itself contains "|" comes back as two entries when read.
        putString("column_categories", TextUtils.join("|", categories));
    }

    /** The push registration id (the device token the push SDK reported). */
    public static void setDeviceToken(String token) {
        // setDeviceToken and getRegistrationId share DEVICE_TOKEN_KEY, so the token saved here is
        // the id read there.
        putString(DEVICE_TOKEN_KEY, token);
    }

    public static String getRegistrationId() {
        return getString(DEVICE_TOKEN_KEY, "");
    }

    /** {voicer code, voicer name, index in the voicer list}; index "0" until one is chosen. */
    public static String[] getTtsVoicer() {
        // The result always has three entries in a fixed order: code, name and index, with the
        // index "0" when none is saved.
        return new String[]{
                getString(TTS_VOICER_CODE_KEY, ""),
                getString(TTS_VOICER_NAME_KEY, ""),
                getString(TTS_VOICER_INDEX_KEY, "0")
        };
    }

    public static void saveTtsVoicer(String code, String name, String index) {
        // All three values share one apply, so they are saved together.
        preferences().edit()
                .putString(TTS_VOICER_CODE_KEY, code)
                .putString(TTS_VOICER_NAME_KEY, name)
                .putString(TTS_VOICER_INDEX_KEY, index)
                .apply();
    }

    // ---- aliases used by callers ----

    /** A field of the logged-in user, like getUserInfo. */
    public static String getString(String key) {
        // This one-argument overload reads the user file, unlike getString(key, default), which
        // reads APP_PREFERENCES.
        return getUserInfo(key);
    }

    /**
     * Like the other single-key getters below, this returns getUserInfo(key) unchanged.
     */
    public static String getStringValue(String key) {
        return getUserInfo(key);
    }

    public static String getPreferenceString(String key) {
        return getUserInfo(key);
    }

    public static String getStoredString(String key) {
        return getUserInfo(key);
    }

    public static String getUserInfoString(String key) {
        return getUserInfo(key);
    }

    /**
     * Both login aliases answer the same as isLogin.
     */
    public static boolean isLoggedIn() {
        return isLogin();
    }

    public static boolean isUserLogin() {
        return isLogin();
    }

    public static void saveString(String key, String value) {
        // This writes APP_PREFERENCES, so a value saved here is not returned by the one-argument
        // getString(key), which reads the user file.
        putString(key, value);
    }

    public static boolean isAutoDownloadUpdate() {
        return isAutoUpdateEnabled();
    }

    public static String getReadHistory() {
        return getReadHistoryJson();
    }

    /** Records the guide page under key as shown, like setNotFirstShow. */
    public static void markGuideShown(Context context, String key) {
        setNotFirstShow(context, key);
    }

    // ---- votes ----

    private static final String VOTED_PREFIX = "voted_";

    public static void markVoted(String key) {
        // Stores true under "voted_" + key, for example "voted_42".
        putBoolean(VOTED_PREFIX + key, true);
    }

    /** Same as markVoted. */
    public static void saveString(String key) {
        // Despite its signature this stores no string: saveString("42") sets the flag "voted_42"
        // to true.
        markVoted(key);
    }

    // ---- account (kept after logout to prefill the login forms) ----

    private static final String LOGIN_ACCOUNT_KEY = "login_account";

    public static void setLoginAccount(Context context, String account) {
        // The account lives in APP_PREFERENCES rather than the user file, which is why
        // clearUserInfo leaves it in place.
        putString(LOGIN_ACCOUNT_KEY, account);
    }

    public static String getLoginAccount(Context context) {
        return getString(LOGIN_ACCOUNT_KEY, "");
    }

    public static void saveAccount(Context context, String account) {
        // saveAccount, saveMobile, saveUserPhone and savePhoneNumber all write the same key, so
        // the latest call wins: saveMobile then saveAccount leaves the account.
        setLoginAccount(context, account);
    }

    public static void saveMobile(Context context, String mobile) {
        setLoginAccount(context, mobile);
    }

    public static void saveUserPhone(Context context, String phone) {
        setLoginAccount(context, phone);
    }

    public static void savePhoneNumber(Context context, String phone) {
        setLoginAccount(context, phone);
    }

    public static String getAccount(Context context) {
        // Returns whatever the last of those save calls wrote, or "" when none has run.
        return getLoginAccount(context);
    }

    public static String getUserAccount(Context context) {
        return getLoginAccount(context);
    }

    /** Name and phone last entered in a submission form. */
    public static void saveRegisterInfo(String name, String tel) {
        // Written to the user file under "name" and "tell", so clearUserInfo erases them.
        userInfo().edit().putString("name", name).putString("tell", tel).apply();
    }

    // ---- text size: level 0 small, 1 standard, 2 large, 3 extra large ----

    private static final String WORD_SIZE_KEY = "word_size";

    public static int getWordSize(Context context) {
        // Defaults to level 1 (standard) when the user has never picked a size.
        return preferences().getInt(WORD_SIZE_KEY, 1);
    }

    public static void setWordSize(Context context, int level) {
        // The level is stored as given, without checking that it falls between 0 and 3.
        preferences().edit().putInt(WORD_SIZE_KEY, level).apply();
    }

    public static int getFontSize(Context context) {
        return getWordSize(context);
    }

    public static void setFontSize(Context context, int level) {
        setWordSize(context, level);
    }

    public static int getFontSizeSetting(Context context) {
        return getWordSize(context);
    }

    // ---- video auto play: "0" always, "1" on Wi-Fi only, "2" never ----

    private static final String AUTO_PLAY_KEY = "auto_play_setting";

    public static String getAutoPlaySetting() {
        // Defaults to "1", meaning autoplay on Wi-Fi only.
        return getString(AUTO_PLAY_KEY, "1");
    }

    public static void setAutoPlaySetting(String mode) {
        putString(AUTO_PLAY_KEY, mode);
    }

    public static String getVideoPlaySetting() {
        return getAutoPlaySetting();
    }

    // ---- version update ----

    private static final String NEW_VERSION_KEY = "new_version";
    private static final String NEW_VERSION_LOG_KEY = "new_version_log";

    public static void saveNewVersionInfo(Context context, String version, String log) {
        // The version and its log share one apply, so they are replaced together.
        preferences().edit().putString(NEW_VERSION_KEY, version).putString(NEW_VERSION_LOG_KEY, log).apply();
    }

    // ---- location (last fix of the location service) ----

    private static final String LOCATION_PREFIX = "location_";

    public static void saveLocationInfo(String country, String lat, String lon, String province, String city,
                                        String cityName, String area, String formatAddress, String cityCode,
                                        String town, String street, String streetNumber, String precisePosition) {
        // Under the SharedPreferences contract, putString with null removes that key, so a null
        // field reads back as "" from getLocationInfo.
        SharedPreferences.Editor editor = preferences().edit();
        editor.putString(LOCATION_PREFIX + "country", country);
        editor.putString(LOCATION_PREFIX + "lat", lat);
        editor.putString(LOCATION_PREFIX + "lon", lon);
        editor.putString(LOCATION_PREFIX + "province", province);
        editor.putString(LOCATION_PREFIX + "city", city);
        editor.putString(LOCATION_PREFIX + "city_name", cityName);
        editor.putString(LOCATION_PREFIX + "area", area);
        editor.putString(LOCATION_PREFIX + "address", formatAddress);
        editor.putString(LOCATION_PREFIX + "city_code", cityCode);
        editor.putString(LOCATION_PREFIX + "town", town);
        editor.putString(LOCATION_PREFIX + "street", street);
        editor.putString(LOCATION_PREFIX + "street_number", streetNumber);
        editor.putString(LOCATION_PREFIX + "precise_position", precisePosition);
        editor.apply();
    }

    /**
     * {city, address, province, town, district, country, district code (adcode)}, "" where
     * nothing is stored.
     */
    public static String[] getLocationInfo() {
        // The array order differs from saveLocationInfo's parameter order: index 4 holds area and
        // index 6 holds city_code, and city name, street, street number and precise position are
        // not included.
        return new String[]{
                getString(LOCATION_PREFIX + "city", ""),
                getString(LOCATION_PREFIX + "address", ""),
                getString(LOCATION_PREFIX + "province", ""),
                getString(LOCATION_PREFIX + "town", ""),
                getString(LOCATION_PREFIX + "area", ""),
                getString(LOCATION_PREFIX + "country", ""),
                getString(LOCATION_PREFIX + "city_code", "")
        };
    }

    public static String[] getCityInfo() {
        // getCityInfo and getLocationArray return the same seven-entry array as getLocationInfo.
        return getLocationInfo();
    }

    public static String[] getLocationArray() {
        return getLocationInfo();
    }

    /** {latitude, longitude}. */
    public static String[] getCoordinate() {
        // The coordinates come back as the strings that were saved, or "" when none are stored;
        // they are not parsed into numbers.
        return new String[]{
                getString(LOCATION_PREFIX + "lat", ""),
                getString(LOCATION_PREFIX + "lon", "")
        };
    }
}
