/*
 * Supplies a player state whose lifetime belongs to a RetainedVideoPlayerStateHolder rather than
 * to the composition. The holder hands out the existing state or rebuilds it, and each
 * recomposition pushes the current source into it.
 */
package cn.com.elrotor.mobile.videoplayer.unified.compose

import androidx.annotation.OptIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.media3.common.util.UnstableApi

import cn.com.elrotor.mobile.videoplayer.unified.api.VideoPlayerConfig
import cn.com.elrotor.mobile.videoplayer.unified.api.VideoPlayerState
import cn.com.elrotor.mobile.videoplayer.unified.api.VideoSource

@Composable
@OptIn(UnstableApi::class)
fun rememberRetainedVideoPlayerState(
    holder: RetainedVideoPlayerStateHolder,
    source: VideoSource?,
    config: VideoPlayerConfig = VideoPlayerConfig(),
): VideoPlayerState {
    val context = LocalContext.current
    // getOrCreate runs again only when the holder or the config changes, and the holder itself
    // decides whether to reuse or rebuild.
    val state = remember(holder, config) {
        holder.getOrCreate(context.applicationContext, config)
    }
    // With no DisposableEffect here, leaving composition keeps the player alive; it is released
    // only by holder.clear() or when getOrCreate replaces it.
    SideEffect {
        state.setSource(source)
    }
    return state
}

@OptIn(UnstableApi::class)
fun createRetainedVideoPlayerStateHolder(): RetainedVideoPlayerStateHolder {
    return RetainedVideoPlayerStateHolder()
}
