/*
 * Registers the banner through AutoService: content hands each BannerViewModel to
 * BannerComposableContent, and getType names BannerViewModel's class.
 */
package com.evnedor.wxhn.newslist.home.views.banner

import androidx.compose.runtime.Composable
import cn.com.elrotor.composebase.newslist.composablemanager.INewsListComposableService
import com.google.auto.service.AutoService

/** Draws BannerViewModel items (the channel's banner) in the news lists. */
@AutoService(INewsListComposableService::class)
class BannerItemService : INewsListComposableService<BannerViewModel> {
    override val content: @Composable (BannerViewModel) -> Unit = { item -> BannerComposableContent(item) }
    override fun getType(): String = BannerViewModel::class.java.name
}
