/*
 * Implements the composable function type as a class that draws one DuanShiPinViewModel through
 * DuanShiPinItem, so callers can pass it as an item renderer.
 */
package com.evnedor.wxhn.newslist.home.views.duanshipin

import androidx.compose.runtime.Composable

internal class DuanShiPinItemLambda : @Composable (DuanShiPinViewModel) -> Unit{
    @Composable
    override fun invoke(item: DuanShiPinViewModel) {
        renderItem(item)
    }

    @Composable
    private fun renderItem(item: DuanShiPinViewModel) {
        DuanShiPinItem(item = item)
    }

    companion object {
        /**
         * Every caller receives this same object, so the renderer keeps one identity instead of a
         * new lambda each time.
         */
        val itemLambda = DuanShiPinItemLambda()
    }


}
