/*
 * Wraps ZhuantiTimeLineComposable as a stored composable function value for
 * ZhuantiTimeLineViewModel items.
 */
package com.evnedor.wxhn.newslist.home.views.zhuantitimeline

import androidx.compose.runtime.Composable

object ZhuantiTimeLineComposableLambda {
    val RenderItem: @Composable (ZhuantiTimeLineViewModel) -> Unit = { item ->
        ZhuantiTimeLineComposable(item)
    }
}
