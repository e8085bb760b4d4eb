/*
 * Loads one audio channel's intro and its audio list page by page, and exposes both as Compose
 * state. refresh asks for page 1 and loadNextPage asks for page + 1. Both go through load, which
 * lets only one request run at a time. On success, load records the page, replaces or extends the
 * list, and sets viewStatus from whether the list is empty and from the end flag. On failure, the
 * items already loaded stay, and only viewStatus changes, to LOAD_MORE_FAILED for later pages or
 * to REFRESH_ERROR when nothing is shown yet.
 */
package cn.com.elrotor.mobile.xhnmedia.mediacompose.audio.chanel.model

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.com.elrotor.composebase.mvvm.composablemodel.ViewStatus
import cn.com.elrotor.composebase.network.beans.VocBaseResponse
import cn.com.elrotor.composebase.network.kotlincoroutine.networkresponse.NetworkResponse
import cn.com.elrotor.mobile.common.services.audio.AudioItem
import cn.com.elrotor.mobile.network.xhn.XhnRmtApi
import kotlinx.coroutines.launch
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * 音频频道：频道介绍与分页的音频列表（下拉刷新、上拉加载下一页）
 */
class AudioChannelComposeModelV2(private val channelId: String) : ViewModel() {
    val viewStatus = mutableStateOf(ViewStatus.LOADING)
    /**
     * Holds the message from the failed response body, which the UI shows with the error status.
     * It is a plain field, not Compose state, so setting it alone does not cause recomposition.
     */
    var tipsText: String? = null
    val channelDetail = mutableStateOf<AudioChannelBean.Channel?>(null)
    val audioList = mutableStateListOf<AudioItem>()
    /**
     * Drives the pull-to-refresh indicator. refresh turns it on only when items are already shown,
     * so the first load shows the full-page status instead.
     */
    private val refreshing = mutableStateOf(false)
    /**
     * Holds the last page that loaded successfully and stays unchanged when a request fails, so
     * the next loadNextPage asks for the same page again. For example, if page 3 fails, page stays
     * 2 and the next call asks for 3 again.
     */
    private var page = 1
    /**
     * Drops refresh and next-page calls while a request is running. A refresh made during a
     * load-more is ignored, not queued.
     */
    private var loading = false

    /**
     * Starts loading page 1 as soon as the model is created.
     */
    init {
        refresh()
    }

    fun isRefreshing(): Boolean = refreshing.value

    fun setRefreshing(refreshing: Boolean) {
        this.refreshing.value = refreshing
    }

    /** 还有下一页时列表末尾显示加载中 */
    fun showLoadMoreFooter(): Boolean =
        viewStatus.value == ViewStatus.SHOW_CONTENT || viewStatus.value == ViewStatus.LOAD_MORE_FAILED

    fun refresh() {
        if (audioList.isNotEmpty()) setRefreshing(true)
        load(1)
    }

    fun loadNextPage() {
        // Later pages load only in SHOW_CONTENT or LOAD_MORE_FAILED, so NO_MORE_DATA, EMPTY,
        // LOADING and REFRESH_ERROR never page further.
        if (viewStatus.value == ViewStatus.SHOW_CONTENT || viewStatus.value == ViewStatus.LOAD_MORE_FAILED) load(page + 1)
    }

    private fun load(page: Int) {
        if (loading) return
        loading = true
        viewModelScope.launch {
            val response = XhnRmtApi.getService(AudioChannelApiInterface::class.java).getChannelAudioList(channelId, page)
            // loading and refreshing are cleared before the result is checked, so a success and a
            // failure both end the in-flight state.
            loading = false
            setRefreshing(false)
            // Data counts only when the response is a Success and its body has stateCode 1. Any
            // other response type, any other code or null data is handled as a failure.
            val data = (response as? NetworkResponse.Success)?.body?.takeIf { it.stateCode == 1 }?.data
            if (data == null) {
                tipsText = (response as? NetworkResponse.Success)?.body?.message
                // When a refresh fails while items are already shown, viewStatus is left as it
                // was, so the old list stays visible.
                if (page > 1) viewStatus.value = ViewStatus.LOAD_MORE_FAILED
                else if (audioList.isEmpty()) viewStatus.value = ViewStatus.REFRESH_ERROR
                return@launch
            }
            this@AudioChannelComposeModelV2.page = page
            // Page 1 replaces the list and later pages are appended to it. The channel intro is
            // overwritten on every successful page.
            if (page == 1) audioList.clear()
            channelDetail.value = data.channel
            audioList.addAll(data.list.orEmpty())
            // For example, page 2 with end true gives NO_MORE_DATA. That hides the footer and
            // stops loadNextPage.
            viewStatus.value = when {
                audioList.isEmpty() -> ViewStatus.EMPTY
                data.end -> ViewStatus.NO_MORE_DATA
                else -> ViewStatus.SHOW_CONTENT
            }
        }
    }
}

/** 音频频道接口（host: XhnRmtApi）：频道 channelId 的介绍和第 page 页（从 1 起）音频 */
interface AudioChannelApiInterface {
    @GET("audio/getChannelAudioList")
    suspend fun getChannelAudioList(@Query("channelId") channelId: String, @Query("page") page: Int): NetworkResponse<AudioChannelBean>

    /** 全部音频频道 */
    @GET("audio/getChannelList")
    suspend fun getChannelList(): NetworkResponse<AudioChannelListBean>
}

class AudioChannelListBean : VocBaseResponse() {
    var data: List<Item>? = null

    class Item {
        var id: String = ""
        var title: String = ""
        var description: String = ""
        var imageUrl: String = ""
        var total: String = ""
    }
}

class AudioChannelBean : VocBaseResponse() {
    var data: Data? = null

    class Data {
        var channel: Channel? = null
        var list: List<AudioItem>? = null
        var end: Boolean = false
    }

    class Channel {
        var title: String = ""
        var description: String = ""
        var imageUrl: String = ""
        var total: String = ""
    }
}
