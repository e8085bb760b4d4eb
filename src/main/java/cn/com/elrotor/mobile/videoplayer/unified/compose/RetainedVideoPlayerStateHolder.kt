/*
 * Keeps at most one DefaultVideoPlayerState together with the config it was built from, so the
 * state can outlive a composition; getOrCreate reuses or replaces it, and clear releases it.
 */
package cn.com.elrotor.mobile.videoplayer.unified.compose

import android.content.Context
import androidx.compose.runtime.Stable
import androidx.media3.common.util.UnstableApi

import cn.com.elrotor.mobile.videoplayer.unified.api.VideoPlayerConfig
import cn.com.elrotor.mobile.videoplayer.unified.core.DefaultVideoPlayerState

@Stable
@UnstableApi
class RetainedVideoPlayerStateHolder {
    private var state: DefaultVideoPlayerState? = null
    private var config: VideoPlayerConfig? = null

    internal fun getOrCreate(context: Context, config: VideoPlayerConfig): DefaultVideoPlayerState {
        val current = state
        // Reuse needs an equal config; any other config releases the old state before building a
        // new one, so this holder never keeps two players.
        if (current != null && this.config == config) {
            return current
        }
        current?.release()
        return DefaultVideoPlayerState(context.applicationContext, config).also {
            state = it
            this.config = config
        }
    }

    /**
     * After clear, the next getOrCreate builds a new state.
     */
    fun clear() {
        state?.release()
        state = null
        config = null
    }
}
