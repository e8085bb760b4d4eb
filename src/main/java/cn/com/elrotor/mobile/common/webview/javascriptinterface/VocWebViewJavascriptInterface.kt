/*
 * Bridges the page's script to a WebActivityFunctionsInterface host. The calls arrive on a
 * background thread, so each method that returns nothing is posted to the main looper. getPageData
 * answers directly with a value.
 */
package cn.com.elrotor.mobile.common.webview.javascriptinterface

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import cn.com.elrotor.mobile.common.webview.WebPageActivity

/**
 * 网页调用应用的接口（以 NAME 注入网页）：网页的调用在 WebView 的后台线程上到达，转到主线程交给宿主页面
 */
class VocWebViewJavascriptInterface(private val functions: WebActivityFunctionsInterface) {
    /**
     * A single handler on the main looper, so posted calls run in the order the page made them.
     */
    private val handler = Handler(Looper.getMainLooper())

    @JavascriptInterface
    fun setToolbarState(showToolbar: Boolean, showBack: Boolean, showShare: Boolean) {
        handler.post { functions.setToolbarState(showToolbar, showBack, showShare) }
    }

    @JavascriptInterface
    fun showMessage(message: String?) {
        handler.post { functions.showMessage(message) }
    }

    @JavascriptInterface
    fun closeCurrentActivity() {
        handler.post { functions.closeCurrentActivity() }
    }

    @JavascriptInterface
    fun setTitle(title: String?) {
        handler.post { functions.setTitle(title) }
    }

    @JavascriptInterface
    fun openUrl(url: String?) {
        handler.post { functions.openUrl(url) }
    }

    @JavascriptInterface
    fun shareContent(inputData: String?) {
        handler.post { functions.shareContent(inputData) }
    }

    /**
     * 网页取宿主页面的数据（WebPageActivity.pageData），宿主不是网页页面时为空
     */
    @JavascriptInterface
    fun getPageData(): String = (functions as? WebPageActivity)?.pageData ?: ""

    /**
     * 网页的回调：data 为动作名（back、refresh、reload、startup），在主线程交给 handleCallback
     */
    @JavascriptInterface
    fun callback(data: String?) {
        // A null action becomes an empty string, which matches no branch in handleCallback.
        handler.post { handleCallback(data ?: "") }
    }

    fun handleCallback(data: String) {
        // Unknown action names are ignored; the named ones act on the foremost WebPageActivity,
        // which is not necessarily functions.
        when (data) {
            "back" -> WebPageActivity.runBackAction()
            "refresh" -> WebPageActivity.runRefreshAction()
            "reload" -> WebPageActivity.runReloadAction()
            "startup" -> WebPageActivity.runStartupAction()
        }
    }

    companion object {
        /**
         * The script reaches these methods as window.android, for example
         * android.setTitle("News").
         */
        const val NAME = "android"
    }
}
