/*
 * View model for the my-messages screen; createModel builds a XiangWenMessageListModel with this
 * view model passed in.
 */
package cn.com.elrotor.mobile.xiangwen.message

import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel
import cn.com.elrotor.mobile.base.mvvm.viewmodel.MvvmBaseViewModel
import cn.com.elrotor.mobile.common.customview.BaseViewModel

/** 湘问“我的消息” */
class XiangWenMyMessageViewModel : MvvmBaseViewModel<BaseViewModel>() {
    override fun createModel(): MvvmBaseModel<*, *> = XiangWenMessageListModel(this)
}
