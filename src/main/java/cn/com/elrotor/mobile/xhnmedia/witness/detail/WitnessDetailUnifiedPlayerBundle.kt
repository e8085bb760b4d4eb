/*
 * Builds the video source, player settings, poster settings and player state that the unified
 * player needs for one witness detail item, and keeps them across recompositions in one bundle.
 * The source is rebuilt only when witnessId or playUrl changes, the player settings only when
 * autoPlay changes, and the poster settings once. The player state comes from
 * rememberVideoPlayerState, fed with the current source and settings. The bundle object is
 * replaced only when one of its four parts changes.
 */
package cn.com.elrotor.mobile.xhnmedia.witness.detail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import cn.com.elrotor.mobile.videoplayer.unified.api.VideoHistorySourceMetadata
import cn.com.elrotor.mobile.videoplayer.unified.api.VideoPlayerConfig
import cn.com.elrotor.mobile.videoplayer.unified.api.VideoPlayerState
import cn.com.elrotor.mobile.videoplayer.unified.api.VideoSource
import cn.com.elrotor.mobile.videoplayer.unified.compose.VideoPlayerPosterConfig
import cn.com.elrotor.mobile.videoplayer.unified.compose.rememberVideoPlayerState

class WitnessDetailUnifiedPlayerBundle(
    val source: VideoSource?,
    val config: VideoPlayerConfig,
    val posterConfig: VideoPlayerPosterConfig,
    val playerState: VideoPlayerState
)

@Composable
internal fun rememberWitnessDetailUnifiedPlayerBundle(
    model: WitnessDetailItemUiModel?,
    autoPlay: Boolean
): WitnessDetailUnifiedPlayerBundle {
    /**
     * A null model or a blank playUrl gives a null source, and a change to only the title or cover
     * keeps the old source.
     */
    val source = remember(model?.witnessId, model?.playUrl) {
        model?.toVideoSource()
    }
    val config = remember(autoPlay) {
        VideoPlayerConfig(
            autoPlay = autoPlay,
            resumeProgress = false,
            keepScreenOn = true,
            allowSeek = true,
            allowMute = true,
            allowSpeed = true,
            allowFullScreen = false
        )
    }
    val posterConfig = remember {
        VideoPlayerPosterConfig(
            showPlayButton = false,
            loadingShowDelayMs = 500L,
            hideDelayMs = 50L
        )
    }
    val playerState = rememberVideoPlayerState(source = source, config = config)
    return remember(source, config, posterConfig, playerState) {
        WitnessDetailUnifiedPlayerBundle(
            source = source,
            config = config,
            posterConfig = posterConfig,
            playerState = playerState
        )
    }
}

internal fun WitnessDetailItemUiModel.toVideoSource(): VideoSource? {
    if (playUrl.isBlank()) return null
    // witnessId feeds both newsId and videoId, and blank ids become null rather than empty
    // strings.
    return VideoSource(
        url = playUrl,
        coverUrl = coverUrl,
        title = title,
        isLive = false,
        historyMetadata = VideoHistorySourceMetadata(
            newsId = witnessId.ifBlank { null },
            videoId = witnessId.ifBlank { null },
            // classId 为空时回退到 classIds
            classId = classId.ifBlank { classIds.ifBlank { null } },
            durationSec = durationSec
        )
    )
}
