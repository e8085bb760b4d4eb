/*
 * Picks what the news detail screen shows. A full-size Box holds a TipsComposable, which receives
 * a loading or error status and wraps NewsDetailBody. Every constructor value is passed to
 * NewsDetailBody unchanged. The status is a remembered ViewStatus that starts as LOADING. It is
 * refreshed by loadNewsEffect inside a LaunchedEffect keyed on the loaded flag, the error message
 * and the news detail. Retry calls viewModel.reload, and the error text falls back to a default
 * when the state has none.
 */
package cn.com.elrotor.mobile.xhnnews.detail.compose

import android.content.Context
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.MutableLiveData
import cn.com.elrotor.composebase.mvvm.composablemodel.ViewStatus
import cn.com.elrotor.composebase.tips.TipsComposable

/**
 * 新闻详情屏幕内容分发器。
 * 根据当前 UI 状态（加载中 / 有数据 / 错误）选择展示的界面。
 */
internal class NewsDetailScreenContent(
    private val uiState: State<NewsDetailUiState>,
    private val viewModel: NewsDetailComposeViewModel,
    private val scrollFraction: MutableState<Float>,
    private val pageIndex: MutableIntState,
    private val pageSize: MutableIntState,
    private val enabled: Boolean,
    private val scrollState: ScrollState,
    private val onBack: () -> Unit,
    private val onAction: (() -> Unit) -> Unit,
    private val context: Context?,
    private val newsId: String?,
    private val source: String?,
    private val liveData: MutableLiveData<Boolean>?,
    private val flagState: MutableState<Boolean>
) {
    @Composable
    fun renderContent() {
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            // Created once per composition of this Box and kept across recompositions, so it
            // always starts at LOADING. Only loadNewsEffect, run from the effect below, receives
            // it to move it on.
            val viewStatus = remember { mutableStateOf(ViewStatus.LOADING) }

            // Restart the load effect whenever these values change
            val loaded = getNewsDetailState(uiState).loaded
            val err = uiState.value.errorMessage
            val news = uiState.value.newsDetail
            // Any change to one of the three keys cancels the running effect and starts a new one.
            // The status is then recomputed from the latest uiState.
            LaunchedEffect(loaded, err, news) {
                loadNewsEffect(viewStatus, uiState)
            }

            TipsComposable(
                viewStatus,
                onRetry = remember(viewModel) { { viewModel.reload() } },
                error = remember(uiState) { { errorMessageOrDefault(uiState) } },
                isRetry = false,
            ) {
                NewsDetailBody(
                    viewModel,
                    uiState,
                    scrollFraction,
                    pageIndex,
                    pageSize,
                    enabled,
                    scrollState,
                    onBack,
                    onAction,
                    context,
                    newsId,
                    source,
                    liveData,
                    flagState,
                )
            }
        }
    }

    companion object {
        /**
         * When errorMessage is null, this returns "加载失败". A non-null message, even an empty one,
         * is returned as it is.
         */
        private fun errorMessageOrDefault(uiState: State<NewsDetailUiState>) =
            getNewsDetailState(uiState).errorMessage ?: "加载失败"
    }
}
