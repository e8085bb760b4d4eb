package cn.com.elrotor.mobile.common.utils;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.com.elrotor.composebase.ComposeBaseApplication;

import cn.com.elrotor.mobile.common.db.NewsDBHelper;
import cn.com.elrotor.mobile.common.db.tables.Dingyue_list;
import cn.com.elrotor.mobile.common.db.tables.Dingyue_list_xhn;
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools;

import java.util.UUID;

/**
 * Small app-wide helpers.
 */
public class Tools {
    private static final String CLIENT_ID_KEY = "client_id";

    /**
     * This installation's id: made once (a random UUID) and kept in preferences.
     */
    public static synchronized String getClientId() {
        String clientId = SharedPreferencesTools.getString(CLIENT_ID_KEY, "");
        if (TextUtils.isEmpty(clientId)) {
            clientId = UUID.randomUUID().toString();
            SharedPreferencesTools.putString(CLIENT_ID_KEY, clientId);
        }
        return clientId;
    }

    /** true while no user is logged in. */
    public static boolean needLogin() {
        return !SharedPreferencesTools.isLogin();
    }

    /** Big-screen (tablet) mode, as set in the settings page. */
    public static boolean isBigScreen() {
        return SharedPreferencesTools.isBigScreenEnabled();
    }

    /** true for a non-empty string of digits 0-9 only. */
    public static boolean isNumeric(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** 11 digits starting with 1. */
    public static boolean isMobileNumber(String phone) {
        return phone != null && phone.matches("^1\\d{10}$");
    }

    public static boolean isMobileNo(String phone) {
        return isMobileNumber(phone);
    }

    /** true when the string holds a character other than letters, digits and CJK ideographs. */
    public static boolean isSpecialChar(String str) {
        return str != null && !str.matches("^[a-zA-Z0-9\\u4e00-\\u9fa5]*$");
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int pxToSp(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int getStatusBarHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    /** 登录信息完整：令牌和用户 id 都在 */
    public static boolean isLoginValid() {
        return !TextUtils.isEmpty(SharedPreferencesTools.getUserInfo("oauth_token"))
                && !TextUtils.isEmpty(SharedPreferencesTools.getUserInfo("uid"));
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = cm == null ? null : cm.getNetworkCapabilities(cm.getActiveNetwork());
        return caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    public static boolean isWifiConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = cm == null ? null : cm.getNetworkCapabilities(cm.getActiveNetwork());
        return caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
    }

    /**
     * Video auto play is off under the current network: the setting is "2" (never), or "1"
     * (Wi-Fi only) without Wi-Fi.
     */
    public static boolean isAutoPlayDisabled() {
        String mode = SharedPreferencesTools.getAutoPlaySetting();
        if (TextUtils.equals(mode, "0")) {
            return false;
        }
        if (TextUtils.equals(mode, "1")) {
            return !isWifiConnected(ComposeBaseApplication.instance);
        }
        return true;
    }

    /** The channel(s) can be subscribed: every class id of the comma-separated list is a channel of a channel table. */
    public static boolean isSubscribeEnabled(String channelIds) {
        NewsDBHelper helper = NewsDBHelper.getInstance(ComposeBaseApplication.instance);
        for (String id : channelIds.split(",")) {
            if (helper.getRuntimeExceptionDao(Dingyue_list_xhn.class).queryForEq("classId", id).isEmpty()
                    && helper.getRuntimeExceptionDao(Dingyue_list.class).queryForEq("classId", id).isEmpty()) {
                return false;
            }
        }
        return true;
    }

    public static boolean isVideoAutoPlayDisabled() {
        return isAutoPlayDisabled();
    }

    /**
     * Playback doesn't move on into the floating window when leaving a page: the user has switched
     * video auto play off ("2", 关闭) in the settings.
     */
    public static boolean isFloatVideoDisabled() {
        return TextUtils.equals(SharedPreferencesTools.getAutoPlaySetting(), "2");
    }

    /** The Android id of the device. */
    public static String getDeviceId() {
        return Settings.Secure.getString(ComposeBaseApplication.instance.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getUuid() {
        return getClientId();
    }

    private static long lastClickTime;

    /** true when called again within 500 ms of the previous call. */
    public static synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        boolean fast = now - lastClickTime < 500;
        lastClickTime = now;
        return fast;
    }

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void hideSoftKeyboard(Activity activity) {
        hideKeyboard(activity);
    }

    /**
     * Whether the login screen opens on the password page rather than the quick-login page: the
     * app config's show_password_login is 1.
     */
    public static boolean isPasswordLoginDefault() {
        return "1".equals(cn.com.elrotor.mobile.common.basicdata.appconfig.AppConfigInstance.INSTANCE.getPasswordLoginState().getValue());
    }
}
