/*
 * Registers an AutoService list renderer that hosts the view-based WitnessView inside Compose for
 * WitnessViewModel items.
 */
package com.evnedor.wxhn.newslist.home.views.witnessview

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import cn.com.elrotor.composebase.newslist.composablemanager.INewsListComposableService
import com.google.auto.service.AutoService

/** Draws WitnessViewModel items (a witness video) in the news lists, as a WitnessView. */
@AutoService(INewsListComposableService::class)
class WitnessItemService : INewsListComposableService<WitnessViewModel> {
    /**
     * factory builds the view once; update runs after that and again when recomposition supplies
     * an item, so a reused view is re-bound through setData to the current item.
     */
    override val content: @Composable (WitnessViewModel) -> Unit = { item ->
        AndroidView(factory = { context -> WitnessView(context, true) }, modifier = Modifier.fillMaxWidth(), update = { it.setData(item) })
    }
    /**
     * The fully qualified model class name is the key this renderer is registered under.
     */
    override fun getType(): String = WitnessViewModel::class.java.name
}
