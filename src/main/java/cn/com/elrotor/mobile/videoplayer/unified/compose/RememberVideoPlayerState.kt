/*
 * Builds a DefaultVideoPlayerState that belongs to the calling composition. The state is made from
 * the application context and the config, gets the current source after each recomposition, and is
 * released when it leaves the composition or is replaced.
 */
package cn.com.elrotor.mobile.videoplayer.unified.compose

import androidx.annotation.OptIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.media3.common.util.UnstableApi

import cn.com.elrotor.mobile.videoplayer.unified.api.VideoPlayerConfig
import cn.com.elrotor.mobile.videoplayer.unified.api.VideoPlayerState
import cn.com.elrotor.mobile.videoplayer.unified.api.VideoSource
import cn.com.elrotor.mobile.videoplayer.unified.core.DefaultVideoPlayerState

@Composable
@OptIn(UnstableApi::class)
fun rememberVideoPlayerState(
    source: VideoSource?,
    config: VideoPlayerConfig = VideoPlayerConfig(),
): VideoPlayerState {
    val context = LocalContext.current
    // Keyed on config, so a config that is not equal to the last one builds a fresh state; the
    // DisposableEffect below is keyed on state, so it then releases the old instance.
    val state = remember(config) { DefaultVideoPlayerState(context.applicationContext, config) }
    // Runs after every successful recomposition, so the latest source argument always reaches the
    // state.
    SideEffect {
        state.setSource(source)
    }
    DisposableEffect(state) {
        onDispose {
            state.release()
        }
    }
    return state
}
