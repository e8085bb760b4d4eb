/*
 * Draws the page markers of a banner pager in two styles: PageIndicator as thin bars with the
 * current one opaque, and PageIndicatorCustom as dots with the current one a wider pill. Both
 * reduce the pager's currentPage modulo pageCount, so a pager with more pages than items still
 * lights the right marker.
 */
package com.evnedor.wxhn.newslist.home.views.banner

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Bars of indicatorWidth, one a page, the current one white, the others translucent (alpha). */
@Composable
fun PageIndicator(
    state: PagerState,
    pageCount: Int,
    modifier: Modifier,
    indicatorWidth: Dp,
    alpha: Float,
    itemPadding: Dp,
) {
    // The modulo maps a looping pager's page onto an item: page 7 with 3 items lights marker 1.
    val current = state.currentPage % pageCount
    Row(modifier, horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
        // Padding follows every marker but the last, so the row has no trailing gap: 3 markers get
        // 2 gaps.
        repeat(pageCount) { index ->
            Row(
                Modifier
                    .padding(end = if (index < pageCount - 1) itemPadding else 0.dp)
                    .width(indicatorWidth)
                    .height(2.dp)
                    .background(if (index == current) Color.White else Color.White.copy(alpha = alpha), RoundedCornerShape(1.dp))
            ) {}
        }
    }
}

/** Dots, one a page, the current one a longer white bar; centred or at the start. */
@Composable
fun PageIndicatorCustom(
    state: PagerState,
    pageCount: Int,
    modifier: Modifier,
    itemPadding: Dp,
    centered: Boolean,
) {
    val current = state.currentPage % pageCount
    // spacedBy with CenterHorizontally centres the group; without it, the markers start at the
    // row's start edge.
    Row(
        modifier,
        horizontalArrangement = if (centered) Arrangement.spacedBy(itemPadding, Alignment.CenterHorizontally) else Arrangement.spacedBy(itemPadding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        repeat(pageCount) { index ->
            if (index == current) {
                // The current page is a 12 by 4 dp pill and the others are 4 dp circles at half
                // alpha, so each row holds one pill and pageCount minus one dots.
                Row(Modifier.width(12.dp).height(4.dp).background(Color.White, RoundedCornerShape(2.dp))) {}
            } else {
                Row(Modifier.size(4.dp).background(Color.White.copy(alpha = 0.5f), CircleShape)) {}
            }
        }
    }
}
