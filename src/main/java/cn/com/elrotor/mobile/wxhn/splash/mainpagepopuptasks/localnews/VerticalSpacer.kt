/*
 * Draws an empty vertical gap whose height goes through adaptiveDp, on top of any modifier passed
 * in.
 */
package cn.com.elrotor.mobile.wxhn.splash.mainpagepopuptasks.localnews

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import cn.com.elrotor.composebase.dimen.adaptiveDp

/**
 * 竖直方向的空白，height 为适配后的 dp 数
 */
@Composable
fun VerticalSpacer(height: Int, modifier: Modifier = Modifier) {
    Spacer(modifier.height(adaptiveDp(height)))
}
