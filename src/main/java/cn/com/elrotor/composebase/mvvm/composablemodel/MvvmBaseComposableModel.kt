/*
 * The listener methods update dataList, viewState and the refreshing flag, which the composables
 * read. A first page replaces the list, and later pages append to it. A failure changes only the
 * status and the message. The model is cancelled in onCleared.
 */
package cn.com.elrotor.composebase.mvvm.composablemodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import cn.com.elrotor.composebase.mvvm.model.IBaseModelListener
import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel
import cn.com.elrotor.composebase.mvvm.model.PagingResult
import cn.com.elrotor.composebase.network.beans.VocBaseResponse

/**
 * Compose 列表页面的 ViewModel：createModel 建立的 MvvmBaseModel 加载数据（refresh 从第一页、
 * loadNextPage 下一页），各页累积在 dataList，加载状态在 viewState（viewStatus）。
 * model 在第一次用到时建立，由页面调用 refresh / loadNextPage 开始加载。
 *
 * @param D 列表条目的类型
 */
abstract class MvvmBaseComposableModel<D>(
    @JvmField val savedStateHandle: SavedStateHandle?,
) : ViewModel(), IBaseModelListener<List<D>> {

    /** 已加载的全部条目 */
    @JvmField
    val dataList: SnapshotStateList<D> = mutableStateListOf()

    /** 加载状态 */
    @JvmField
    val viewState: MutableState<ViewStatus> = mutableStateOf(ViewStatus.LOADING)

    val viewStatus: MutableState<ViewStatus>
        get() = viewState

    /** 最近一次失败的提示文字 */
    @JvmField
    var errorMessage: String? = null

    /**
     * Null until model is first read. onCleared reads this field rather than model, so a model
     * that was never used is not created just to be cancelled.
     */
    private var builtModel: MvvmBaseModel<*, *>? = null

    /** 第一次用到时才由 createModel 建立（那时子类自己的字段已设好） */
    val model: MvvmBaseModel<*, *>?
        get() = builtModel ?: createModel().also { builtModel = it }

    /** 正在从第一页重新加载（下拉刷新中） */
    private val refreshing = mutableStateOf(false)

    fun isRefreshing(): Boolean = refreshing.value

    abstract fun createModel(): MvvmBaseModel<*, *>

    /** 从第一页重新加载 */
    open fun refresh() {
        // Only an empty list switches to LOADING, so pull-to-refresh over items already shown
        // keeps them visible and relies on the refreshing flag.
        if (dataList.isEmpty()) {
            viewState.value = ViewStatus.LOADING
        }
        refreshing.value = true
        model?.refresh()
    }

    /** 加载下一页 */
    open fun loadNextPage() {
        model?.loadNextPage()
    }

    override fun onLoadFinish(model: MvvmBaseModel<*, *>?, data: List<D>?, vararg pageResult: PagingResult) {
        // A result with no PagingResult counts as a first page, so it replaces the list instead of
        // appending to it.
        val firstPage = pageResult.isEmpty() || pageResult[0].isFirstPage
        refreshing.value = false
        if (firstPage) {
            dataList.clear()
        }
        data?.let { dataList.addAll(it) }
        viewState.value = when {
            dataList.isEmpty() -> ViewStatus.EMPTY
            // Example: with 20 items shown, an empty next page leaves 20 items and gives
            // NO_MORE_DATA. An empty first page instead clears the list and gives EMPTY.
            !firstPage && pageResult[0].isEmpty -> ViewStatus.NO_MORE_DATA
            else -> ViewStatus.SHOW_CONTENT
        }
    }

    override fun onLoadFail(model: MvvmBaseModel<*, *>?, response: VocBaseResponse?, vararg pageResult: PagingResult) {
        errorMessage = response?.message
        refreshing.value = false
        val firstPage = pageResult.isEmpty() || pageResult[0].isFirstPage
        // dataList is left as it was, and only the status tells whether the first page or a later
        // page failed.
        viewState.value = if (firstPage) ViewStatus.REFRESH_ERROR else ViewStatus.LOAD_MORE_FAILED
    }

    override fun onCleared() {
        super.onCleared()
        builtModel?.cancel()
    }
}
