/*
 * Reads the card from the intent, gives it to the page model, refreshes, and draws
 * SmartCardPageComposable.
 */
package cn.com.elrotor.mobile.xhnnews.smartcard.home

import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import cn.com.elrotor.composebase.mvvm.view.BaseComposeActivity
import cn.com.elrotor.mobile.xhnnews.smartcard.bean.SmartCardBean

/** 智能卡页面，由 SmartCardUtils.openSmartCard 打开 */
class SmartCardActivity : BaseComposeActivity() {

    /**
     * A missing extra, or one of another type, yields an empty card, which gives an empty title
     * and no news.
     */
    private val card by lazy { intent.getSerializableExtra(EXTRA_CARD) as? SmartCardBean ?: SmartCardBean() }

    /**
     * The view model is built through providePageContent.
     */
    private val model: SmartCardPageViewModel by viewModels { viewModelFactory { initializer { providePageContent() } } }

    override fun getPageTitle(): String = card.title ?: ""

    override fun initData() {
        super.initData()
        (model.model as SmartCardPageModel).card = card
        model.refresh()
    }

    @Composable
    override fun Content() {
        SmartCardPageComposable(card, model)
    }

    companion object {
        const val EXTRA_CARD = "card"
    }
}
