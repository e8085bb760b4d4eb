package com.evnedor.wxhn.newslist.home.views.jingxuan

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.runtime.Composable
import cn.com.elrotor.composebase.newslist.composablemanager.INewsListComposableService
import com.evnedor.wxhn.newslist.home.views.jingxuansmall.JingXuanSmallComposable
import com.evnedor.wxhn.newslist.home.views.jingxuansmall.JingXuanSmallViewModel
import com.evnedor.wxhn.newslist.home.views.jingxuanvertical.JingXuanVerticalComposable
import com.evnedor.wxhn.newslist.home.views.jingxuanvertical.JingXuanVerticalViewModel
import com.google.auto.service.AutoService

/** Draws JingXuanViewModel items (a carousel of big video covers) in the news lists. */
@AutoService(INewsListComposableService::class)
class JingXuanItemService : INewsListComposableService<JingXuanViewModel> {
    @OptIn(ExperimentalFoundationApi::class)
    override val content: @Composable (JingXuanViewModel) -> Unit = { item -> JingXuanComposable(item) }
    override fun getType(): String = JingXuanViewModel::class.java.name
}

/** Draws JingXuanSmallViewModel items (a row of small video covers) in the news lists. */
@AutoService(INewsListComposableService::class)
class JingXuanSmallItemService : INewsListComposableService<JingXuanSmallViewModel> {
    override val content: @Composable (JingXuanSmallViewModel) -> Unit = { item -> JingXuanSmallComposable(item) }
    override fun getType(): String = JingXuanSmallViewModel::class.java.name
}

/** Draws JingXuanVerticalViewModel items (a row of tall video covers) in the news lists. */
@AutoService(INewsListComposableService::class)
class JingXuanVerticalItemService : INewsListComposableService<JingXuanVerticalViewModel> {
    override val content: @Composable (JingXuanVerticalViewModel) -> Unit = { item -> JingXuanVerticalComposable(item) }
    override fun getType(): String = JingXuanVerticalViewModel::class.java.name
}
