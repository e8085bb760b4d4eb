/*
 * Loads a module's banner lives and its paged live list, and exposes them as Compose state.
 * refresh asks for page 1 and loadNextPage asks for page + 1. Both go through load, which lets
 * only one request run at a time. Page 1 replaces both the banners and the list, while later pages
 * only extend the list and leave the banners alone. On failure, loaded content stays, and state
 * changes only to LOAD_MORE_FAILED for later pages or to REFRESH_ERROR when both lists are empty.
 */
package cn.com.elrotor.mobile.xhnmedia.mediacompose.live.model

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.com.elrotor.composebase.mvvm.composablemodel.ViewStatus
import cn.com.elrotor.composebase.network.beans.VocBaseResponse
import cn.com.elrotor.composebase.network.kotlincoroutine.networkresponse.NetworkResponse
import cn.com.elrotor.mobile.network.xhn.XhnRmtApi
import cn.com.elrotor.mobile.xhnmedia.live.views.live.LiveListViewModel
import kotlinx.coroutines.launch
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * 直播首页：模块 moduleId 的轮播直播与分页的直播列表（下拉刷新、上拉加载下一页）
 */
class LiveHomeComposeViewModel(private val moduleId: String) : ViewModel() {
    @JvmField
    val state = mutableStateOf(ViewStatus.LOADING)
    /**
     * Holds the failed response's message. It is a plain field read together with the error state.
     */
    var tipsText: String? = null
    val bannerList = mutableStateListOf<LiveListViewModel>()
    val liveList = mutableStateListOf<LiveListViewModel>()
    private val refreshing = mutableStateOf(false)
    /**
     * Holds the last page that loaded successfully, so a failed next page is asked for again with
     * the same number.
     */
    private var page = 1
    /**
     * Drops any load call while a request is running. A refresh made during a load-more is
     * ignored.
     */
    private var loading = false

    init {
        refresh()
    }

    fun isRefreshing(): Boolean = refreshing.value

    /** 还有下一页时列表末尾显示加载中 */
    fun showLoadMoreFooter(): Boolean = state.value == ViewStatus.SHOW_CONTENT || state.value == ViewStatus.LOAD_MORE_FAILED

    fun refresh() {
        // The indicator is shown only when the live list already has items. A first load relies on
        // state starting as LOADING.
        if (liveList.isNotEmpty()) refreshing.value = true
        load(1)
    }

    fun loadNextPage() {
        if (state.value == ViewStatus.SHOW_CONTENT || state.value == ViewStatus.LOAD_MORE_FAILED) load(page + 1)
    }

    private fun load(page: Int) {
        if (loading) return
        loading = true
        viewModelScope.launch {
            val response = XhnRmtApi.getService(LiveHomeApiInterface::class.java).getLiveHome(moduleId, page)
            loading = false
            refreshing.value = false
            // Only a Success body with stateCode 1 and non-null data counts as a result.
            val data = (response as? NetworkResponse.Success)?.body?.takeIf { it.stateCode == 1 }?.data
            if (data == null) {
                tipsText = (response as? NetworkResponse.Success)?.body?.message
                // A failed refresh leaves state unchanged while anything is shown, which keeps the
                // old content visible.
                if (page > 1) {
                    state.value = ViewStatus.LOAD_MORE_FAILED
                } else if (liveList.isEmpty() && bannerList.isEmpty()) {
                    state.value = ViewStatus.REFRESH_ERROR
                }
                return@launch
            }
            this@LiveHomeComposeViewModel.page = page
            if (page == 1) {
                liveList.clear()
                bannerList.clear()
                // Banners are read only from page 1. Any banner field on later pages is ignored.
                bannerList.addAll(data.banner.orEmpty())
            }
            liveList.addAll(data.list.orEmpty())
            // Content counts as present if either list has items. For example, banners only with
            // end false gives SHOW_CONTENT, and the footer shows.
            state.value = when {
                liveList.isEmpty() && bannerList.isEmpty() -> ViewStatus.EMPTY
                data.end -> ViewStatus.NO_MORE_DATA
                else -> ViewStatus.SHOW_CONTENT
            }
        }
    }
}

/** 直播首页接口（host: XhnRmtApi）：模块 module_id 的第 page 页（从 1 起），第一页带轮播 */
interface LiveHomeApiInterface {
    @GET("live/getLiveHome")
    suspend fun getLiveHome(@Query("module_id") moduleId: String, @Query("page") page: Int): NetworkResponse<LiveHomeBean>
}

class LiveHomeBean : VocBaseResponse() {
    var data: Data? = null

    class Data {
        var banner: List<LiveListViewModel>? = null
        var list: List<LiveListViewModel>? = null
        var end: Boolean = false
    }
}
