/*
 * Shows the article body in a full-width, JavaScript-enabled WebView. articleHtml wraps the body
 * in the skeleton from NewsDetailHtmlGenerator, and the page loads with detail.Url as base URL, so
 * relative links resolve against the article. A WordSizeEvent on the RxBus updates wordSize, which
 * reruns the HTML build. Links tapped in the page open in WebPageActivity instead of inside this
 * view.
 */
package cn.com.elrotor.mobile.xhnnews.detail.compose.sections

import android.annotation.SuppressLint
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.mobile.common.webview.WebPageActivity
import cn.com.elrotor.mobile.xhnnews.detail.webview.NewsDetailHtmlGenerator
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import cn.com.elrotor.composebase.rxbus.ObserveRxBusEvents
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.common.rxbusevent.WordSizeEvent
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import cn.com.elrotor.mobile.common.db.tables.News_detail

/**
 * 正文：文章的 HTML 由 WebView 显示（图片按屏宽缩放），高度随内容，随页面一起滚动
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun WebViewSection(detail: News_detail, scrollState: ScrollState) {
    // 字号设置（设置页、双指捏合）改变后正文按新字号重写
    var wordSize by remember { mutableIntStateOf(SharedPreferencesTools.getWordSize(ComposeBaseApplication.instance)) }
    ObserveRxBusEvents { on<WordSizeEvent> { wordSize = it.wordSize } }
    // wordSize is only a remember key. The build reruns on a size change, and the page reloads
    // only if the rebuilt string differs from the last one loaded.
    val html = remember(detail.Content, wordSize) { articleHtml(detail.Content.orEmpty()) }
    AndroidView(
        modifier = Modifier.fillMaxWidth(),
        factory = { context ->
            WebView(context).apply {
                settings.javaScriptEnabled = true
                isVerticalScrollBarEnabled = false
                webViewClient = object : WebViewClient() {
                    // Every navigation request from the page is caught here; returning true stops
                    // the WebView from loading it itself.
                    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                        loadWebContent(request.url.toString())
                        return true
                    }
                }
            }
        },
        update = { webView ->
            if (webView.tag != html) {
                webView.tag = html
                webView.loadDataWithBaseURL(detail.Url, html, "text/html", "utf-8", null)
            }
        },
    )
}

/** 正文片段套上页面骨架 */
internal fun articleHtml(body: String): String = NewsDetailHtmlGenerator.generate() + body + "</body></html>"

/** 正文里点开的链接在应用的网页页面中打开 */
fun loadWebContent(url: String): Any {
    // Started from the application instance; the !! throws if that instance is null.
    WebPageActivity.start(ComposeBaseApplication.instance!!, url, null)
    return Unit
}
