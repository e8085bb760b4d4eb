package cn.com.elrotor.composebase.newslist.basenewslist

import androidx.lifecycle.SavedStateHandle
import cn.com.elrotor.composebase.mvvm.composablemodel.MvvmBaseComposableModel
import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel
import cn.com.elrotor.composebase.mvvm.model.PagingResult
import cn.com.elrotor.mobile.common.customview.BaseViewModel

/**
 * The view model of a news list (NewsListComposable): the items (BaseViewModel) its model loads,
 * page by page, and which of them are in view (handleIndexChange), for the items that play when
 * they come into view.
 */
abstract class BaseNewsListViewModel(savedStateHandle: SavedStateHandle?) :
    MvvmBaseComposableModel<BaseViewModel>(savedStateHandle) {

    /**
     * The items from firstVisibleIndex on (visibleCount of them) are in view: of each kind of item,
     * the first one in view is marked (isFirstMaxVisibleItemOfThisType), the others unmarked.
     */
    open fun handleIndexChange(firstVisibleIndex: Int, visibleCount: Int) {
        val seen = HashSet<Class<*>>()
        dataList.forEachIndexed { index, item ->
            val visible = index >= firstVisibleIndex && index < firstVisibleIndex + visibleCount
            val first = visible && seen.add(item.javaClass)
            item.visibleRatio.value = if (visible) 1f else 0f
            if (item.isFirstMaxVisibleItemOfThisType.value != first) item.isFirstMaxVisibleItemOfThisType.value = first
        }
    }

    /** The first load: the kept first page (if any) first, then the first page from the server. */
    open fun tryToRefresh() {
        onModelReset()
        loadExtraData()
        model?.getCachedDataAndLoad()
    }

    override fun refresh() {
        onModelReset()
        loadExtraData()
        super.refresh()
    }

    override fun onLoadFinish(model: MvvmBaseModel<*, *>?, data: List<BaseViewModel>?, vararg pageResult: PagingResult) {
        super.onLoadFinish(model, data, *pageResult)
        if (pageResult.isEmpty() || pageResult[0].isFirstPage) onRefreshFinished()
    }

    /** Called when a refresh starts the list over. */
    open fun onModelReset() {}

    /** Called with every refresh, for what the page loads besides the list. */
    open fun loadExtraData() {}

    /** Called when a refresh's first page arrived. */
    open fun onRefreshFinished() {}

    /** Loads what the page shows besides the list, when the page asks for it. */
    open fun loadData() {}

    /** Sets up the page's data, when the page asks for it. */
    open fun initData() {}
}
