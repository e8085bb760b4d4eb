/*
 * Draws a service block: a title that falls back to defaultContent when null, a horizontally paged
 * row of fixed-width service cells, and a grey divider band. Each cell shows one ServiceItem's
 * icon and name, and a tap runs ServiceRouteAction with that item's router. ServiceItemService
 * registers the block with the news lists through AutoService, keyed by the model's class name.
 */
package com.evnedor.wxhn.newslist.home.views.service

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.com.elrotor.composebase.composables.VocText
import cn.com.elrotor.composebase.newslist.composablemanager.INewsListComposableService
import cn.com.elrotor.mobile.common.views.VocAsyncImage
import com.evnedor.wxhn.newslist.home.views.newsnormal.TitleText
import com.google.auto.service.AutoService

/** 服务块没有标题时显示的标题 */
fun defaultContent(): String = "便民服务"

/**
 * 服务块：标题下一排服务入口（图标与名称），可左右滑动；点一项按它的跳转打开
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun ServiceItemComposable(item: ServiceComposableModel) {
    val context = LocalContext.current
    // The page count comes from ServiceItemCountProvider as a lambda, which the pager reads
    // instead of a fixed number; the unchecked cast is covered by the function's Suppress
    // annotation.
    val pagerState = rememberPagerState(pageCount = ServiceItemCountProvider(item) as () -> Int)
    Column(Modifier.fillMaxWidth().padding(top = 12.dp)) {
        Column(Modifier.padding(horizontal = 13.dp)) {
            TitleText(item.title ?: defaultContent(), 17, Color(0xFF222222))
        }
        // Each page is a fixed 76dp wide, so several services show at once: a 360dp wide screen
        // fits 360 / 76 ≈ 4.7 cells.
        HorizontalPager(
            state = pagerState,
            pageSize = PageSize.Fixed(76.dp),
            modifier = Modifier.fillMaxWidth().padding(vertical = 10.dp),
        ) { page ->
            val service = item.items[page]
            Column(
                Modifier.clickable { ServiceRouteAction(context, service.router).invoke() },
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                VocAsyncImage(service.icon, Modifier.size(36.dp), contentScale = ContentScale.Crop, usePlaceholder = true)
                VocText(text = service.title, color = Color(0xFF333333), fontSize = 12.sp, modifier = Modifier.padding(top = 4.dp))
            }
        }
        // A 9dp light-grey band that separates this block from the next list item.
        Spacer(Modifier.fillMaxWidth().height(9.dp).background(Color(0xFFF8F8F8)))
    }
}

/** Draws ServiceComposableModel items (a row of services) in the news lists. */
@AutoService(INewsListComposableService::class)
class ServiceItemService : INewsListComposableService<ServiceComposableModel> {
    override val content: @Composable (ServiceComposableModel) -> Unit = { item -> ServiceItemComposable(item) }
    /**
     * The fully qualified class name is the key this renderer is registered under.
     */
    override fun getType(): String = ServiceComposableModel::class.java.name
}
