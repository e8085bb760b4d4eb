/*
 * Wraps the detail content in CompositionLocal values so that nested composables can report media
 * scroll fraction, item clicks and section scrolls, and can start news loading, without receiving
 * callbacks as parameters. Content does nothing until the ui state holds a newsDetail. Once it
 * does, Content builds the media context and two int handlers, provides them, and renders
 * NewsDetailProvidedContent inside that scope. The handlers write straight into the MutableState
 * and MutableIntState objects that the caller passes in and owns.
 */
package cn.com.elrotor.mobile.xhnnews.detail.compose

import android.content.Context
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.MutableLiveData

/**
 * 提供子组件所需的各种 CompositionLocal
 *
 * 仅在新闻详情已加载时渲染内容。
 */
internal class NewsDetailProviders(
    private val viewModel: NewsDetailComposeViewModel,
    private val viewState: State<NewsDetailUiState>,
    private val scrollFraction: MutableState<Float>,
    private val pageIndex: MutableIntState,
    private val pageSize: MutableIntState,
    private val isVideo: Boolean,
    private val scrollState: ScrollState,
    private val onBackClick: () -> Unit,
    private val onSectionScroll: (scrollCallback: () -> Unit) -> Unit,
    private val context: Context,
    private val title: String,
    private val url: String,
    private val resultLiveData: MutableLiveData<Boolean>,
    private val flagState: MutableState<Boolean>
) {
    @Composable
    fun Content() {
        // Reading viewState.value here recomposes the block when newsDetail changes; while it is
        // null nothing is emitted, so no provider or content exists before the detail loads.
        if (viewState.value.newsDetail != null) {
            val mediaInfo = MediaInfoContext(
                updateFraction = { set -> updateScrollFraction(scrollFraction, set) },
                showMedia = viewState.value.showMedia,
                startLoad = { onStartLoad(viewModel) }
            )

            // Both handlers only store the given position: clickHandler overwrites pageIndex and
            // scrollHandler overwrites pageSize, so a call with 3 leaves that state's intValue at
            // 3.
            val clickHandler: (Int) -> Unit = { pos -> updatePageIndex(pageIndex, pos) }
            val scrollHandler: (Int) -> Unit = { pos -> updatePageSize(pageSize, pos) }

            CompositionLocalProvider(
                LocalMediaInfo provides mediaInfo,
                LocalOnItemClick provides clickHandler,
                LocalSectionScroll provides scrollHandler
            ) {
                NewsDetailProvidedContent(
                    isVideo = isVideo,
                    scrollState = scrollState,
                    viewModel = viewModel,
                    onBackClick = onBackClick,
                    onSectionScroll = onSectionScroll,
                    viewState = viewState,
                    context = context,
                    title = title,
                    url = url,
                    resultLiveData = resultLiveData,
                    flagState = flagState
                ).Content()
            }
        }
    }

    private fun onStartLoad(viewModel: NewsDetailComposeViewModel) = viewModel.loadNews()
    private fun updateScrollFraction(state: MutableState<Float>, value: Float) {
        state.value = value
    }
    private fun updatePageIndex(state: MutableIntState, value: Int) {
        state.intValue = value
    }
    private fun updatePageSize(state: MutableIntState, value: Int) {
        state.intValue = value
    }
}
