/*
 * Implements the video service interface and registers it through AutoService, passing each call
 * on to the float-window player, the global playback-handle registry, the playback cache manager
 * or the overlay permission dialog. Handoff turns the cross-module payload into a playback
 * request, including optional history metadata, so callers need no dependency on player classes.
 */
package cn.com.elrotor.mobile

import android.content.Context

import androidx.compose.runtime.MutableState

import cn.com.elrotor.mobile.common.services.IXhnVideoService
import cn.com.elrotor.mobile.common.services.VideoFloatWindowPayload
import cn.com.elrotor.mobile.videoplayer.GlobalPlaybackHandleRegistry
import cn.com.elrotor.mobile.videoplayer.OverLayPermissionDialog
import cn.com.elrotor.mobile.videoplayer.unified.api.VideoHistorySourceMetadata
import cn.com.elrotor.mobile.videoplayer.unified.api.VideoSource
import cn.com.elrotor.mobile.videoplayer.unified.floatwindow.FloatWindowPlaybackRequest
import cn.com.elrotor.mobile.videoplayer.unified.floatwindow.FloatWindowPlayer
import cn.com.elrotor.mobile.videoplayer.util.cache.PlaybackCacheManager

import com.google.auto.service.AutoService

@AutoService(IXhnVideoService::class)
class XhnVideoAutoServiceImpl : IXhnVideoService {
    /**
     * Returns the player's shared MutableState object itself, so Compose readers recompose when
     * playback starts or stops, whereas isVideoPlaying reads only its current value.
     */
    override fun getPlayingState(): MutableState<Boolean> = FloatWindowPlayer.playingState

    override fun handoffToFloatWindow(
        context: Context,
        payload: VideoFloatWindowPayload
    ): Boolean {
        // Returns the player's Boolean result straight to the caller. Each payload field maps
        // one-to-one, and the four history fields are grouped by buildHistoryMetadata.
        return FloatWindowPlayer.handoff(
            context = context,
            request = FloatWindowPlaybackRequest(
                source = VideoSource(
                    url = payload.url,
                    coverUrl = payload.coverUrl,
                    title = payload.title,
                    isLive = payload.isLive,
                    historyMetadata = payload.buildHistoryMetadata(),
                ),
                startPositionMs = payload.startPositionMs,
                muted = payload.muted,
                speed = payload.speed,
                isPortraitVideo = payload.isPortraitVideo,
                routeAction = payload.routeAction,
                handoffAction = payload.handoffAction,
            )
        )
    }

    override fun isSupportedContext(context: Context?): Boolean {
        return PlaybackCacheManager.isSupportedContext(context)
    }

    override fun isVideoPlaying(): Boolean {
        return FloatWindowPlayer.playingState.value
    }

    override fun isVideoPaused(): Boolean {
        return FloatWindowPlayer.isPaused()
    }

    override fun isVideoUrl(url: String?): Boolean {
        return FloatWindowPlayer.isVideoUrl(url)
    }

    override fun showOverlayPermissionDialog(context: Context, onConfirm: Runnable, onCancel: Runnable) {
        // Adapts the two Runnables to the dialog's callback interface: cancel runs onCancel and
        // onConfirm runs onConfirm.
        OverLayPermissionDialog.showDialog(context, object : OverLayPermissionDialog.OverLayPermissionCallback {
            override fun cancel() {
                onCancel.run()
            }

            override fun onConfirm() {
                onConfirm.run()
            }
        })
    }

    override fun closeFloatWindow() {
        // Closing releases every registered playback handle, whereas hideFloatWindow only pauses
        // them all.
        GlobalPlaybackHandleRegistry.releaseAll()
    }

    override fun isFloatWindowShowing(): Boolean {
        return FloatWindowPlayer.isShowing()
    }

    override fun hideFloatWindow() {
        GlobalPlaybackHandleRegistry.pauseAll()
    }

    private fun VideoFloatWindowPayload.buildHistoryMetadata(): VideoHistorySourceMetadata? {
        // Returns null only when all four history fields are null. If, say, only historyVideoId is
        // set, metadata is still built with that id and the other three fields left null.
        if (historyNewsId == null && historyVideoId == null && historyClassId == null && historyDurationSec == null) return null
        return VideoHistorySourceMetadata(
            newsId = historyNewsId,
            videoId = historyVideoId,
            classId = historyClassId,
            durationSec = historyDurationSec,
        )
    }
}
