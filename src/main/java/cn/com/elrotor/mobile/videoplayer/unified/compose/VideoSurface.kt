/*
 * Draws the video area as a black, full-size frame. When the state is a
 * SessionBackedVideoPlayerState holding a session, the frame hands that session to
 * Media3SessionComposeContentFrame with the chosen content scale. Any other state type, or a null
 * session, gives an empty black Box of the same size.
 */
package cn.com.elrotor.mobile.videoplayer.unified.compose

import androidx.annotation.OptIn
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.media3.common.util.UnstableApi
import cn.com.elrotor.mobile.videoplayer.media3.compose.Media3SessionComposeContentFrame
import cn.com.elrotor.mobile.videoplayer.unified.api.VideoPlayerState
import cn.com.elrotor.mobile.videoplayer.unified.internal.SessionBackedVideoPlayerState

@OptIn(markerClass = [UnstableApi::class])
@Composable
fun VideoSurface(
    state: VideoPlayerState,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
    clipSurface: Boolean = false,
) {
    // The safe cast gives null for non-session-backed states, which takes the placeholder path
    // below.
    val session = (state as? SessionBackedVideoPlayerState)?.sessionState?.value
    // The optional clip comes before the background, so the black fill is drawn inside the clipped
    // rectangle.
    val frameModifier = modifier.fillMaxSize().run {
        if (clipSurface) {
            this.clip(RectangleShape)
        } else {
            this
        }
    }.background(Color.Black)

    if (session == null) {
        Box(modifier = frameModifier)
    } else {
        Media3SessionComposeContentFrame(
            sessionState = session,
            modifier = frameModifier,
            scale = contentScale,
        )
    }
}
