/*
 * Creates the notice list model for the module id found in the saved state.
 */
package cn.com.elrotor.mobile.xhnmedia.live.ui.notice

import android.os.Bundle
import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel
import cn.com.elrotor.mobile.base.mvvm.viewmodel.MvvmBaseViewModel
import cn.com.elrotor.mobile.xhnmedia.live.views.live.LiveListViewModel

/** 直播预告列表的数据：栏目 module_id 由打开页面的 intent 给出（savedStateHandle） */
class LiveNoticeListViewModel(extras: Bundle?) : MvvmBaseViewModel<LiveListViewModel>(extras) {
    override fun createModel(): MvvmBaseModel<*, *> {
        // A missing module_id is passed as an empty string.
        return LiveNoticeListModel(this, savedStateHandle.getString("module_id").orEmpty())
    }
}
