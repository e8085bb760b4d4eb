/*
 * Registers VoteComposable through AutoService as the list renderer for VoteComposableModel, which
 * getType names by its fully qualified class name.
 */
package com.evnedor.wxhn.newslist.home.views.vote

import androidx.compose.runtime.Composable
import cn.com.elrotor.composebase.newslist.composablemanager.INewsListComposableService
import com.google.auto.service.AutoService

/** Draws VoteComposableModel items (a vote) in the news lists. */
@AutoService(INewsListComposableService::class)
class VoteItemService : INewsListComposableService<VoteComposableModel> {
    override val content: @Composable (VoteComposableModel) -> Unit = { item -> VoteComposable(item) }
    override fun getType(): String = VoteComposableModel::class.java.name
}
