/*
 * Passes data unchanged to Coil's AsyncImage, so any model Coil accepts will work, such as a
 * drawable id or an address string. The light placeholder painter is set only when usePlaceholder
 * is true. The error image is set only when errorDrawableRes is given.
 */
package cn.com.elrotor.mobile.common.views

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImage

/**
 * 加载图片：data 为资源 id 或图片地址；加载失败时显示 errorDrawableRes，usePlaceholder 时加载中显示浅灰底
 */
@Composable
fun VocAsyncImage(
    data: Any?,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    contentScale: ContentScale = ContentScale.Fit,
    @DrawableRes errorDrawableRes: Int? = null,
    usePlaceholder: Boolean = false
) {
    // The let call keeps painterResource out of the call when no id is given, because
    // painterResource needs a real resource.
    AsyncImage(
        model = data,
        contentDescription = contentDescription,
        modifier = modifier,
        contentScale = contentScale,
        placeholder = if (usePlaceholder) ColorPainter(Color(0xFFF0F0F0)) else null,
        error = errorDrawableRes?.let { painterResource(it) }
    )
}
