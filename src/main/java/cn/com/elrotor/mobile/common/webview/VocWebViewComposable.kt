/*
 * Hosts an Android WebView in Compose. createWebView builds the view once in AndroidView's factory
 * and wires its clients to write loading, progress and title into the shared VocWebViewState,
 * where it also stores itself. The composable reads that state to drive the pull-to-refresh box
 * and the top progress bar. load then shows either the address or inline HTML. VocWebView,
 * WebViewComposable and VocWebViewFragment are thin callers that only choose the options.
 */
package cn.com.elrotor.mobile.common.webview

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Bitmap
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

/**
 * 显示网页：htmlOrUrl 为 http(s) 地址时加载该地址，否则当作 HTML 内容显示。
 * shouldOverrideUrlLoading 返回 true 时网页中点击的链接不在本 WebView 中打开；
 * onPageFinished 在每个页面加载完成时调用
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun VocWebViewComposable(
    htmlOrUrl: String,
    refreshType: VocWebViewRefreshType = VocWebViewRefreshType.NONE,
    enableRefresh: Boolean = true,
    showLoading: Boolean = true,
    state: VocWebViewState = remember { VocWebViewState() },
    shouldOverrideUrlLoading: ((WebView, String) -> Boolean)? = null,
    setupWebviewRef: (WebView) -> Unit = {},
    onPageFinished: (String) -> Unit = {},
) {
    // The clients are created once, so they read the callbacks through these updated states. That
    // way they reach the lambdas from the latest recomposition instead of the first ones. A null
    // shouldOverrideUrlLoading becomes false, which lets the WebView follow the link itself.
    val overrideUrlLoading by rememberUpdatedState(shouldOverrideUrlLoading)
    val pageFinished by rememberUpdatedState(onPageFinished)
    // The same content is used in both branches. Moving it between them puts the AndroidView at a
    // new call site, so changing refreshType or enableRefresh builds a new WebView and loads
    // again.
    val webView: @Composable () -> Unit = {
        AndroidView(
            modifier = Modifier.fillMaxSize(),
            factory = { context ->
                createWebView(context, state, { view, url -> overrideUrlLoading?.invoke(view, url) ?: false }, { pageFinished(it) }).also {
                    // The caller gets the view before the first load, so any settings it applies
                    // take effect for that load. The factory runs only once, so later values of
                    // htmlOrUrl or setupWebviewRef are not applied.
                    setupWebviewRef(it)
                    load(it, htmlOrUrl)
                }
            }
        )
    }
    Box(Modifier.fillMaxSize()) {
        // isRefreshing follows isLoading, so the indicator stays until onPageFinished clears it.
        // If webView is null, onRefresh does nothing.
        if (refreshType == VocWebViewRefreshType.NORMAL_REFRESH_LAYOUT && enableRefresh) {
            PullToRefreshBox(
                isRefreshing = state.isLoading.value,
                onRefresh = { state.webView?.reload() },
                modifier = Modifier.fillMaxSize()
            ) { webView() }
        } else {
            webView()
        }
        // Drawn after the web content, so it sits on top at the Box's top edge. Its progress runs
        // from 0 to 1.
        if (showLoading && state.isLoading.value) {
            LinearProgressIndicator(
                progress = { state.progress.floatValue },
                modifier = Modifier.fillMaxWidth().height(2.dp),
                color = Color(0xFFD71F26)
            )
        }
    }
}

/**
 * VocWebViewComposable 的别名，用于只显示地址的网页
 */
@Composable
fun VocWebView(
    url: String,
    refreshType: VocWebViewRefreshType = VocWebViewRefreshType.NONE,
    showLoading: Boolean = true,
    state: VocWebViewState = remember { VocWebViewState() },
    setupWebviewRef: (WebView) -> Unit = {},
) {
    // Leaves enableRefresh at true and passes no link callback or page-finished callback.
    VocWebViewComposable(url, refreshType, showLoading = showLoading, state = state, setupWebviewRef = setupWebviewRef)
}

/**
 * 带标题栏的网页：showTitle 时显示标题栏（title 为空时显示网页标题）；callback 在每个页面加载完成时以地址调用
 */
@Composable
fun WebViewComposable(
    url: String,
    title: String? = null,
    showTitle: Boolean = false,
    callback: (String) -> Unit = {},
) {
    // The title bar and the web view share this state, so a blank title shows the page title once
    // onReceivedTitle stores it.
    val state = remember { VocWebViewState() }
    Column(Modifier.fillMaxSize()) {
        if (showTitle) {
            WebPageTitleBar(if (title.isNullOrEmpty()) state.pageTitle.value else title)
        }
        VocWebViewComposable(url, state = state, onPageFinished = callback)
    }
}

/**
 * 网页标题栏：返回（关闭页面）与居中的标题
 */
@Composable
fun WebPageTitleBar(title: String, onBack: (() -> Unit)? = null) {
    val context = LocalContext.current
    Box(Modifier.fillMaxWidth().height(44.dp)) {
        // onBack?.invoke() yields Unit when onBack exists, so the elvis branch runs only when
        // onBack is null. In that case an Activity context is finished, and any other context does
        // nothing.
        IconButton(
            onClick = { onBack?.invoke() ?: (context as? Activity)?.finish() },
            modifier = Modifier.align(Alignment.CenterStart)
        ) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "back_btn")
        }
        // The 56dp side padding keeps the centered title clear of the back button. Long titles
        // stay on one line and end in an ellipsis.
        Text(
            text = title,
            modifier = Modifier.align(Alignment.Center).padding(horizontal = 56.dp),
            fontSize = 17.sp,
            color = Color.Black,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
}

/**
 * JavaScript and DOM storage are both turned on for every page.
 */
@SuppressLint("SetJavaScriptEnabled")
internal fun createWebView(
    context: android.content.Context,
    state: VocWebViewState,
    shouldOverrideUrlLoading: (WebView, String) -> Boolean,
    onPageFinished: (String) -> Unit,
): WebView = WebView(context).apply {
    settings.javaScriptEnabled = true
    settings.domStorageEnabled = true
    webViewClient = object : WebViewClient() {
        // Only the WebResourceRequest overload is overridden. It passes the request's url as a
        // string to the given decision.
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
            shouldOverrideUrlLoading(view, request.url.toString())

        override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
            // Each page start marks the state as loading.
            setBooleanState(state.isLoading, true)
        }

        override fun onPageFinished(view: WebView, url: String) {
            // Loading is cleared before the caller hears about the page, so the callback sees the
            // finished state.
            setBooleanState(state.isLoading, false)
            onPageFinished(url)
        }
    }
    webChromeClient = object : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            // A progress of 45 becomes 0.45 for the indicator.
            setFloatState(state.progress, newProgress / 100f)
        }

        override fun onReceivedTitle(view: WebView, title: String?) {
            // A null title is stored as an empty string.
            state.pageTitle.value = title ?: ""
        }
    }
    // The view is stored at creation so that pull-to-refresh and callers can reach it. A newly
    // created WebView replaces the earlier reference.
    state.webView = this
}

internal fun load(webView: WebView, htmlOrUrl: String) {
    if (htmlOrUrl.startsWith("http://") || htmlOrUrl.startsWith("https://")) {
        webView.loadUrl(htmlOrUrl)
    } else {
        // With a null base URL, relative links and resources in the HTML have nothing to resolve
        // against.
        webView.loadDataWithBaseURL(null, htmlOrUrl, "text/html", "utf-8", null)
    }
}

/**
 * Writes from WebView callbacks happen on the main thread and trigger recomposition of anything
 * that reads the state.
 */
fun setBooleanState(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * The Float counterpart of setBooleanState. It writes through floatValue, so the value is not
 * boxed.
 */
fun setFloatState(state: MutableFloatState, value: Float) {
    state.floatValue = value
}
