/*
 * Holds the page state shared between VocWebViewComposable and WebPageActivity; refresh and reload
 * do nothing while webView is null.
 */
package cn.com.elrotor.mobile.common.webview

import android.webkit.WebView
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf

/**
 * 网页的状态：网页标题、加载进度（0..1）、是否正在加载，以及显示它的 WebView
 */
class VocWebViewState {
    val pageTitle = mutableStateOf("")
    val progress = mutableFloatStateOf(0f)
    val isLoading = mutableStateOf(false)
    var webView: WebView? = null
}
