/*
 * One process-wide object coordinates inline playback in the news list. It holds a retained player
 * state and two observable ids: the active video, which should play now, and a pending one. Items
 * ask to play through activateVideo or requestPlay and step back through markPendingVideo,
 * clearPendingVideo, stop or clearActiveIfMatches. Every id check uses plain equality, so the
 * active and pending slots each hold at most one video. Pause and resume act on whichever player
 * state was composed last. releaseSharedPlayer resets the ids, the holder and that reference
 * together.
 */
package com.evnedor.wxhn.newslist.home.views.video.compose_video

import androidx.annotation.OptIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.media3.common.util.UnstableApi

import cn.com.elrotor.mobile.videoplayer.core.PlaybackAudioFocusPolicy
import cn.com.elrotor.mobile.videoplayer.core.PlaybackCoordination
import cn.com.elrotor.mobile.videoplayer.core.PlaybackPolicy
import cn.com.elrotor.mobile.videoplayer.core.PlaybackScene
import cn.com.elrotor.mobile.videoplayer.unified.api.NewsSceneSharedMuteState
import cn.com.elrotor.mobile.videoplayer.unified.api.VideoPlayerConfig
import cn.com.elrotor.mobile.videoplayer.unified.api.VideoPlayerState
import cn.com.elrotor.mobile.videoplayer.unified.api.VideoSource
import cn.com.elrotor.mobile.videoplayer.unified.compose.RetainedVideoPlayerStateHolder
import cn.com.elrotor.mobile.videoplayer.unified.compose.rememberRetainedVideoPlayerState

@OptIn(UnstableApi::class)
internal object NewsListInlineSharedPlayerRuntime {

    private val stateHolder = RetainedVideoPlayerStateHolder()
    internal val activeVideoId = mutableStateOf<String?>(null)
    internal val pendingVideoId = mutableStateOf<String?>(null)
    private var currentPlayerState: VideoPlayerState? = null

    val playerConfig = VideoPlayerConfig(
        true, false, false, false, false, true, false, false, true,
        NewsSceneSharedMuteState.instance,
        scene = PlaybackScene.NEWS_LIST,
        coordination = PlaybackCoordination(
            group = "news_feed",
            tag = "list_inline",
            policy = PlaybackPolicy.EXCLUSIVE_IN_TAG,
            audioFocusPolicy = PlaybackAudioFocusPolicy.NONE
        )
    )

    @Composable
    fun rememberPlayerState(source: VideoSource?): VideoPlayerState {
        val state = rememberRetainedVideoPlayerState(
            holder = stateHolder,
            source = source,
            config = playerConfig
        )
        // The most recent caller becomes the target of pauseActivePlayer and resumeActivePlayer,
        // even if an earlier item is still on screen.
        currentPlayerState = state
        return state
    }

    fun activateVideo(videoId: String?): Boolean {
        // Null or blank ids are rejected with false and change no state.
        val normalized = videoId?.takeIf { it.isNotBlank() } ?: return false
        // Pending survives only for the same id. Example: with pending "a", activating "b" clears
        // pending and makes "b" active; activating "a" keeps pending "a".
        if (pendingVideoId.value != normalized) {
            pendingVideoId.value = null
        }
        activeVideoId.value = normalized
        return true
    }

    fun markPendingVideo(videoId: String?) {
        val normalized = videoId?.takeIf { it.isNotBlank() } ?: return
        pendingVideoId.value = normalized
        // A video marked pending stops being the active one.
        clearActiveIfMatches(normalized)
    }

    fun getActiveVideoId(): State<String?> = activeVideoId

    fun getPendingVideoId(): State<String?> = pendingVideoId

    fun clearPendingVideo(videoId: String?) {
        // The retained holder is cleared only when the id matches pending. With null passed and
        // nothing pending, the ids are equal, so the holder is still cleared.
        if (pendingVideoId.value == videoId) {
            pendingVideoId.value = null
            stateHolder.clear()
        }
        clearActiveIfMatches(videoId)
    }

    fun clearActiveVideo() {
        activeVideoId.value = null
    }

    @JvmStatic
    fun pauseActivePlayer() {
        // Does nothing before any state has been composed or after releaseSharedPlayer.
        currentPlayerState?.controller?.pause()
    }

    @JvmStatic
    fun resumeActivePlayer() {
        currentPlayerState?.controller?.play()
    }

    @JvmStatic
    fun releaseSharedPlayer() {
        activeVideoId.value = null
        pendingVideoId.value = null
        stateHolder.clear()
        currentPlayerState = null
    }

    fun clearActiveIfMatches(videoId: String?) {
        if (activeVideoId.value == videoId) {
            activeVideoId.value = null
        }
    }

    /** Asks to play videoId in the list; true when it is the one playing now. */
    fun requestPlay(videoId: String?): Boolean = activateVideo(videoId)

    /** Stops videoId when it is the one playing. */
    fun stop(videoId: String?) {
        // Pauses the last composed player only when videoId is the active one, then clears the
        // active slot.
        if (videoId != null && activeVideoId.value == videoId) {
            pauseActivePlayer()
            activeVideoId.value = null
        }
    }
}
