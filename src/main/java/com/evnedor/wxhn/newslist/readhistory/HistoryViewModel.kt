package com.evnedor.wxhn.newslist.readhistory

import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel
import cn.com.elrotor.mobile.base.mvvm.viewmodel.MvvmBaseViewModel
import cn.com.elrotor.mobile.common.customview.BaseViewModel

/**
 * The reading history page's view model: the news read on this device, newest first
 * (ReadHistoryModelV2).
 */
class HistoryViewModel : MvvmBaseViewModel<BaseViewModel>() {
    override fun createModel(): MvvmBaseModel<*, *> = ReadHistoryModelV2(this)
}
