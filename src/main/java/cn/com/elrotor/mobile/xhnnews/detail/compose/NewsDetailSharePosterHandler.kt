/*
 * Shares a poster of the loaded news when a share poster event arrives. It first checks the screen
 * orientation, whether the news has loaded and whether the context is an Activity.
 */
package cn.com.elrotor.mobile.xhnnews.detail.compose

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import androidx.compose.runtime.State
import cn.com.elrotor.mobile.base.widget.MyToast
import cn.com.elrotor.mobile.common.rxbusevent.SharePosterEvent
import cn.com.elrotor.mobile.xhnnews.detail.compose.utils.shareNewsDetail

/**
 * 分享海报事件处理。
 */
class NewsDetailSharePosterHandler(
    private val context: Context,
    private val state: State<NewsDetailUiState>
) : (SharePosterEvent) -> Unit {
    override fun invoke(event: SharePosterEvent) {
        // Landscape counts as full screen here. The user gets a toast asking them to leave full
        // screen, and no poster is made.
        if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            MyToast.show("生成海报请先退出全屏")
            return
        }
        // Returns silently when the news has not loaded yet or the context is not an Activity.
        val news = getNewsDetailState(state).newsDetail ?: return
        val activity = context as? Activity ?: return
        shareNewsDetail(activity, news)
    }
}
