package cn.com.elrotor.mobile.common.webview

import android.app.Application
import android.content.MutableContextWrapper
import android.webkit.WebView

/**
 * WebView 缓存池
 */
object WebViewPool {
    private val pool = ArrayList<WebView>()

    /**
     * Creates the first WebView at startup, which also loads the WebView engine ahead of the first
     * page. It is built on a MutableContextWrapper so its context can later be switched to the
     * activity that takes it.
     */
    fun init(application: Application) {
        pool.add(WebView(MutableContextWrapper(application)))
    }
}
