/*
 * Composable renderer that hands an AdViewModel to AdComposable for drawing.
 */
package com.evnedor.wxhn.newslist.home.views.ad

import androidx.compose.runtime.Composable

val adItemRenderer: @Composable (AdViewModel) -> Unit = { item ->
    AdComposable(item)
}
