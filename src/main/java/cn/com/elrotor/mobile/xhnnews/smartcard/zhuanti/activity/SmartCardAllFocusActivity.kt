/*
 * Shows every topic, using the same view model and list composable as ZhuanTiFocusListActivity but
 * with the model's mine flag set to false. refresh runs in every onResume, so follow changes made
 * on other pages appear on return.
 */
package cn.com.elrotor.mobile.xhnnews.smartcard.zhuanti.activity

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelProvider
import cn.com.elrotor.composebase.mvvm.view.BaseComposeActivity
import cn.com.elrotor.mobile.xhnnews.smartcard.zhuanti.viewmodel.models.MyFocusedZhuanTiModel
import cn.com.elrotor.mobile.xhnnews.smartcard.zhuanti.viewmodel.pageviewmodel.MyFocusedZhuanTiPageViewModel
import cn.com.elrotor.mobile.xhnnews.smartcard.zhuanti.viewmodel.models.ZhuanTiFocusListComposable

/**
 * 全部专题：每个专题可直接关注 / 取消关注
 */
class SmartCardAllFocusActivity : BaseComposeActivity() {

    /**
     * The flag is set inside lazy, before the first onResume refresh. After a configuration change
     * the retained view model is fetched again and the flag is set again. The cast throws if model
     * is not a MyFocusedZhuanTiModel.
     */
    private val model by lazy { ViewModelProvider(this)[MyFocusedZhuanTiPageViewModel::class.java].apply { (model as MyFocusedZhuanTiModel).mine = false } }

    override fun getPageTitle(): String = "全部专题"

    override fun onResume() {
        super.onResume()
        model.refresh()
    }

    @Composable
    override fun Content() {
        ZhuanTiFocusListComposable(model)
    }
}
