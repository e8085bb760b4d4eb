package cn.com.elrotor.mobile.xhnmedia.mediacompose.home

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.statusBars
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** 视听首页顶部（状态栏加子页标签栏）的高度：其下的页面从这里开始 */
@Composable
fun mediaHomeTopInsetHeight(): Dp = WindowInsets.statusBars.asPaddingValues().calculateTopPadding() + mediaHomeTabBarHeight

/** 视听首页子页标签栏的高度 */
val mediaHomeTabBarHeight = 44.dp
