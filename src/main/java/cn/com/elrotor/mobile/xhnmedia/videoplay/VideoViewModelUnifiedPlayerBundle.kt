/*
 * Gathers the four inputs the unified player needs for one VideoViewModel and remembers them
 * across recompositions. The source comes from the model, the two configs come from the flags,
 * player state is built from source and config, and all four are wrapped in a bundle.
 */
package cn.com.elrotor.mobile.xhnmedia.videoplay

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import cn.com.elrotor.mobile.videoplayer.unified.api.VideoPlayerConfig
import cn.com.elrotor.mobile.videoplayer.unified.api.VideoPlayerState
import cn.com.elrotor.mobile.videoplayer.unified.api.VideoSource
import cn.com.elrotor.mobile.videoplayer.unified.compose.VideoPlayerPosterConfig
import cn.com.elrotor.mobile.videoplayer.unified.compose.rememberVideoPlayerState
import com.evnedor.wxhn.newslist.home.views.video.VideoViewModel

/**
 * 统一播放器所需的输入：播放源、播放配置、封面配置与播放器状态。
 *
 * [source] 可以为空。
 */
class VideoViewModelUnifiedPlayerBundle(
    val source: VideoSource?,
    val config: VideoPlayerConfig,
    val posterConfig: VideoPlayerPosterConfig,
    val playerState: VideoPlayerState,
)

/**
 * 把单条 VideoViewModel 转成播放所需的 source、config、posterConfig 与 playerState,
 * 并作为一个 VideoViewModelUnifiedPlayerBundle 一起 remember。
 */
@Composable
fun rememberVideoViewModelUnifiedPlayerBundle(
    videoViewModel: VideoViewModel?,
    autoPlay: Boolean,
    showPlayButton: Boolean = !autoPlay,
    showPlayButtonDelayMs: Long = 0L,
    hidePlayButtonDelayMs: Long = 50L,
    looping: Boolean = false,
    restorePosition: Boolean = false,
    keepScreenOn: Boolean = true,
    allowSeek: Boolean = true,
    allowMute: Boolean = true,
    allowSpeed: Boolean = true,
): VideoViewModelUnifiedPlayerBundle {
    // Only newsId and url key the source, so edits to other fields of the same item keep it.
    val newsId = videoViewModel?.news_id
    val url = videoViewModel?.videoPackage?.video?.url
    /**
     * toVideoSource can return null, so the source is null for a null model or one without a
     * playback URL.
     */
    val source = remember(newsId, url) { videoViewModel.toVideoSource() }
    /**
     * Keyed on every flag passed to the config, so changing any of them creates a new config
     * instance.
     */
    val config = remember(autoPlay, looping, restorePosition, keepScreenOn, allowSeek, allowMute, allowSpeed) {
        VideoPlayerConfig(
            autoPlay = autoPlay,
            loop = looping,
            resumeProgress = restorePosition,
            keepScreenOn = keepScreenOn,
            allowSeek = allowSeek,
            allowMute = allowMute,
            allowSpeed = allowSpeed,
        )
    }
    /**
     * showPlayButton defaults to !autoPlay, so with autoplay on the play button is hidden unless
     * the caller sets it.
     */
    val posterConfig = remember(showPlayButton, showPlayButtonDelayMs, hidePlayButtonDelayMs) {
        VideoPlayerPosterConfig(showPlayButton, showPlayButtonDelayMs, hidePlayButtonDelayMs)
    }
    val playerState = rememberVideoPlayerState(source, config)
    /**
     * Keyed on all four objects, so callers get the same bundle instance until one of them is
     * replaced.
     */
    return remember(source, config, posterConfig, playerState) {
        VideoViewModelUnifiedPlayerBundle(source, config, posterConfig, playerState)
    }
}
