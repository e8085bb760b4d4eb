/*
 * Owns a single ExoPlayer built on the application-wide cache media source factory, and applies
 * requests to it. The constructor attaches the given listener, turns repeat off and leaves
 * playWhenReady false, so loading never starts playback by itself; play() must be called.
 * loadRequest resets the player before applying each new request, and releasePlayer detaches the
 * same listener before releasing the player.
 */
package cn.com.elrotor.mobile.videoplayer.media3

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import cn.com.elrotor.mobile.videoplayer.core.PlaybackRequest
import cn.com.elrotor.mobile.videoplayer.core.PlayerProfile
import cn.com.elrotor.mobile.videoplayer.util.cache.Media3CacheManager

/**
 * Media3 播放器持有器。
 * - 负责应用缓存工厂等播放器级控制。
 * - 承接请求到 MediaItem 的组装，减少主控制器的细节负担。
 * - 面向 Media3 库内接口，允许暴露 UnstableApi 契约。
 */
@StabilityInferred(parameters = 0)
@UnstableApi
internal class Media3PlaybackPlayerHolder(
    context: Context,
    private val profile: PlayerProfile,
    listener: Player.Listener,
) {
    /**
     * Both the player and the media item factory get the application context, never the context
     * that was passed in.
     */
    private val appContext = context.applicationContext
    /**
     * The listener is kept as a field so releasePlayer can remove the same instance that init
     * added.
     */
    private val listener: Player.Listener = listener

    val player: ExoPlayer
    init {
        player = ExoPlayer.Builder(appContext)
            // 使用应用级缓存工厂构建媒体源。
            .setMediaSourceFactory(Media3CacheManager.createMediaSourceFactory(appContext))
            .build()
            .also { exoPlayer ->
                exoPlayer.addListener(listener)
                exoPlayer.repeatMode = Player.REPEAT_MODE_OFF
                exoPlayer.playWhenReady = false
                if (profile.isFullScreen) {
                    val audioAttributes =
                        AudioAttributes.Builder()
                            .setUsage(C.USAGE_MEDIA)
                            .setContentType(C.AUDIO_CONTENT_TYPE_MOVIE)
                            .build()
                    // Only full-screen profiles set movie audio attributes with focus handling on;
                    // other profiles keep ExoPlayer's defaults, where audio focus is not managed.
                    exoPlayer.setAudioAttributes(audioAttributes, true)
                }
            }
    }

    /**
     * 将业务播放请求转换为 Media3 可执行的设置和播放项。
     */
    fun loadRequest(request: PlaybackRequest) {
        // Stopping and clearing first means repeat mode, speed, volume and position from the
        // previous request do not carry over to the new item.
        player.stop()
        player.clearMediaItems()
        player.repeatMode = repeatModeFor(request)
        // PlaybackParameters rejects speeds that are not positive, so initialSpeed must be above
        // 0, for example 1.5f.
        player.setPlaybackParameters(PlaybackParameters(request.initialSpeed))
        player.volume = volumeFor(request)
        player.setMediaItem(Media3MediaItemFactory.buildMediaItem(appContext, request))
        // Zero or negative start positions leave the item at its default start.
        if (request.startPositionMs > 0L) {
            player.seekTo(request.startPositionMs)
        }
    }

    /**
     * 触发 Media3 播放。
     */
    fun play() {
        player.play()
    }

    /**
     * 移除监听并释放 ExoPlayer 实例。
     */
    fun releasePlayer() {
        player.removeListener(listener)
        player.release()
    }

    /**
     * 将静音标记映射为音量值。
     */
    private fun volumeFor(request: PlaybackRequest): Float {
        return if (request.initialMuted) 0f else 1f
    }

    private fun repeatModeFor(request: PlaybackRequest): Int {
        // REPEAT_MODE_ONE replays the single loaded item without end.
        return if (request.looping) Player.REPEAT_MODE_ONE else Player.REPEAT_MODE_OFF
    }
}
