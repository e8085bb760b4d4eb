/*
 * Stores and reads lists of ServiceItem as JSON strings in a private SharedPreferences file chosen
 * by name, one list per key, using Gson in both directions.
 */
package model.services.tools;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import model.services.ServiceItem;

/**
 * 把服务列表以 JSON 存在一个 SharedPreferences 文件里（每个 key 一个列表）。
 */
public class ListDataSaveTools {
    public SharedPreferences preferences;

    public ListDataSaveTools(Context context, String preferenceName) {
        preferences = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
    }

    public void setDataList(String key, List<ServiceItem> list) {
        // Each call replaces the key's whole list; apply writes to disk in the background.
        preferences.edit().putString(key, new Gson().toJson(list)).apply();
    }

    /** 保存的列表；没有时为空列表 */
    public List<ServiceItem> getDataList(String key) {
        String json = preferences.getString(key, null);
        if (json == null) {
            return new ArrayList<>();
        }
        // The TypeToken keeps the element type, so Gson builds ServiceItem objects rather than
        // maps.
        return new Gson().fromJson(json, new TypeToken<List<ServiceItem>>() {}.getType());
    }
}
