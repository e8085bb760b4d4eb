/*
 * Wraps a WitnessVideoListModelV2 as a Compose list model for one category. The wrapped model is
 * built with class "0" and then, in init, set to this classId and the current order. changeSort
 * updates the flag and passes the new order to the model. Each load result is replaced by a slice
 * of the model's accumulated witness list, so the base class only receives the items it does not
 * already hold.
 */
package cn.com.elrotor.mobile.xhnmedia.mediacompose.witness.model.list

import androidx.compose.runtime.mutableStateOf
import cn.com.elrotor.composebase.mvvm.composablemodel.MvvmBaseComposableModel
import cn.com.elrotor.composebase.mvvm.composablemodel.ViewStatus
import cn.com.elrotor.composebase.mvvm.model.IBaseModelListener
import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel
import cn.com.elrotor.composebase.mvvm.model.PagingResult
import cn.com.elrotor.mobile.common.customview.BaseViewModel
import cn.com.elrotor.mobile.xhnmedia.witness.home.models.WitnessVideoListModelV2

/**
 * 目击一个分类（classId）的视频列表，按最新（order 0）或最热（order 1）排序；建立时加载第一页。
 * 列表条目就是 Witness。
 */
class WitnessListViewModel(private val classId: String) : MvvmBaseComposableModel<BaseViewModel>(null) {
    /** true: 最新，false: 最热 */
    val sortByNewest = mutableStateOf(true)

    private val listModel get() = model as WitnessVideoListModelV2

    init {
        listModel.updateClassAndOrder(classId, order())
    }

    @Suppress("UNCHECKED_CAST")
    override fun createModel(): MvvmBaseModel<*, *> =
        WitnessVideoListModelV2(this as IBaseModelListener<ArrayList<BaseViewModel>>, "0")

    /**
     * "0" means newest and "1" means hottest. Both the init block and changeSort take the order
     * from here.
     */
    private fun order() = if (sortByNewest.value) "0" else "1"

    /** 换排序后从第一页重新加载 */
    fun changeSort(newest: Boolean) {
        sortByNewest.value = newest
        listModel.updateClassAndOrder(classId, order())
    }

    /** 下一次要加载的页码 */
    fun currentPage(): String = listModel.pageNumber.toString()

    /** 还有下一页时列表末尾留出加载中的位置 */
    fun showFooter(): Boolean = viewState.value == ViewStatus.SHOW_CONTENT

    override fun onLoadFinish(model: MvvmBaseModel<*, *>?, data: List<BaseViewModel>?, vararg pageResult: PagingResult) {
        // model 的 witnessList 是已加载各页的 Witness：第一页换掉整个列表，以后各页接在后面
        val firstPage = pageResult.isEmpty() || pageResult[0].isFirstPage
        // For example, with 20 items shown and the model holding 40, drop(20) passes the last 20
        // to be appended. On the first page nothing is dropped, so the full list replaces the old
        // one.
        super.onLoadFinish(model, listModel.witnessList.drop(if (firstPage) 0 else dataList.size), *pageResult)
    }
}
