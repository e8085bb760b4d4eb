/*
 * Turns an H5 address into a full link: build swaps a leading "~/" for the application's base URL
 * and appends appid, and the other two methods only delegate to it.
 */
package cn.com.elrotor.loginutil.activity;

import android.content.res.Resources;

import cn.com.elrotor.composebase.ComposeBaseApplication;

/**
 * 协议等 H5 地址：以 ~/ 开头的是本应用服务器上的地址（换成服务器地址），再在 url 后拼上本应用的 appid（资源 appIdRes）
 */
public class AppUrlBuilder {
    public static String build(Resources resources, int appIdRes, StringBuilder url) {
        // Only a prefix at index 0 counts. For example, "~/a?x=1" becomes the base URL followed by
        // "a?x=1&appid=" and the id. The passed builder itself is edited in place, so passing it
        // again adds a second appid.
        if (url.indexOf("~/") == 0) url.replace(0, 2, ComposeBaseApplication.instance.getBaseUrl());
        return url.append(url.indexOf("?") < 0 ? "?" : "&").append("appid=").append(resources.getString(appIdRes)).toString();
    }

    public static String appendAppId(Resources resources, int appIdRes, StringBuilder url) {
        return build(resources, appIdRes, url);
    }

    public static String appendResString(Resources resources, int appIdRes, StringBuilder url) {
        return build(resources, appIdRes, url);
    }
}
