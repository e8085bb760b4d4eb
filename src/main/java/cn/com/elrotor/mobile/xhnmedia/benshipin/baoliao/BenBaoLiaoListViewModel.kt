/*
 * Hands its MvvmBaseViewModel base a BenBaoLiaoListModel built with a reference to this view
 * model.
 */
package cn.com.elrotor.mobile.xhnmedia.benshipin.baoliao

import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel
import cn.com.elrotor.mobile.base.mvvm.viewmodel.MvvmBaseViewModel
import cn.com.elrotor.mobile.common.customview.BaseViewModel

/**
 * 爆料列表的数据（BenBaoLiaoListModel，分页）
 */
class BenBaoLiaoListViewModel : MvvmBaseViewModel<BaseViewModel>() {
    override fun createModel(): MvvmBaseModel<*, *> {
        return BenBaoLiaoListModel(this)
    }
}
