/*
 * Draws a block of departments' publications as a news-list item and registers it for the lists.
 * GovDeptPublishComposable shows a title row with a page counter above a HorizontalPager, and each
 * page shows the router title of one item; a grey gap ends the block. GovDeptPublishItemService
 * ties the composable to GovDeptPublishViewModel through that class's name.
 */
package com.evnedor.wxhn.newslist.home.views.govdeptpublish

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.com.elrotor.composebase.composables.VocText
import cn.com.elrotor.composebase.newslist.composablemanager.INewsListComposableService
import com.evnedor.wxhn.newslist.home.views.newsnormal.TitleText
import com.google.auto.service.AutoService

/**
 * 部门发布：标题下逐页显示各部门发布的稿件标题，左右滑动翻页，点一条打开它；页码在右侧
 */
@Composable
fun GovDeptPublishComposable(item: GovDeptPublishViewModel) {
    // Read here because the click lambda below runs outside composition and cannot read
    // LocalContext itself.
    val context = LocalContext.current
    // The page count comes from GovDeptPublishCountProvider. Each page reads item.items[page], so
    // the count must not exceed items.size, or a page past the end throws.
    val pagerState = rememberPagerState(pageCount = GovDeptPublishCountProvider(item))
    Column(Modifier.fillMaxWidth().padding(top = 12.dp)) {
        Row(Modifier.padding(horizontal = 13.dp)) {
            Column(Modifier.weight(1f)) { TitleText(item.title ?: "", 17, Color(0xFF222222)) }
            // The counter is one-based: on the first of five pages currentPage is 0, so it reads
            // 1/5. It recomposes as the pager settles on another page.
            VocText(text = "${pagerState.currentPage + 1}/${item.items.size}", color = Color(0xFF999999), fontSize = 12.sp)
        }
        HorizontalPager(state = pagerState, modifier = Modifier.fillMaxWidth()) { page ->
            val news = item.items[page]
            // Both the text and the click go through the item's router, and a missing router gives
            // an empty title.
            VocText(
                text = news.router?.title ?: "",
                color = Color(0xFF333333),
                fontSize = 15.sp,
                maxLines = 2,
                modifier = Modifier.fillMaxWidth()
                    .clickable { GovDeptPublishRouteAction(context, news.router).invoke() }
                    .padding(horizontal = 13.dp, vertical = 10.dp),
            )
        }
        // A 9dp grey band closes the block and separates it from the next list item.
        Spacer(Modifier.fillMaxWidth().height(9.dp).background(Color(0xFFF8F8F8)))
    }
}

/** Draws GovDeptPublishViewModel items (departments' publications) in the news lists. */
@AutoService(INewsListComposableService::class)
class GovDeptPublishItemService : INewsListComposableService<GovDeptPublishViewModel> {
    override val content: @Composable (GovDeptPublishViewModel) -> Unit = { item -> GovDeptPublishComposable(item) }
    /**
     * The key is GovDeptPublishViewModel's fully qualified class name, so moving or renaming that
     * class changes the key.
     */
    override fun getType(): String = GovDeptPublishViewModel::class.java.name
}
