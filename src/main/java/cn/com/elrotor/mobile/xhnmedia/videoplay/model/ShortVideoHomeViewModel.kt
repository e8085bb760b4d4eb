/*
 * Wraps an XhnVideoListModel in a composable list view model and exposes its loaded items;
 * reloadWithTid sets the model's tid, then requests the next page.
 */
package cn.com.elrotor.mobile.xhnmedia.videoplay.model

import androidx.lifecycle.SavedStateHandle

import cn.com.elrotor.composebase.mvvm.composablemodel.MvvmBaseComposableModel
import cn.com.elrotor.mobile.common.customview.BaseViewModel
import cn.com.elrotor.mobile.xhnmedia.video.model.XhnVideoListModel

class ShortVideoHomeViewModel(handle: SavedStateHandle?) :
    MvvmBaseComposableModel<BaseViewModel>(handle) {
    /** 已加载的全部视频条目 */
    val videoList: List<BaseViewModel> get() = dataList

    override fun createModel() =
        XhnVideoListModel(this, true, true)

    fun reloadWithTid(tid: String) {
        (model as XhnVideoListModel).tid = tid
        loadNextPage()
    }
}
