/*
 * Draws a ranking card as a news-list item and registers it for the lists. ListCardComposable
 * lists the card's rows in order under its title and numbers them from 1. The first three numbers
 * are red, and the first row gets a picture when it has one. Each row's tap runs an action built
 * from the context, the card and the row, and the first row uses a different action type from the
 * rest. onItemClick navigates to a row's router.
 */
package com.evnedor.wxhn.newslist.home.views.listcard

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.com.elrotor.composebase.composables.VocText
import cn.com.elrotor.composebase.newslist.composablemanager.INewsListComposableService
import cn.com.elrotor.mobile.common.services.IntentUtil
import cn.com.elrotor.mobile.common.views.VocAsyncImage
import com.evnedor.wxhn.newslist.home.views.newsnormal.TitleText
import com.google.auto.service.AutoService

/** 榜单各行的点击状态来源（点击无波纹） */
fun provideFirstValue(): MutableInteractionSource = MutableInteractionSource()

/** 打开榜单里的一条 */
fun onItemClick(context: Context, viewModel: ListcardViewModel, itemViewModel: ListcardItemViewModel) {
    // Only the row's router decides where navigation goes.
    IntentUtil.navigate(context, itemViewModel.router)
}

/**
 * 榜单卡片：标题下按名次列出稿件，第一名带图；点一条打开它
 */
@Composable
fun ListCardComposable(item: ListcardViewModel) {
    val context = LocalContext.current
    Column(Modifier.fillMaxWidth().padding(top = 12.dp)) {
        Column(Modifier.padding(horizontal = 13.dp)) { TitleText(item.title ?: "", 17, Color(0xFF222222)) }
        // Rows are drawn in list order, so items must already be sorted by rank. An empty list
        // leaves only the title and the grey band.
        item.items.forEachIndexed { index, row ->
            val interactionSource = remember { provideFirstValue() }
            // Row 0 gets ListCardRouteAction and every other row gets ListCardClickAction; both
            // are built from the same context, card and row.
            val action = if (index == 0) ListCardRouteAction(context, item, row) else ListCardClickAction(context, item, row)
            Row(
                Modifier.fillMaxWidth()
                    .clickable(interactionSource, indication = null) { action.invoke() }
                    .padding(horizontal = 13.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The fixed 24dp width keeps titles aligned after the rank number. Indexes 0 to 2,
                // which are ranks 1 to 3, are red.
                VocText(
                    text = "${index + 1}",
                    color = if (index < 3) Color(0xFFE3311A) else Color(0xFF999999),
                    fontSize = 16.sp,
                    modifier = Modifier.width(24.dp),
                )
                VocText(text = row.title ?: "", color = Color(0xFF333333), fontSize = 15.sp, maxLines = 2, modifier = Modifier.weight(1f))
                // The picture needs both conditions: a first row without pic, or any later row
                // with one, shows text only.
                if (index == 0 && !row.pic.isNullOrEmpty()) {
                    VocAsyncImage(row.pic, Modifier.padding(start = 8.dp).size(72.dp, 48.dp), contentScale = ContentScale.Crop, usePlaceholder = true)
                }
            }
        }
        // The same 9dp grey band separates the card from the next list item.
        Spacer(Modifier.fillMaxWidth().height(9.dp).background(Color(0xFFF8F8F8)))
    }
}

/** Draws ListcardViewModel items (a ranking card) in the news lists. */
@AutoService(INewsListComposableService::class)
class ListCardItemService : INewsListComposableService<ListcardViewModel> {
    override val content: @Composable (ListcardViewModel) -> Unit = { item -> ListCardComposable(item) }
    /**
     * The key is ListcardViewModel's fully qualified class name.
     */
    override fun getType(): String = ListcardViewModel::class.java.name
}
