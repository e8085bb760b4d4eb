/*
 * Lists topics through MyFocusedZhuanTiPageViewModel and ZhuanTiFocusListComposable, refreshing in
 * every onResume so follows changed elsewhere appear on return.
 */
package cn.com.elrotor.mobile.xhnnews.smartcard.zhuanti.activity

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelProvider
import cn.com.elrotor.composebase.mvvm.view.BaseComposeActivity
import cn.com.elrotor.mobile.xhnnews.smartcard.zhuanti.viewmodel.pageviewmodel.MyFocusedZhuanTiPageViewModel
import cn.com.elrotor.mobile.xhnnews.smartcard.zhuanti.viewmodel.models.ZhuanTiFocusListComposable

/**
 * 我关注的专题
 */
class ZhuanTiFocusListActivity : BaseComposeActivity() {

    /**
     * mine is not set here, so the model's own default decides which list loads.
     */
    private val model by lazy { ViewModelProvider(this)[MyFocusedZhuanTiPageViewModel::class.java] }

    override fun getPageTitle(): String = "我关注的专题"

    override fun onResume() {
        super.onResume()
        model.refresh()
    }

    @Composable
    override fun Content() {
        ZhuanTiFocusListComposable(model)
    }
}
