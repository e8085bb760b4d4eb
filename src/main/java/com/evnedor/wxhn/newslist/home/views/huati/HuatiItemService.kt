/*
 * Shows a topic item in the news lists by hosting a HuatiView inside Compose. It is registered
 * through AutoService under HuatiViewModel's class name.
 */
package com.evnedor.wxhn.newslist.home.views.huati

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import cn.com.elrotor.composebase.newslist.composablemanager.INewsListComposableService
import com.google.auto.service.AutoService

/** Draws HuatiViewModel items (a topic of discussion) in the news lists, as a HuatiView. */
@AutoService(INewsListComposableService::class)
class HuatiItemService : INewsListComposableService<HuatiViewModel> {
    /**
     * The factory builds the view once for each slot. Update passes the current item to setData on
     * each recomposition, so a reused view shows the new topic.
     */
    override val content: @Composable (HuatiViewModel) -> Unit = { item ->
        AndroidView(factory = { context -> HuatiView(context, true) }, modifier = Modifier.fillMaxWidth(), update = { it.setData(item) })
    }
    /**
     * The key is HuatiViewModel's fully qualified class name.
     */
    override fun getType(): String = HuatiViewModel::class.java.name
}
