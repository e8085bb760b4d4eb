package cn.com.elrotor.mobile.videoplayer.media3.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.media3.common.util.UnstableApi
import androidx.media3.ui.compose.ContentFrame
import androidx.media3.ui.compose.SURFACE_TYPE_TEXTURE_VIEW
import cn.com.elrotor.mobile.videoplayer.media3.Media3PlaybackSession

/**
 * Shows the session's ExoPlayer in a media3 content frame (a TextureView surface), keeping the
 * last frame on reset.
 * Without a session only the (empty) modifier box is drawn.
 */
@UnstableApi
@Composable
fun Media3SessionComposeContentFrame(
    sessionState: Media3PlaybackSession?,
    modifier: Modifier = Modifier,
    scale: ContentScale = ContentScale.Fit,
) {
    val player = sessionState?.playerHolder?.player
    if (player == null) {
        Box(modifier = modifier)
    } else {
        ContentFrame(
            player = player,
            modifier = modifier,
            surfaceType = SURFACE_TYPE_TEXTURE_VIEW,
            contentScale = scale,
            keepContentOnReset = true,
        )
    }
}
