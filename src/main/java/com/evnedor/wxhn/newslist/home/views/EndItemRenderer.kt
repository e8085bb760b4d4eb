/*
 * Composable renderer that draws a list end item by passing its EndViewModel to EndComposable.
 */
package com.evnedor.wxhn.newslist.home.views

import androidx.compose.runtime.Composable
import cn.com.elrotor.mobile.common.commonview.endview.EndViewModel

val endItemRenderer: @Composable (EndViewModel) -> Unit = { item ->
    EndComposable(item)
}
