/*
 * Exposes ZhuantiCheckAllComposable as a stored composable function value for
 * ZhuanTiShowAllComposableModel items.
 */
package com.evnedor.wxhn.newslist.home.views.zhuantishowall

import androidx.compose.runtime.Composable

object ZhuantiCheckAllComposableLambda {
    val RenderItem: @Composable (ZhuanTiShowAllComposableModel) -> Unit = { item ->
        ZhuantiCheckAllComposable(item)
    }
}
