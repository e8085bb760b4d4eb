/*
 * Draws the app logo 28dp high, taking its drawable id from a LogoProvider through provided<Int>;
 * imageLogo returns the launcher mipmap id.
 */
package cn.com.elrotor.mobile.common.actionbar.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import cn.com.elrotor.mobile.common.R

/** 应用标志 */
@Composable
fun ActionBarImageLogo() {
    Image(painterResource(provided<Int>(LogoProvider())), "标志", Modifier.height(28.dp))
}

/** 标志的图片 */
fun imageLogo(): Int = R.mipmap.ic_launcher
