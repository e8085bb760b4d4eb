/*
 * Draws a local drawable or vector resource with Compose's Image, sized by the resource unless
 * modifier constrains it. contentDescription is null by default, which marks the image as
 * decorative.
 */
package cn.com.elrotor.mobile.common.views

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

/**
 * 显示本地图片资源 resId
 */
@Composable
fun VocImage(@DrawableRes resId: Int, contentDescription: String? = null, modifier: Modifier = Modifier) {
    Image(painter = painterResource(resId), contentDescription = contentDescription, modifier = modifier)
}
