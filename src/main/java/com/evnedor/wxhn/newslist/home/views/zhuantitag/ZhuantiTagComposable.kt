/*
 * Draws a topic tag heading: a short red bar followed by the bold tag name. It also registers,
 * through AutoService, a list drawer for ZhuanTiTagComposableModel items, keyed by the model's
 * class name, with ZhuantiTagComposableLambda.RenderItem as its content.
 */
package com.evnedor.wxhn.newslist.home.views.zhuantitag

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import cn.com.elrotor.composebase.composables.AppText
import cn.com.elrotor.composebase.dimen.designDp
import cn.com.elrotor.composebase.dimen.designSp
import cn.com.elrotor.composebase.newslist.composablemanager.INewsListComposableService
import com.google.auto.service.AutoService

/** 专题栏目标题：左侧红色竖条加栏目名 */
@Composable
fun ZhuantiTagComposable(item: ZhuanTiTagComposableModel) {
    // Full width, with 13 units of side padding and 10 of vertical padding; vertical centering
    // lines the 15-unit bar up with the text.
    Row(Modifier.fillMaxWidth().padding(horizontal = designDp(13), vertical = designDp(10)), verticalAlignment = Alignment.CenterVertically) {
        // The bar is a 3 by 15 unit Spacer painted red, with no content of its own.
        Spacer(Modifier.width(designDp(3)).height(designDp(15)).background(Color(0xFFE23A33)))
        // A null tagName shows as empty text; the 6-unit start padding sets the gap after the bar.
        AppText(
            item.tagName ?: "",
            Modifier.padding(start = designDp(6)),
            color = Color(0xFF222222),
            fontSize = designSp(px = 16),
            fontWeight = FontWeight.Bold
        )
    }
}

/** Draws ZhuanTiTagComposableModel items (a topic's tag title) in the news lists. */
@AutoService(INewsListComposableService::class)
class ZhuanTiTagItemService : INewsListComposableService<ZhuanTiTagComposableModel> {
    override val content: @Composable (ZhuanTiTagComposableModel) -> Unit = ZhuantiTagComposableLambda.RenderItem
    override fun getType(): String = ZhuanTiTagComposableModel::class.java.name
}
