/*
 * Shows an image that Coil loads from imageUrl, with the fade-in enabled only when crossfade is
 * true. The request is rebuilt with the current composition's context on every recomposition. It
 * is handed to AsyncImage together with the caller's modifier and scaling.
 */
package cn.com.elrotor.mobile.common.views

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil.compose.AsyncImage
import coil.request.ImageRequest

/**
 * 加载网络图片：imageUrl 为图片地址，crossfade 时淡入显示
 */
@Composable
fun NetworkImage(
    imageUrl: String?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
    crossfade: Boolean = false
) {
    AsyncImage(
        model = ImageRequest.Builder(LocalContext.current).data(imageUrl).crossfade(crossfade).build(),
        contentDescription = contentDescription,
        modifier = modifier,
        contentScale = contentScale
    )
}
