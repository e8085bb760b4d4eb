package cn.com.elrotor.composebase.composables

import androidx.compose.foundation.pager.PagerState

/**
 * How far [page] is from the current scroll position, in pages: 0 when it is fully shown, 1 when
 * it is one page to the left, -0.5 when it is half a page to the right.
 */
fun PagerState.calculateCurrentOffsetForPage(page: Int): Float {
    return (currentPage - page) + currentPageOffsetFraction
}
