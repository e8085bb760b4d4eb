/*
 * Creates each playback session as a new Media3PlaybackSession from the given context, profile and
 * coordinator. Nothing is cached, so each call yields a session with its own player holder.
 */
package cn.com.elrotor.mobile.videoplayer.media3

import android.content.Context
import androidx.media3.common.util.UnstableApi
import cn.com.elrotor.mobile.videoplayer.core.PlaybackCoordinator
import cn.com.elrotor.mobile.videoplayer.core.PlaybackSession
import cn.com.elrotor.mobile.videoplayer.core.PlayerProfile
import cn.com.elrotor.mobile.videoplayer.core.engine.PlayerEngine

/**
 * Creates ExoPlayer-backed sessions.
 */
@UnstableApi
class Media3PlayerEngine : PlayerEngine {
    override fun createSession(
        context: Context,
        profile: PlayerProfile,
        coordinator: PlaybackCoordinator,
    ): PlaybackSession = Media3PlaybackSession(context, profile, coordinator)
}
