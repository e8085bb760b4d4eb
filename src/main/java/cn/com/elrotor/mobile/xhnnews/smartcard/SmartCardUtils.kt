/*
 * Opens SmartCardActivity with the feed item's whole card in the intent under EXTRA_CARD. The card
 * is Serializable and carries its news, so the page lists them without any request of its own.
 */
package cn.com.elrotor.mobile.xhnnews.smartcard

import android.content.Context
import android.content.Intent
import cn.com.elrotor.mobile.xhnnews.smartcard.home.SmartCardActivity
import cn.com.elrotor.mobile.xhnnews.smartcard.model.SmartCardListViewModel

object SmartCardUtils {
    /** 打开智能卡页面，列出卡片的全部新闻 */
    fun openSmartCard(context: Context, viewModel: SmartCardListViewModel) {
        context.startActivity(
            Intent(context, SmartCardActivity::class.java).putExtra(SmartCardActivity.EXTRA_CARD, viewModel.card)
        )
    }
}
