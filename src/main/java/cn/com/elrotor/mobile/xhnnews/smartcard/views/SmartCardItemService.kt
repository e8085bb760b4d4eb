/*
 * Provides news lists with the composable for SmartCardListViewModel items. AutoService generates
 * the service registration file, so ServiceLoader can find this class as an
 * INewsListComposableService.
 */
package cn.com.elrotor.mobile.xhnnews.smartcard.views

import androidx.compose.runtime.Composable
import cn.com.elrotor.composebase.newslist.composablemanager.INewsListComposableService
import cn.com.elrotor.mobile.xhnnews.smartcard.model.SmartCardListViewModel
import com.google.auto.service.AutoService

/** Draws SmartCardListViewModel items (a smart card) in the news lists. */
@AutoService(INewsListComposableService::class)
class SmartCardItemService : INewsListComposableService<SmartCardListViewModel> {
    /**
     * Passes the item and its isVideo flag on to SmartCardNormalComposable.
     */
    override val content: @Composable (SmartCardListViewModel) -> Unit = { item ->
        SmartCardNormalComposable(item, item.isVideo)
    }
    /**
     * Returns the fully qualified class name of SmartCardListViewModel.
     */
    override fun getType(): String = SmartCardListViewModel::class.java.name
}
