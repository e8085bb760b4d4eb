package cn.com.elrotor.mobile.common.db.tables;

import android.content.Context;

import cn.com.elrotor.composebase.ComposeBaseApplication;
import cn.com.elrotor.composebase.utils.GsonUtils;

import com.google.gson.JsonElement;

/**
 * The menu (sub-entries) a channel's news list came with, kept per channel.
 */
public class NewsMenu {
    private static final String PREF_FILE = "news_menu";

    /** Keeps menu for the channel columnId; a null menu removes it. */
    public static void saveMenu(JsonElement menu, String columnId) {
        android.content.SharedPreferences preferences = ComposeBaseApplication.instance
                .getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        if (menu == null || menu.isJsonNull()) {
            preferences.edit().remove(String.valueOf(columnId)).apply();
        } else {
            preferences.edit().putString(String.valueOf(columnId), GsonUtils.toJson(menu)).apply();
        }
    }

    /** The menu kept for the channel, as JSON, or null. */
    public static String getMenu(String columnId) {
        return ComposeBaseApplication.instance.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE)
                .getString(String.valueOf(columnId), null);
    }
}
