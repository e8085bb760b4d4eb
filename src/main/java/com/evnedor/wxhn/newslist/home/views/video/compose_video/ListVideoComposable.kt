/*
 * Registers, through AutoService, the news-list entry for VideoViewModel items and lays out an
 * inline video card: title, video area, bottom row and a divider. VideoAutoController decides when
 * the card starts or stops inline playback. It weighs visibility ratio, scroll state, lifecycle
 * status, the user's auto-play setting and whether the global player already reports playing.
 * Start and stop requests go to NewsListInlineSharedPlayerRuntime, keyed by the item's resolved
 * playback URL. The isVideoStart state is created once per card and passed to both
 * VideoContentComposable and the controller, so both see the same started flag.
 */
package com.evnedor.wxhn.newslist.home.views.video.compose_video

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import cn.com.elrotor.composebase.newslist.composablemanager.INewsListComposableService
import com.evnedor.wxhn.newslist.home.views.video.VideoViewModel
import com.google.auto.service.AutoService
import java.util.Objects
import android.text.TextUtils
import androidx.compose.foundation.clickable
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import cn.com.elrotor.composebase.composables.VocText
import cn.com.elrotor.mobile.common.services.IntentUtil
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.composebase.composables.VisibilityComposable
import cn.com.elrotor.composebase.composables.toColor
import cn.com.elrotor.composebase.dimen.scaledDp
import cn.com.elrotor.composebase.mvvm.composablemodel.ComposableStatus
import cn.com.elrotor.composebase.mvvm.composablemodel.ListScrollStatus
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.common.services.SPIInstance
import cn.com.elrotor.mobile.common.utils.Tools

/**
 * AutoService writes a service entry for INewsListComposableService. Because every constructor
 * parameter has a default, Kotlin also emits the no-argument constructor that ServiceLoader needs.
 */
@AutoService(INewsListComposableService::class)
class ListVideoComposable(private val autoPlay:Boolean = true) : INewsListComposableService<VideoViewModel> {
    override val content: @Composable (VideoViewModel) -> Unit = { item ->
        ComposeVideoItem(item)
    }

    private val color = Color.Transparent
    override fun isAutoPlay(): Boolean {
        return autoPlay
    }

    override fun getColor(): Color {
        return color
    }

    /**
     * Binding drops any active or pending shared-player entry for this item's URL, so a newly
     * bound item does not inherit earlier playback state.
     */
    override fun bindItem(item: VideoViewModel) {
        Objects.toString(
            item.title
        )
        NewsListInlineSharedPlayerRuntime.clearActiveIfMatches(item.resolvePlaybackUrl())
        NewsListInlineSharedPlayerRuntime.clearPendingVideo(item.resolvePlaybackUrl())
    }

    /**
     * The fully qualified class name of VideoViewModel serves as the type key for this service.
     */
    override fun getType(): String {
        return VideoViewModel::class.java.name
    }

}


const val TAG = "ListVideoComposable"

@Composable
fun ListVideoComposable(
    item: VideoViewModel,
) {
    // Shared with VideoContentComposable and VideoAutoController. A true value means this card has
    // asked the runtime to play its URL.
    val isVideoStart = remember { mutableStateOf(false) }
    Column(Modifier) {
        Column(
            Modifier
                .fillMaxWidth()
                .padding(start = 13.scaledDp, top = 13.scaledDp, end = 13.scaledDp)
        ) {
            VideoTitleComposable(item)

            VideoContentComposable(isVideoStart, item)

            ListVideoBottomComposable(item)
        }

        // The padding comes before fillMaxWidth and background, so the line is inset 13 on each
        // side, sits 13 below the bottom row, and only the inner area is coloured.
        Spacer(
            Modifier
                .padding(start = 13.scaledDp, top = 13.scaledDp, end = 13.scaledDp)
                .fillMaxWidth()
                .height(0.8.dp)
                .background("#EEEEEE".toColor())
        )
    }

    VideoAutoController(item, isVideoStart)
}

@Composable
fun VideoAutoController(
    item: VideoViewModel,
    isVideoStart: MutableState<Boolean>
) {
    // Resolving the URL is remembered, and it is redone only when the news id or one of the three
    // URL fields changes.
    val playbackUrl = remember(
        item.news_id,
        item.videoPackage.video.url,
        item.livePackage.url,
        item.url
    ) { item.resolvePlaybackUrl() }
    val playingUrl = NewsListInlineSharedPlayerRuntime.pendingVideoId
    val isPlaying by SPIInstance.playerService.playingState
    // Compares the runtime's pending URL with this card's URL, so the check is true only for the
    // card the runtime last activated.
    val isCurrentPlaying = playingUrl.value == playbackUrl

    // All five conditions must hold. For example, a resumed, first-most-visible card at ratio 0.8
    // with scrolling stopped should play, while the same card at 0.6 should not.
    val shouldPlay = item.isFirstMaxVisibleItemOfThisType.value &&
            item.visibleRatio.value > 0.7f &&
            item.isListScrollInProgress.value == ListScrollStatus.STOPPED &&
            item.composableStatus.value == ComposableStatus.ON_RESUMED &&
            !item.willRemoveAfterRefreshed
    // Between ratio 0.35 and 0.7 neither flag is true, so a started video keeps playing while it
    // is only partly scrolled away, for example at 0.5.
    val shouldStop = item.composableStatus.value != ComposableStatus.ON_RESUMED ||
            item.willRemoveAfterRefreshed ||
            item.visibleRatio.value < 0.35f

    // The effect restarts whenever any of these inputs changes, so each change is re-evaluated
    // against fresh values.
    LaunchedEffect(
        playingUrl.value,
        isCurrentPlaying,
        isPlaying,
        item.composableStatus.value,
        item.isListScrollInProgress.value,
        item.isFirstMaxVisibleItemOfThisType.value,
        item.visibleRatio.value,
        item.willRemoveAfterRefreshed
    ) {
        // If another card has become the pending one, this card's started flag drops so it does
        // not keep claiming playback.
        if (isVideoStart.value && !isCurrentPlaying) {
            isVideoStart.value = false
        }

        // When the player service reports playing, this item's state is cleared for its URL. When
        // auto-play is not allowed, a video the reader started by a tap keeps playing.
        if (canAutoPlay() && !isPlaying) {
            // The flag takes the value returned by activateVideo, so a refused activation leaves
            // the card unstarted and it may try again on the next change.
            if (shouldPlay && !isVideoStart.value) {
                isVideoStart.value =
                    NewsListInlineSharedPlayerRuntime.activateVideo(playbackUrl)
            } else if (!shouldPlay && isVideoStart.value && shouldStop) {
                isVideoStart.value = false
                NewsListInlineSharedPlayerRuntime.clearActiveIfMatches(playbackUrl)
                NewsListInlineSharedPlayerRuntime.clearPendingVideo(playbackUrl)
            }
        } else if (isPlaying) {
            isVideoStart.value = false
            NewsListInlineSharedPlayerRuntime.clearActiveIfMatches(playbackUrl)
            NewsListInlineSharedPlayerRuntime.clearPendingVideo(playbackUrl)
        }
    }
    // Falls back to the title when news_id is null. A null title turns into the string "null".
    val visibilityKey = item.news_id ?: item.title.toString()
    VisibilityComposable(visibilityKey) {
        // The callback always clears this card's flag along with its runtime entries, using the
        // URL remembered above.
        stopPlayback(isVideoStart, playbackUrl)
    }
}

private fun stopPlayback(
    isVideoStart: MutableState<Boolean>,
    playbackUrl: String
) {
    isVideoStart.value = false
    NewsListInlineSharedPlayerRuntime.clearActiveIfMatches(playbackUrl)
    NewsListInlineSharedPlayerRuntime.clearPendingVideo(playbackUrl)
}

private fun canAutoPlay(): Boolean {
    // The setting value "0" allows auto-play on any network, and "1" allows it only while Wi-Fi is
    // connected. Any other value, including null, disables it. Audio playback in progress
    // overrides all of these.
    val autoPlaySetting = SharedPreferencesTools.getAutoPlaySetting()
    // 在播放
    if (SPIInstance.audioPlayerService!!.audioPlayingState().value) return false
    return when {
        TextUtils.equals(autoPlaySetting, "0") -> true
        TextUtils.equals(autoPlaySetting, "1") -> Tools.isWifiConnected(
            ComposeBaseApplication.instance
        )

        else -> false
    }
}

/** The video's title above its picture; a tap opens the video. */
@Composable
fun VideoTitleComposable(item: VideoViewModel) {
    // A null title shows as empty text. The title is cut to two lines with an ellipsis, and
    // navigation uses the application instance with the item's router.
    VocText(
        text = item.title ?: "",
        modifier = Modifier.clickable { IntentUtil.navigate(ComposeBaseApplication.instance, item.router) },
        color = Color(0xFF222222),
        fontSize = 17.sp,
        lineHeight = 24.sp,
        maxLines = 2,
        overflow = TextOverflow.Ellipsis
    )
}
