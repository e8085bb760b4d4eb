/*
 * Draws the interactive layers over a short video page: a bottom info panel (live state, title,
 * detail link, channel, publish time), a right-hand action column, centered pills for the live
 * room and full-screen, and a collection bar. ShortVideoBusinessOverlay stacks these inside a Box,
 * and ShortVideoInlineBusinessOverlay wraps it for inline playback. The inline wrapper hides
 * everything in pure mode, while a sheet is open or in full screen, and adds a bottom strip where
 * a horizontal drag seeks the player. Each tappable entry receives a ShortVideoClickDecorator, so
 * the caller picks how clicks are wired. One MutableState, isShowCommentDialog, is passed down to
 * both the title text and the comment action, so they drive the same comment dialog.
 */
package cn.com.elrotor.mobile.xhnmedia.videoplay

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import cn.com.elrotor.composebase.composables.VocText
import cn.com.elrotor.composebase.composables.vocClickable
import cn.com.elrotor.composebase.dimen.dimenDp
import cn.com.elrotor.composebase.dimen.dimenSp
import cn.com.elrotor.composebase.dimen.scaledSp
import cn.com.elrotor.mobile.common.utils.DateUtil
import cn.com.elrotor.mobile.common.utils.FontSizeUtil
import cn.com.elrotor.mobile.common.views.VocAsyncImage
import cn.com.elrotor.mobile.videoplayer.unified.api.VideoPlayerController
import cn.com.elrotor.mobile.videoplayer.unified.api.VideoPlayerUiState
import cn.com.elrotor.mobile.xhnmedia.R
import cn.com.elrotor.mobile.xhnmedia.videoplay.business.ShortVideoHomeCommentComposable
import cn.com.elrotor.mobile.xhnmedia.videoplay.business.ShortVideoHomeLiveStateComposable
import cn.com.elrotor.mobile.xhnmedia.videoplay.business.ShortVideoHomePureModelComposable
import cn.com.elrotor.mobile.xhnmedia.videoplay.business.ShortVideoHomeShareComposable
import cn.com.elrotor.mobile.xhnmedia.videoplay.business.ShortVideoHomeShoucangComposable
import cn.com.elrotor.mobile.xhnmedia.videoplay.shortvideo.ShortVideoPureModeState
import cn.com.elrotor.mobile.xhnmedia.videoplay.shortvideo.ShortVideoScrubPreviewOverlay
import cn.com.elrotor.mobile.xhnmedia.videoplay.shortvideo.calculateSeekPosition
import com.evnedor.wxhn.newslist.home.views.video.VideoViewModel
import com.evnedor.wxhn.newslist.home.views.video.compose_video.ListZanComposable
import com.evnedor.wxhn.newslist.home.views.video.compose_video.VideoWenJiZheComposable

/**
 * Decorator that wires taps through vocClickable from the shared compose base.
 */
val primaryClickDecorator: ShortVideoClickDecorator =
    ShortVideoClickDecorator { modifier, onClick -> modifier.vocClickable(onClick) }

/**
 * Decorator that wires taps through the standard Compose clickable modifier.
 */
val secondaryClickDecorator: ShortVideoClickDecorator =
    ShortVideoClickDecorator { modifier, onClick -> modifier.clickable(onClick = onClick) }

/**
 * Draws nothing of its own and adds the children in a fixed order. In a Box, later children are
 * drawn above earlier ones, so the action column ends up on top of the info panel and the centered
 * pills. Every child decides for itself whether it is visible, so this function has no conditions.
 */
@Composable
fun BoxScope.ShortVideoBusinessOverlay(
    item: VideoViewModel,
    collectionInfo: VideoCollectionInfo,
    isShowCommentDialog: MutableState<Boolean>,
    clickDecorator: ShortVideoClickDecorator,
    infoBottomPadding: Dp,
    businessActionsBottomPadding: Dp,
    onEnterFullScreen: () -> Unit,
    onEnterPureMode: () -> Unit,
) {
    val context = LocalContext.current

    // The tap opens the item itself through openVideoItem, using the current context.
    ShortVideoLiveCenterEntry(
        item,
        { openVideoItem(context, item) },
        clickDecorator,
    )

    ShortVideoInlineFullScreenEntry(
        item,
        onEnterFullScreen,
        clickDecorator,
    )

    ShortVideoInfoPanel(
        item,
        infoBottomPadding,
        isShowCommentDialog,
        clickDecorator,
    )

    // The collection's id and title are read from collectionInfo when the tap happens.
    ShortVideoCollectionEntry(
        item,
        collectionInfo,
        { openVideoCollectionDetail(item, collectionInfo.id, collectionInfo.title) },
        clickDecorator,
    )

    ShortVideoBusinessActions(
        item,
        isShowCommentDialog,
        businessActionsBottomPadding,
        onEnterPureMode,
    )
}

/**
 * The early return comes before every remember call. Each time the overlay comes back after being
 * hidden, the drag state therefore starts again from its initial values. The drag strip is added
 * before the business overlay, so the overlay's buttons are drawn above the strip.
 */
@Composable
internal fun BoxScope.ShortVideoInlineBusinessOverlay(
    item: VideoViewModel,
    uiState: VideoPlayerUiState,
    controller: VideoPlayerController,
    pureModeState: ShortVideoPureModeState,
    collectionInfo: VideoCollectionInfo,
    isShowCommentDialog: MutableState<Boolean>,
    clickDecorator: ShortVideoClickDecorator,
    infoBottomPadding: Dp,
    businessActionsBottomPadding: Dp,
    dragAreaHeight: Dp = dimenDp(100),
    onEnterFullScreen: () -> Unit,
    onEnterPureMode: () -> Unit,
    onDragSeekingChanged: ((Boolean) -> Unit)? = null,
) {
    if (pureModeState.isPureMode.value || pureModeState.isShowSheet.value || uiState.isFullScreen) {
        return
    }
    // The pointerInput coroutine restarts only when news_id changes. It reads the current position
    // and duration through this holder, not through the uiState captured when it started.
    val latestUiState = rememberUpdatedState(uiState)
    // Keying on news_id resets the drag state when the page moves to a different item.
    var isDragging by remember(item.news_id) { mutableStateOf(false) }
    var dragStartPosition by remember(item.news_id) { mutableStateOf(0L) }
    var dragOffsetX by remember(item.news_id) { mutableStateOf(0f) }
    var dragAreaWidth by remember(item.news_id) { mutableStateOf(0f) }
    // Recomputed on every recomposition from the drag start, the accumulated offset, the strip
    // width in pixels and the duration, so the preview follows the finger.
    val seekPosition = calculateSeekPosition(dragStartPosition, dragOffsetX, dragAreaWidth, uiState.durationMs)
    // onDragEnd reads the seek position through this holder, so it seeks to the value from the
    // latest recomposition and not a stale one.
    val latestSeekPosition = rememberUpdatedState(seekPosition)

    // Runs when the item changes or the overlay leaves composition. The caller's seeking flag is
    // then reset to false even if the drag never reached onDragEnd or onDragCancel.
    DisposableEffect(item.news_id) {
        onDispose {
            isDragging = false
            onDragSeekingChanged?.invoke(false)
        }
    }

    // A horizontal drag on the bottom strip seeks the video; live videos and unknown durations are not seekable.
    Box(
        modifier = Modifier
            .align(Alignment.BottomCenter)
            .fillMaxWidth()
            .height(dragAreaHeight)
            .onSizeChanged { dragAreaWidth = it.width.toFloat() }
            .pointerInput(item.news_id) {
                // Only horizontal drags are handled here, so vertical swipes on this strip are
                // left to the enclosing layout.
                detectHorizontalDragGestures(
                    onDragStart = {
                        val duration = latestUiState.value.durationMs.coerceAtLeast(0L)
                        if (duration > 0L && !item.isLiveVideo()) {
                            // The start point is clamped into the valid range. For example, a
                            // reported position of 12000 with a duration of 10000 starts the drag
                            // at 10000.
                            dragStartPosition = latestUiState.value.positionMs.coerceIn(0L, duration)
                            dragOffsetX = 0f
                            isDragging = true
                            onDragSeekingChanged?.invoke(true)
                        } else {
                            // For a live video or a duration of zero or less, isDragging stays
                            // false. Drag deltas are then ignored and onDragEnd does not seek.
                            isDragging = false
                            onDragSeekingChanged?.invoke(false)
                            dragOffsetX = 0f
                        }
                    },
                    onDragEnd = {
                        if (isDragging) {
                            // The player is asked to seek only once, on release; during the move,
                            // only the preview updates.
                            controller.seekTo(latestSeekPosition.value)
                        }
                        isDragging = false
                        onDragSeekingChanged?.invoke(false)
                        dragOffsetX = 0f
                    },
                    onDragCancel = {
                        isDragging = false
                        onDragSeekingChanged?.invoke(false)
                        dragOffsetX = 0f
                    },
                    onHorizontalDrag = { _, dragAmount ->
                        if (isDragging) {
                            // dragAmount is in pixels and negative when moving left, so the offset
                            // is the net movement since the drag started.
                            dragOffsetX += dragAmount
                        }
                    },
                )
            },
    )

    // While seeking only the position preview is shown.
    if (isDragging) {
        // The preview gets the same seekPosition that onDragEnd will use. The return skips the
        // business overlay for the whole drag.
        ShortVideoScrubPreviewOverlay(seekPosition, uiState.durationMs)
        return
    }

    ShortVideoBusinessOverlay(
        item,
        collectionInfo,
        isShowCommentDialog,
        clickDecorator,
        infoBottomPadding,
        businessActionsBottomPadding,
        onEnterFullScreen,
        onEnterPureMode,
    )
}

/**
 * The gradient runs from almost transparent black at the top to opaque black at the bottom,
 * keeping white text readable over the video. The 76 end padding keeps the text clear of the
 * action column, which is aligned to the bottom end.
 */
@Composable
fun BoxScope.ShortVideoInfoPanel(
    item: VideoViewModel,
    bottomPadding: Dp,
    isShowCommentDialog: MutableState<Boolean>,
    entryClickDecorator: ShortVideoClickDecorator,
) {
    val context = LocalContext.current

    Column(
        modifier = Modifier
            .align(Alignment.BottomCenter)
            .background(Brush.verticalGradient(listOf(Color(0x0A000000), Color(0xFF000000))))
            .fillMaxWidth()
            .padding(start = dimenDp(13), top = dimenDp(13), end = dimenDp(76), bottom = bottomPadding),
    ) {
        // The live-state badge appears above the title only for live or atlas items.
        if (isLiveOrAtlasVideo(item)) {
            Box(
                modifier = Modifier.padding(bottom = dimenDp(7)),
            ) {
                ShortVideoHomeLiveStateComposable(this, item)
            }
        }

        // Tapping the title calls showCommentDialog with the shared dialog state. The size is 15
        // plus the integer part of the global font scale, so a scale of 2.0 gives 17 and 2.7 also
        // gives 17.
        VocText(
            text = item.title.toString(),
            modifier = Modifier
                .padding(bottom = dimenDp(11))
                .vocClickable { showCommentDialog(item, context, isShowCommentDialog) },
            color = Color.White,
            fontSize = scaledSp(15 + FontSizeUtil.fontScale.value!!.toInt()),
            fontWeight = FontWeight.Bold,
        )
        Row(verticalAlignment = Alignment.CenterVertically) {
            ShortVideoDetailEntry(
                item,
                { openDetailVideo(context, item) },
                entryClickDecorator,
            )
            // Live items show only the detail link in this row, with no channel or publish time.
            if (!item.isLiveVideo()) {
                ShortVideoMetaRow(item, entryClickDecorator)
            }
        }
    }
}

/**
 * Shows an optional channel name with an arrow, followed by the friendly publish time, which
 * always appears. The channel part is tappable, but the tap only opens channel news when
 * isNewsJumpable allows it, so a visible channel can still do nothing.
 */
@Composable
fun ShortVideoMetaRow(
    item: VideoViewModel,
    clickDecorator: ShortVideoClickDecorator,
    arrowIcon: Int = R.mipmap.ic_video_arrow_right,
) {
    val context = LocalContext.current
    // A blank channel name is treated as missing, which hides the channel part completely.
    val channelName = item.channel_name?.takeIf { it.isNotBlank() }
    val pubTime = DateUtil.formatFriendlyTime(item.pushtime)
    // Worked out once per composition and captured by the click lambda below.
    val navigable = isNewsJumpable(item, channelName)

    Row(verticalAlignment = Alignment.CenterVertically) {
        if (channelName != null) {
            Row(
                modifier = clickDecorator.decorate(Modifier) {
                    if (navigable) {
                        openChannelNews(context, item, channelName)
                    }
                },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                VocText(
                    text = channelName,
                    modifier = Modifier.padding(end = dimenDp(3)),
                    color = Color(0xFFA5A5A5),
                    fontSize = scaledSp(9 + FontSizeUtil.fontScale.value!!.toInt()),
                )
                VocAsyncImage(
                    data = arrowIcon,
                    modifier = Modifier
                        .padding(end = dimenDp(9))
                        .size(dimenDp(6)),
                    contentScale = ContentScale.Crop,
                )
            }
        }
        VocText(
            text = pubTime!!,
            color = Color(0xFFA5A5A5),
            fontSize = scaledSp(9 + FontSizeUtil.fontScale.value!!.toInt()),
        )
    }
}

/**
 * A width of 1920 with a height of 1080 shows the pill, while 1080 by 1920 or a square video hides
 * it. The 200 top padding comes before the click decorator, so the gap above the pill does not
 * respond to taps. The inner padding comes after it, so the padding is part of the tap target.
 */
@Composable
fun BoxScope.ShortVideoInlineFullScreenEntry(
    item: VideoViewModel,
    onClick: () -> Unit,
    clickDecorator: ShortVideoClickDecorator,
    text: String = "\u67e5\u770b\u5168\u5c4f",
    icon: Int = R.mipmap.ic_full_screen,
) {
    // Only landscape, non-live videos offer the full-screen entry.
    if (item.videoPackage.video.width <= item.videoPackage.video.height || item.isLiveVideo()) {
        return
    }

    Row(
        modifier = clickDecorator.decorate(
            Modifier
                .padding(top = dimenDp(200))
                .align(Alignment.Center)
                .background(SolidColor(Color(0x7F000000)), RoundedCornerShape(dimenDp(25)))
                .border(1.dp, Color(0xA0FFFFFF), RoundedCornerShape(dimenDp(25))),
            onClick,
        ).padding(horizontal = dimenDp(8), vertical = dimenDp(6)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        VocAsyncImage(
            data = icon,
            modifier = Modifier
                .padding(end = dimenDp(3))
                .size(dimenDp(15), dimenDp(12)),
        )
        VocText(
            text = text,
            color = Color.White,
            fontSize = dimenSp(11),
        )
    }
}

/**
 * Shown only for live or atlas items that have a router or a non-blank url. Without either, there
 * is nowhere to navigate to. The modifier order matches the full-screen pill, so only the pill
 * itself is tappable.
 */
@Composable
fun BoxScope.ShortVideoLiveCenterEntry(
    item: VideoViewModel,
    onClick: () -> Unit,
    clickDecorator: ShortVideoClickDecorator,
    text: String = "\u70b9\u51fb\u8fdb\u5165\u76f4\u64ad\u95f4",
) {
    val visible = isLiveOrAtlasVideo(item) && (item.router != null || !item.url.isNullOrBlank())
    if (!visible) {
        return
    }

    Row(
        modifier = clickDecorator.decorate(
            Modifier
                .padding(top = dimenDp(200))
                .align(Alignment.Center)
                .background(SolidColor(Color(0x7F000000)), RoundedCornerShape(dimenDp(25)))
                .border(1.dp, Color(0x90AAAAAA), RoundedCornerShape(dimenDp(25))),
            onClick,
        ).padding(horizontal = dimenDp(8), vertical = dimenDp(6)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        VocText(
            text = text,
            color = Color.White,
            fontSize = dimenSp(10),
        )
    }
}

/**
 * Shown only when isDetailVideo accepts the item. The clip comes before the background, so the
 * grey fill gets the rounded corners. The inner padding follows the click decorator and is part of
 * the tap area.
 */
@Composable
fun ShortVideoDetailEntry(
    item: VideoViewModel,
    onClick: () -> Unit,
    clickDecorator: ShortVideoClickDecorator,
    text: String = "\u67e5\u770b\u5168\u6587",
) {
    if (!isDetailVideo(item)) {
        return
    }

    VocText(
        text = text,
        modifier = clickDecorator.decorate(
            Modifier
                .padding(end = dimenDp(13))
                .clip(RoundedCornerShape(dimenDp(2)))
                .background(Color(0x80333333)),
            onClick,
        ).padding(horizontal = dimenDp(5), vertical = dimenDp(3)),
        color = Color(0xFFCACACA),
        fontSize = scaledSp(10 + FontSizeUtil.fontScale.value!!.toInt()),
    )
}

/**
 * Needs is_video_topic to equal 1 and collectionInfo to have an id; if either fails, nothing is
 * drawn. The whole bar is one tap target that opens the collection.
 */
@Composable
fun BoxScope.ShortVideoCollectionEntry(
    item: VideoViewModel,
    collectionInfo: VideoCollectionInfo,
    onClick: () -> Unit,
    clickDecorator: ShortVideoClickDecorator,
    label: String = "\u5408\u96c6",
    icon: Int = R.mipmap.icon_compilation,
    arrowIcon: Int = R.mipmap.icon_arrow_right_celocation,
) {
    if (item.is_video_topic != 1 || !collectionInfo.hasId()) {
        return
    }

    Row(
        modifier = clickDecorator.decorate(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = dimenDp(14), vertical = dimenDp(5))
                .background(Color(0x46000000))
                .align(Alignment.BottomCenter),
            onClick,
        ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weighted inner row takes all free width, which pushes the arrow to the far end.
        Row(
            modifier = Modifier.weight(1f),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            VocAsyncImage(
                data = icon,
                modifier = Modifier.size(dimenDp(10), dimenDp(12)),
            )
            VocText(
                text = label,
                modifier = Modifier.padding(start = dimenDp(4)),
                color = Color.White,
                fontSize = dimenSp(9),
            )
            // The padding is applied before the 1dp width, so this draws a 1dp white divider 10
            // tall with a 4dp gap on its left.
            Spacer(
                modifier = Modifier
                    .height(dimenDp(10))
                    .padding(start = dimenDp(4))
                    .width(1.dp)
                    .background(Color.White),
            )
            // The title's weight and single-line ellipsis keep long collection names from pushing
            // the arrow out of the bar.
            VocText(
                text = collectionInfo.title,
                modifier = Modifier
                    .weight(1f)
                    .padding(start = dimenDp(4), end = dimenDp(8)),
                color = Color.White,
                fontSize = dimenSp(9),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
        VocAsyncImage(
            data = arrowIcon,
            modifier = Modifier.size(dimenDp(4), dimenDp(8)),
            contentScale = ContentScale.Crop,
        )
    }
}

/**
 * Stacks the actions from top to bottom, with 15 gaps between them. The like action appears only
 * when can_support is "1" and the item is not live, and the comment action only when can_comment
 * is "1". Collect, share and pure mode always appear.
 */
@Composable
fun BoxScope.ShortVideoBusinessActions(
    item: VideoViewModel,
    isShowCommentDialog: MutableState<Boolean>,
    bottomPadding: Dp,
    onEnterPureMode: () -> Unit,
) {
    Column(
        modifier = Modifier
            .align(Alignment.BottomEnd)
            .padding(end = dimenDp(13), bottom = bottomPadding),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (item.can_support == "1" && !item.isLiveVideo()) {
            // A null like count is passed as an empty string.
            ListZanComposable(Modifier, item.zanCount.orEmpty(), item)
            Spacer(modifier = Modifier.height(dimenDp(15)))
        }
        if (item.can_comment == "1") {
            // Receives the same dialog state that the title text uses in the info panel.
            ShortVideoHomeCommentComposable(item, isShowCommentDialog)
            Spacer(modifier = Modifier.height(dimenDp(15)))
        }
        ShortVideoHomeShoucangComposable(
            Modifier.size(dimenDp(25)),
            item,
        )
        Spacer(modifier = Modifier.height(dimenDp(15)))
        ShortVideoHomeShareComposable(
            Modifier.size(dimenDp(25)),
            item,
        )
        Spacer(modifier = Modifier.height(dimenDp(15)))
        // The caller's callback is wrapped in a lambda, so the current onEnterPureMode from this
        // composition is called.
        ShortVideoHomePureModelComposable { onEnterPureMode() }
        // This spacer comes before the optional ask-reporter action, so no gap is left under the
        // column when the action is missing.
        if (item.can_ask == "1") {
            Spacer(modifier = Modifier.height(dimenDp(15)))
            VideoWenJiZheComposable(item)
        }
    }
}
