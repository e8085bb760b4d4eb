/*
 * Registers, through AutoService, the list drawer for ZhuantiTimeLineViewModel items, keyed by
 * that class's fully qualified name, with ZhuantiTimeLineComposableLambda.RenderItem as its
 * content.
 */
package com.evnedor.wxhn.newslist.home.views.zhuantitimeline

import androidx.compose.runtime.Composable
import cn.com.elrotor.composebase.newslist.composablemanager.INewsListComposableService
import com.google.auto.service.AutoService

/** Draws the topics of the news lists as timelines. */
@AutoService(INewsListComposableService::class)
class ZhuantiTimeLineItemService : INewsListComposableService<ZhuantiTimeLineViewModel> {
    override val content: @Composable (ZhuantiTimeLineViewModel) -> Unit = ZhuantiTimeLineComposableLambda.RenderItem

    override fun getType(): String = ZhuantiTimeLineViewModel::class.java.name
}
