/*
 * Wraps ZhuantiTagComposable as a stored composable function value for ZhuanTiTagComposableModel
 * items.
 */
package com.evnedor.wxhn.newslist.home.views.zhuantitag

import androidx.compose.runtime.Composable

object ZhuantiTagComposableLambda {
    val RenderItem: @Composable (ZhuanTiTagComposableModel) -> Unit = { item ->
        ZhuantiTagComposable(item)
    }
}
