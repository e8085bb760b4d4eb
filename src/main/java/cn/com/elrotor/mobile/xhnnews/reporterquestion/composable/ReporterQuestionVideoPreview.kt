/*
 * Shows a video as a still cover (its first frame) with a centred play icon, and swaps in an
 * ExoPlayer-backed ContentFrame after a tap. Playback ending or failing flips back to the cover,
 * which removes the player and releases it. toPlayableUri turns bare file paths into file Uris, so
 * Coil's frame decoder and ExoPlayer read the same source. Lifecycle events feed a state that is
 * passed down as autoPlay, so the video pauses when the screen is paused or stopped.
 */
package cn.com.elrotor.mobile.xhnnews.reporterquestion.composable

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.compose.ContentFrame
import cn.com.elrotor.composebase.composables.onClick
import cn.com.elrotor.composebase.dimen.dimenDp
import cn.com.elrotor.mobile.common.views.VocAsyncImage
import cn.com.elrotor.mobile.xhnnews.R
import coil.ImageLoader
import coil.compose.AsyncImage
import coil.decode.VideoFrameDecoder
import coil.request.ImageRequest
import coil.request.videoFrameMillis
import java.io.File

fun toPlayableUri(url: String): Uri {
    val parsed = Uri.parse(url)
    return if (parsed.scheme.isNullOrBlank()) Uri.fromFile(File(url)) else parsed
}

@Composable
@UnstableApi
fun ReporterQuestionStandaloneContentFrame(
    url: String,
    autoPlay: Boolean,
    modifier: Modifier = Modifier,
    // passed to ContentFrame as its surface type
    placeholderRes: Int = 2,
    contentScale: ContentScale = ContentScale.Fit,
    showControls: Boolean = true,
    loop: Boolean = false,
    index: Int = 0,
    onPlay: (() -> Unit)? = null,
    onError: (() -> Unit)? = null,
    overlay: @Composable () -> Unit = {}
) {
    // With a blank url no player is built and only the overlay is drawn.
    if (url.isBlank()) {
        overlay()
        return
    }
    // The player is built on the application context rather than the Activity's context.
    val context = LocalContext.current.applicationContext
    val playerUri = remember(url) { toPlayableUri(url) }
    // The listener below is registered once per player, so it reads the latest callbacks through
    // these states instead of the lambdas captured at the first composition.
    val currentOnPlay by rememberUpdatedState(onPlay)
    val currentOnError by rememberUpdatedState(onError)
    // Keyed on the Uri: a new url builds a new player, and the DisposableEffect keyed on exoPlayer
    // releases the previous one.
    val exoPlayer = remember(context, playerUri) {
        ExoPlayer.Builder(context)
            .build()
            .apply {
                setMediaItem(MediaItem.fromUri(playerUri))
                prepare()
            }
    }

    DisposableEffect(exoPlayer) {
        val listener = object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                // Fires when playback reaches the end, not when it starts.
                if (playbackState == Player.STATE_ENDED) {
                    currentOnPlay?.invoke()
                }
            }

            override fun onPlayerError(error: PlaybackException) {
                currentOnError?.invoke()
            }
        }
        exoPlayer.addListener(listener)
        onDispose {
            exoPlayer.removeListener(listener)
            // Release runs after the listener is removed and shares the player's key, so each
            // player built above is released exactly once when it is replaced or leaves
            // composition.
            exoPlayer.release()
        }
    }

    LaunchedEffect(exoPlayer, loop) {
        // Mutes the player when loop is true; otherwise volume is set to full.
        exoPlayer.volume = if (loop) 0f else 1f
    }

    LaunchedEffect(exoPlayer, index) {
        // Re-runs when index changes. With the single media item set above, 0 is the only window
        // index there is.
        exoPlayer.seekToDefaultPosition(index)
    }

    // Re-runs on every autoPlay change, so lifecycle pauses and resumes in the preview toggle
    // playback of the same player without rebuilding it.
    LaunchedEffect(exoPlayer, autoPlay) {
        if (autoPlay) {
            exoPlayer.playWhenReady = true
            exoPlayer.play()
        } else {
            exoPlayer.playWhenReady = false
            exoPlayer.pause()
        }
    }

    ContentFrame(
        exoPlayer,
        modifier,
        placeholderRes,
        contentScale,
        showControls,
        overlay
    )
}

/**
 * 视频拿第一帧当封面，中间显示播放图标，点击后才开始播放。
 */
@UnstableApi
@Composable
fun ReporterQuestionVideoPreview(
    url: String,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Crop,
    videoContentScale: ContentScale = ContentScale.Fit
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // Starts true so the first tap plays at once; it is reset whenever url changes.
    val isPlaybackActive = remember(url) { mutableStateOf(true) }
    // False means the cover is shown. Only a tap sets it true, and the player's end or error
    // callbacks set it back to false.
    val isVideoPlayable = remember(url) { mutableStateOf(false) }
    // VideoFrameDecoder lets Coil decode a frame out of a video file rather than an image.
    val imageLoader = remember(context.applicationContext) {
        ImageLoader.Builder(context.applicationContext)
            .components {
                add(VideoFrameDecoder.Factory())
            }
            .build()
    }
    val imageRequest = remember(url, context) {
        ImageRequest.Builder(context)
            .data(toPlayableUri(url))
            .videoFrameMillis(0L)
            .crossfade(true)
            .build()
    }

    // ON_RESUME sets playback active, while ON_PAUSE and ON_STOP clear it.
    DisposableEffect(lifecycleOwner, url) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> {
                    isPlaybackActive.value = true
                }
                Lifecycle.Event.ON_PAUSE, Lifecycle.Event.ON_STOP -> {
                    isPlaybackActive.value = false
                }
                else -> Unit
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    Box(
        modifier = modifier.background(Color.Black)
    ) {
        // Dropping out of this branch removes the frame from composition, which disposes and
        // releases its player.
        if (isVideoPlayable.value) {
            ReporterQuestionStandaloneContentFrame(
                url = url,
                autoPlay = isPlaybackActive.value,
                modifier = Modifier.fillMaxSize(),
                contentScale = videoContentScale,
                onPlay = { isVideoPlayable.value = false },
                onError = { isVideoPlayable.value = false }
            )
        } else {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black)
                    .onClick {
                        // A blank url leaves the cover in place, because the player would draw
                        // nothing for it.
                        if (url.isNotBlank()) {
                            isVideoPlayable.value = true
                        }
                    }
            ) {
                AsyncImage(
                    model = imageRequest,
                    imageLoader = imageLoader,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = contentScale
                )
                // Play icon centred over the cover frame.
                VocAsyncImage(
                    R.mipmap.ic_reporter_play,
                    Modifier
                        .align(Alignment.Center)
                        .size(dimenDp(20)),
                    contentDescription = "播放"
                )
            }
        }
    }
}
