/*
 * Backs the 全部 tab. The base MvvmBaseComposableModel provides viewState and dataList, and
 * createModel supplies its model, an XinHuNanHaoFocusListModel.
 */
package cn.com.elrotor.mobile.xhnnews.xinhunanhao.focus.home.list

import androidx.compose.runtime.MutableState
import cn.com.elrotor.composebase.mvvm.composablemodel.MvvmBaseComposableModel
import cn.com.elrotor.composebase.mvvm.composablemodel.ViewStatus
import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel
import cn.com.elrotor.mobile.common.customview.BaseViewModel
import cn.com.elrotor.mobile.xhnnews.xinhunanhao.focus.selectfocus.XinHuNanHaoFocusListModel

/** 湖南号主页「全部」栏：全部账号（XinHuNanHaoAccountViewModel），可关注 / 取消关注 */
class XinHuNanHaoFocusListViewModel : MvvmBaseComposableModel<BaseViewModel>(null) {
    /** 加载状态（即 viewState） */
    @JvmField
    val state: MutableState<ViewStatus> = viewState

    override fun createModel(): MvvmBaseModel<*, *> = XinHuNanHaoFocusListModel(this, null, true, "0")
}
