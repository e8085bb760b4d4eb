/*
 * Renders the overlay for one pager page on top of the player, taking everything from the
 * VideoViewModel and the flags passed in. On the current page of a recommendations list, a
 * LaunchedEffect keyed on the video id starts an XhnVideoListModel request. Its listener puts a
 * title into recommendedTitleStore, and the bottom column shows whatever title the store holds for
 * that id. onOverlayAction hands the comment dialog to showCommentDialog with the same visibility
 * state.
 */
package cn.com.elrotor.mobile.xhnmedia.benshipin

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import cn.com.elrotor.composebase.composables.VocText
import cn.com.elrotor.composebase.composables.clickAction
import cn.com.elrotor.composebase.dimen.scaledDp
import cn.com.elrotor.composebase.dimen.scaledSp
import cn.com.elrotor.mobile.common.utils.DateUtil
import cn.com.elrotor.mobile.videoplayer.unified.api.VideoPlayerState
import cn.com.elrotor.mobile.xhnmedia.video.model.XhnVideoListModel
import cn.com.elrotor.mobile.xhnmedia.videoplay.showCommentDialog
import cn.com.elrotor.mobile.xhnmedia.videoplay.business.ShortVideoHomeCommentComposable
import cn.com.elrotor.mobile.xhnmedia.videoplay.business.ShortVideoHomeShareComposable
import cn.com.elrotor.mobile.xhnmedia.videoplay.business.ShortVideoHomeShoucangComposable
import com.evnedor.wxhn.newslist.home.views.video.VideoViewModel

/**
 * 短视频详情每一页上的业务层：右侧收藏、评论、分享，底部合集入口、标题、来源与时间；
 * 带推荐 tid 的页面在标题下显示“相关推荐”，取该视频相关列表的第一条标题（每个视频只取一次，存在 store 里）。
 */
@Composable
fun BoxScope.BenVideoDetailComposeBusinessOverlay(
    item: VideoViewModel,
    hasRecommendedTid: Boolean,
    recommendedTitleStore: BenVideoDetailRecommendedEntryTitleStore,
    playerState: VideoPlayerState,
    isCurrentPage: Boolean,
    isActive: Boolean = true,
    isVertical: Boolean = true,
    compilationEntryInfo: BenVideoDetailCompilationEntryInfo? = null,
    showCompilationEntry: Boolean = false,
) {
    // Keyed on item, so a new video starts with the dialog flag false.
    val commentDialogVisible = remember(item) { mutableStateOf(false) }
    // Sits before the early return below, so the fetch also runs while full screen; only the
    // current page starts one.
    if (hasRecommendedTid && isCurrentPage) {
        LaunchedEffect(item.news_id) {
            // A video whose title is already stored is not fetched again when its page comes back.
            if (!recommendedTitleStore.containsTitle(item.news_id)) {
                // tid is set to the video's id before refresh, so the request is for that video's
                // related list.
                XhnVideoListModel(TrackBenVideoDetailRecommendedEntryListener { title ->
                    recommendedTitleStore.putTitle(item.news_id, title)
                }).apply { tid = item.news_id }.refresh()
            }
        }
    }
    // Full screen and inactive pages show no business layer.
    if (!isActive || playerState.uiState.value.isFullScreen) return
    Column(
        modifier = Modifier
            .align(Alignment.BottomEnd)
            .padding(end = 12.scaledDp, bottom = 110.scaledDp),
        verticalArrangement = Arrangement.spacedBy(18.scaledDp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Top to bottom: collect, comment, share; the comment button shares commentDialogVisible.
        ShortVideoHomeShoucangComposable(Modifier, item)
        ShortVideoHomeCommentComposable(item, commentDialogVisible)
        ShortVideoHomeShareComposable(Modifier, item)
    }
    // The 70 end padding leaves room for the right column; the bottom padding is 40 when vertical
    // and 20 otherwise.
    Column(
        modifier = Modifier
            .align(Alignment.BottomStart)
            .fillMaxWidth()
            .padding(start = 15.scaledDp, end = 70.scaledDp, bottom = if (isVertical) 40.scaledDp else 20.scaledDp),
        verticalArrangement = Arrangement.spacedBy(8.scaledDp),
    ) {
        if (showCompilationEntry && compilationEntryInfo != null) {
            // Example: tagText "A" and titleText "B" show "A · B"; with no onClick a tap does
            // nothing.
            VocText(
                text = "${compilationEntryInfo.tagText} · ${compilationEntryInfo.titleText}",
                color = Color.White,
                fontSize = 13.scaledSp,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.clickAction { compilationEntryInfo.onClick?.invoke() },
            )
        }
        VocText(
            text = item.title.orEmpty(),
            color = Color.White,
            fontSize = 16.scaledSp,
            maxLines = 3,
            overflow = TextOverflow.Ellipsis,
        )
        // Example: channel "X" with PublishTime 0 gives "X". With a time it is "X" and the
        // formatted date joined by two spaces. With neither, the row is empty and skipped.
        val meta = listOfNotNull(
            item.channel_name?.takeIf { it.isNotBlank() },
            item.PublishTime.takeIf { it > 0 }?.let { DateUtil.formatDateTime(it) },
        ).joinToString("  ")
        if (meta.isNotEmpty()) {
            VocText(text = meta, color = Color(0xCCFFFFFF), fontSize = 12.scaledSp)
        }
        if (hasRecommendedTid) {
            // Shown only once the store has a title for this id.
            recommendedTitleStore.getTitle(item.news_id)?.let { title ->
                VocText(
                    text = "相关推荐：$title",
                    color = Color.White,
                    fontSize = 13.scaledSp,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
    }
}

/** 业务层的评论动作：打开该视频的评论框，commentDialogVisible 随评论框显示与关闭 */
fun onOverlayAction(context: Context, item: VideoViewModel, commentDialogVisible: MutableState<Boolean>) {
    showCommentDialog(item, context, commentDialogVisible)
}
