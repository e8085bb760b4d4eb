/*
 * Renders the compilation-list entry at an index inside a lazy list, highlighting it when the
 * index equals state.currentPosition and sending clicks to onItemClick with that index.
 */
package cn.com.elrotor.mobile.xhnmedia.benshipin

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import cn.com.elrotor.mobile.common.customview.BaseViewModel

import com.evnedor.wxhn.newslist.home.views.video.VideoViewModel

/**
 * @Description 合集视频条目渲染器
 */
internal class BenCompilationVideoItemRenderer(
    private val items: List<BaseViewModel>,
    private val state: BenCompilationListRenderState,
    private val onItemClick: (Int) -> Unit,
) {
    /**
     * The index must be within items, or the lookup throws.
     */
    @Composable
    fun LazyItemScope.renderVideoItem(index: Int) {
        // Only video items are rendered; other models produce no content
        val model = items[index] as? VideoViewModel ?: return
        // The remember keys keep one click lambda per index and callback across recompositions.
        BenCompilationPanelItem(
            model,
            index == state.currentPosition,
            remember(onItemClick, index) { { onItemClick(index) } }
        )
    }
}
