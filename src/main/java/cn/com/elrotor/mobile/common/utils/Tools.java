package cn.com.elrotor.mobile.common.utils;

import android.content.Context;
import android.text.TextUtils;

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
}
