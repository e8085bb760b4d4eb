/*
 * Shows a paper's url in a VocWebView with no refresh mode and no loading indicator, and stores
 * the created WebView in the activity's webView field so sharing can reach it.
 */
package cn.com.elrotor.mobile.xhnnews.newspaper

import androidx.compose.runtime.Composable

import cn.com.elrotor.mobile.common.webview.VocWebView
import cn.com.elrotor.mobile.common.webview.VocWebViewRefreshType
import cn.com.elrotor.mobile.common.webview.VocWebViewState
import cn.com.elrotor.mobile.xhnnews.api.xhnrmt.NewsPaperBean

@Composable
internal fun SetSelectedContent(
  item: Any?,
  _activity: NewsPaperActivitV2
) {
    VocWebView(url = (item as NewsPaperBean.NewsPaper).url,
    refreshType = VocWebViewRefreshType.NONE,
    showLoading = false,
    state = VocWebViewState(),
    setupWebviewRef={
      _activity.webView = it
    },
  )
}
