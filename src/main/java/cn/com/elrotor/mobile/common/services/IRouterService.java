package cn.com.elrotor.mobile.common.services;

import android.content.Context;

/**
 * Opens a link (an xhnscheme:// link or a web address) from anywhere in the app. A web address
 * opens in the web page screen; title, absContent and pic describe the page for sharing. The other
 * methods are the names callers use for the same thing.
 */
public interface IRouterService {
    void openUrl(Context context, String url);

    void openUrl(Context context, String url, String title, String absContent, String pic);

    default void openUrl(Context context, String url, String title) {
        openUrl(context, url, title, null, null);
    }

    /** 政务：打开部门的主页（fromZhengWu 不改变打开方式） */
    default void openGovDeptFromZhengWu(Context context, String url, String title, boolean fromZhengWu) {
        openUrl(context, url, title);
    }

    /**
     * isBigPic and bigPic (the list item's big-picture style) do not change how the page opens.
     */
    default void openUrlWithBigPic(Context context, String url, String title, String absContent, String pic, int isBigPic, String bigPic) {
        openUrl(context, url, title, absContent, pic);
    }

    default void openUrlWithTitle(Context context, String url, String title) {
        openUrl(context, url, title);
    }

    default void openWebPage(Context context, String url) {
        openUrl(context, url);
    }

    default void openWebPage(Context context, String url, String title) {
        openUrl(context, url, title);
    }

    default void openWebView(Context context, String url) {
        openUrl(context, url);
    }

    default void openWebView(Context context, String url, String title) {
        openUrl(context, url, title);
    }

    default void startWebViewActivity(Context context, String url, String title) {
        openUrl(context, url, title);
    }

    default void open(Context context, String url) {
        openUrl(context, url);
    }
}
