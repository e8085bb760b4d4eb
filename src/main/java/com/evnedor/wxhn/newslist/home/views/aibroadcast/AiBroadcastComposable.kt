/*
 * Draws the AI broadcast card: a title, a row of tabs built from tabItems, the news of the
 * selected tab and a footer link. The selected index is composition state shared by three parts.
 * The tab row receives it through aiBroadcastItemContent, the news list picks one of three lists
 * by it, and the footer passes it on when it opens the broadcast page. AiBroadcastItemService
 * registers the card for AiBroadcastComposableModel.
 */
package com.evnedor.wxhn.newslist.home.views.aibroadcast

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import cn.com.elrotor.composebase.composables.VocText
import cn.com.elrotor.composebase.dimen.adaptiveDp
import cn.com.elrotor.composebase.dimen.adaptiveSp
import cn.com.elrotor.composebase.newslist.composablemanager.INewsListComposableService
import cn.com.elrotor.mobile.common.services.IntentUtil
import cn.com.elrotor.mobile.common.services.SPIInstance
import com.evnedor.wxhn.newslist.R
import com.google.auto.service.AutoService

/**
 * AI 播报卡片：标题、分类标签（tabItems，依次对应 recommendItems、hotItems、liveItems），选中分类的新闻，
 * 底部文字（footerText）打开 AI 播报页的对应一栏
 */
@Composable
fun AiBroadcastComposable(item: AiBroadcastComposableModel) {
    val context = LocalContext.current
    // Keyed on item, so a new model resets the selection to the first tab, while recompositions
    // with the same item keep it.
    val selected = remember(item) { mutableStateOf(0) }
    val tabs = item.tabItems.mapIndexed { index, tab -> TabModel(tab.title, R.drawable.ai_broadcast_tab_selected, index) }
    // Index 0, 1 and 2 choose recommendItems, hotItems and liveItems. Any other index, such as 3
    // when tabItems has four entries, gives an empty list instead of throwing.
    val news = listOf(item.recommendItems, item.hotItems, item.liveItems).getOrElse(selected.value) { emptyList() }
    Column(Modifier.fillMaxWidth().padding(horizontal = 13.adaptiveDp, vertical = 10.adaptiveDp)) {
        VocText(text = item.title ?: "", color = Color(0xFF222222), fontSize = 16.adaptiveSp, fontWeight = FontWeight.Bold)
        LazyRow(Modifier.padding(vertical = 8.adaptiveDp), horizontalArrangement = Arrangement.spacedBy(8.adaptiveDp)) {
            aiBroadcastItemContent(tabs, selected)
        }
        news.forEach { row ->
            VocText(
                text = row.title,
                modifier = Modifier.fillMaxWidth().clickable { IntentUtil.navigate(context, row.router) }.padding(vertical = 6.adaptiveDp),
                color = Color(0xFF222222),
                fontSize = 15.adaptiveSp
            )
        }
        VocText(
            text = item.footerText,
            modifier = Modifier.clickable { SPIInstance.newsService.startAIBroadcastActivity(selected.value, 0, false) }.padding(vertical = 6.adaptiveDp),
            color = Color(0xFFA67171),
            fontSize = 13.adaptiveSp
        )
    }
}

/** Draws AiBroadcastComposableModel items (the AI broadcast card) in the news lists. */
@AutoService(INewsListComposableService::class)
class AiBroadcastItemService : INewsListComposableService<AiBroadcastComposableModel> {
    override val content: @Composable (AiBroadcastComposableModel) -> Unit = aiBroadcastItemRenderer
    override fun getType(): String = AiBroadcastComposableModel::class.java.name
}
