/*
 * Renders one page of the witness detail pager. The page shows either a playback host area or a
 * static cover, and a bottom info overlay and an action column are stacked on top. The host
 * reports its window offset and size through onPlaybackHostLayoutChanged, so the caller learns
 * where the playback area sits on screen. Poster, spinner and play-button visibility come from two
 * inputs: whether the shared currentPlayUrl matches this item's playUrl, and the current
 * PlaybackState. Taps are forwarded through callbacks, and no playback state is kept here.
 */
package cn.com.elrotor.mobile.xhnmedia.witness.detail.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.unit.IntOffset
import androidx.media3.common.util.UnstableApi

import cn.com.elrotor.composebase.composables.clickableWithoutRipple
import cn.com.elrotor.composebase.dimen.dp
import cn.com.elrotor.mobile.common.views.VocAsyncImage
import cn.com.elrotor.mobile.video.R
import cn.com.elrotor.mobile.videoplayer.core.PlaybackState
import cn.com.elrotor.mobile.videoplayer.unified.compose.VideoPlayerPosterConfig
import cn.com.elrotor.mobile.videoplayer.unified.compose.rememberVideoPosterPresentationState
import cn.com.elrotor.mobile.xhnmedia.witness.detail.WitnessDetailActionOverlayComposable
import cn.com.elrotor.mobile.xhnmedia.witness.detail.WitnessDetailComposeState
import cn.com.elrotor.mobile.xhnmedia.witness.detail.WitnessDetailItemUiModel
import cn.com.elrotor.mobile.xhnmedia.witness.detail.WitnessPlaybackSurfaceHostLayout
import cn.com.elrotor.mobile.xhnmedia.witness.detail.WitnessDetailBottomOverlay

/**
 * isActive chooses between host and cover, but the host's own isActive is isSelected (selected
 * index equals pageIndex). An active page that is not selected therefore gets the host without its
 * tap layer or play button.
 */
@UnstableApi
@Composable
internal fun WitnessDetailPagerItemTemplateComposable(
    state: WitnessDetailComposeState,
    item: WitnessDetailItemUiModel,
    pageIndex: Int,
    isActive: Boolean,
    currentPlayUrl: String?,
    playbackState: PlaybackState,
    loadingShowDelayMs: Long,
    hideDelayMs: Long,
    onPlaybackHostLayoutChanged: (WitnessPlaybackSurfaceHostLayout?) -> Unit,
    onTogglePlayback: () -> Unit,
    onPlay: () -> Unit,
    onAvatarClick: (WitnessDetailItemUiModel) -> Unit,
    onLikeClick: (WitnessDetailItemUiModel) -> Unit,
    onCommentClick: (WitnessDetailItemUiModel) -> Unit,
    onShareClick: (WitnessDetailItemUiModel) -> Unit,
) {
    val isSelected = state.getSelectedIndex() == pageIndex
    Box(
        modifier = Modifier.fillMaxSize(),
    ) {
        // A blank playUrl, such as "" or "  ", always falls through to the cover, even when the
        // page is active.
        if (isActive && item.playUrl.isNotBlank()) {
            WitnessDetailPlaybackSurfaceHostComposable(
                model = item,
                isActive = isSelected,
                currentPlayUrl = currentPlayUrl,
                playbackState = playbackState,
                loadingShowDelayMs = loadingShowDelayMs,
                hideDelayMs = hideDelayMs,
                onPlaybackHostLayoutChanged = onPlaybackHostLayoutChanged,
                onTogglePlayback = onTogglePlayback,
                onPlay = onPlay,
            )
        } else {
            WitnessDetailPageCoverComposable(item)
        }

        // Declared after the media content, so the Box draws it above the host or cover.
        WitnessDetailBottomOverlay(
            model = item,
            modifier = Modifier.align(Alignment.BottomStart),
        )

        // Declared last, so the action column is drawn above both the media and the bottom
        // overlay. The padding lifts it 8dp from the end edge and 110dp from the bottom edge.
        WitnessDetailActionOverlayComposable(
            model = item,
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(end = 8.dp, bottom = 110.dp),
            onAvatarClick = onAvatarClick,
            onLikeClick = onLikeClick,
            onCommentClick = onCommentClick,
            onShareClick = onShareClick,
        )
    }
}

@Composable
private fun WitnessDetailPlaybackSurfaceHostComposable(
    model: WitnessDetailItemUiModel,
    isActive: Boolean,
    currentPlayUrl: String?,
    playbackState: PlaybackState,
    loadingShowDelayMs: Long,
    hideDelayMs: Long,
    onPlaybackHostLayoutChanged: (WitnessPlaybackSurfaceHostLayout?) -> Unit,
    onTogglePlayback: () -> Unit,
    onPlay: () -> Unit,
) {
    // If currentPlayUrl is null or points at another item, this is false. The poster state then
    // gets visible = false, and neither center control can show.
    val isPlayerBound = currentPlayUrl == model.playUrl
    // Used as the key for the poster presentation state, falling back to witnessId when playUrl is
    // blank.
    val contentId = model.playUrl.ifBlank { model.witnessId }
    // Keyed on both delays, so the config is rebuilt only when one of them changes.
    val posterConfig = remember(loadingShowDelayMs, hideDelayMs) {
        VideoPlayerPosterConfig(false, hideDelayMs, loadingShowDelayMs)
    }
    val posterPresentationState = rememberVideoPosterPresentationState(
        key = contentId,
        visible = isPlayerBound,
        playbackState = playbackState,
        config = posterConfig,
    )
    val posterVisible = posterPresentationState.posterVisible
    val loadingVisible = posterPresentationState.loadingVisible
    // Example: the page is selected and bound, the poster is hidden, and the state is PAUSED, so
    // the button shows. In PLAYING it does not.
    val showPlayButton = isActive &&
        isPlayerBound &&
        !posterVisible &&
        playbackState in setOf(PlaybackState.PAUSED, PlaybackState.COMPLETED, PlaybackState.ERROR)
    // While PREPARING or BUFFERING, the full-size tap layer is left out, so taps do not toggle
    // playback during loading.
    val showCenterButton = isActive &&
        isPlayerBound &&
        playbackState != PlaybackState.PREPARING &&
        playbackState != PlaybackState.BUFFERING

    Box(
        modifier = Modifier
            .fillMaxSize()
            .onGloballyPositioned { coordinates ->
                val position = coordinates.positionInWindow()
                // Runs on every global reposition, including pager scrolling, so the callback can
                // fire often. Window coordinates are truncated to Int by toInt.
                onPlaybackHostLayoutChanged(
                    WitnessPlaybackSurfaceHostLayout(
                        offset = IntOffset(position.x.toInt(), position.y.toInt()),
                        size = coordinates.size,
                    ),
                )
            },
    ) {
        // Children draw in declaration order: poster, tap layer, then spinner or play button. The
        // play button therefore sits above the tap layer and its click calls onPlay rather than
        // onTogglePlayback.
        if (posterVisible) {
            VocAsyncImage(
                data = model.coverUrl,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Fit,
            )
        }
        // Full-size transparent layer that toggles playback on tap
        if (showCenterButton) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .clickableWithoutRipple(onTogglePlayback),
            )
        }
        // The spinner takes precedence, so the play button shows only when loading is not visible.
        if (loadingVisible) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center),
                color = Color.White,
            )
        } else if (showPlayButton) {
            WitnessDetailCenterPlaybackButton(
                modifier = Modifier.align(Alignment.Center),
                onClick = onPlay,
            )
        }
    }
}

/**
 * Uses the same Fit scaling as the host's poster, so switching between cover and poster keeps the
 * image framing.
 */
@Composable
private fun WitnessDetailPageCoverComposable(
    model: WitnessDetailItemUiModel,
) {
    VocAsyncImage(
        data = model.coverUrl,
        modifier = Modifier.fillMaxSize(),
        contentScale = ContentScale.Fit,
    )
}

@Composable
private fun WitnessDetailCenterPlaybackButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // A 35dp circle with a 60%-opaque black fill, with the 15dp play icon centered inside it.
    Box(
        modifier = modifier
            .size(35.dp)
            .clip(CircleShape)
            .background(Color.Black.copy(alpha = 0.6f))
            .clickableWithoutRipple(onClick),
        contentAlignment = Alignment.Center,
    ) {
        VocAsyncImage(
            R.mipmap.ic_video_play_button,
            modifier = Modifier.size(15.dp),
            contentScale = ContentScale.Fit,
        )
    }
}
