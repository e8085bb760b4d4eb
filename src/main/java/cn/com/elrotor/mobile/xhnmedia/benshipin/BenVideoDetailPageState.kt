/*
 * Holds the state of a video detail page: params decoded from a JSON string, the list of video
 * models shown, and a load-more pager. loadParams must run first, because params is lateinit and
 * getParams, getCurrentIndex and canLoadMore read it. After loading, videoList and
 * params.videoList hold the same parsed models, and tryAppendItem adds each accepted item to both
 * so they stay matched.
 */
package cn.com.elrotor.mobile.xhnmedia.benshipin

import android.text.TextUtils

import cn.com.elrotor.composebase.utils.GsonUtils
import cn.com.elrotor.mobile.common.beans.videos.BenVideoDetailParams
import cn.com.elrotor.mobile.xhnmedia.videoplay.shortvideo.ShortVideoLoadMoreState
import cn.com.elrotor.mobile.xhnmedia.videoplay.shortvideo.addUniqueItem

import com.evnedor.wxhn.newslist.home.views.video.VideoViewModel

class BenVideoDetailPageState {
    private lateinit var params: BenVideoDetailParams
    private val videoList = arrayListOf<VideoViewModel>()
    private var videoId: String = ""
    private val loadMoreState = ShortVideoLoadMoreState()

    fun hasVideos(): Boolean = videoList.isNotEmpty()

    fun getCurrentIndex(): Int {
        // Parses the index text and clamps it: "3" gives 3, "-2" gives 0, and empty or non-numeric
        // text gives 0.
        return (getParams().index.toIntOrNull() ?: 0).coerceAtLeast(0)
    }

    fun getVideoId(): String = videoId

    fun getLoadMorePage(): Int = loadMoreState.page

    fun getParams(): BenVideoDetailParams {
        return params
    }

    fun getVideoList(): ArrayList<VideoViewModel> {
        return videoList
    }

    fun loadParams(paramsJson: String?) {
        // A null parse result falls back to default params, and page text that is not a number
        // starts the pager at 0.
        params = GsonUtils.fromJson<BenVideoDetailParams>(paramsJson, BenVideoDetailParams::class.java)
            ?: BenVideoDetailParams()
        loadMoreState.updatePage(params.page.toIntOrNull() ?: 0)
        videoId = params.videoId

        videoList.clear()
        if (params.videoList.isEmpty()) {
            return
        }

        // Entries whose newsListString fails to parse are dropped, so the list can shrink;
        // params.videoList is then replaced with the parsed models.
        val parsedList = params.videoList.mapNotNull { item ->
            GsonUtils.fromJson<VideoViewModel>(item.newsListString, VideoViewModel::class.java)
        }
        params.videoList.clear()
        params.videoList.addAll(parsedList)
        videoList.addAll(parsedList)
    }

    fun resetLoadMore() {
        loadMoreState.reset()
    }

    fun canLoadMore(): Boolean = loadMoreState.canLoadMore(getParams().isSingle)

    fun loadNextPage() {
        loadMoreState.startLoading()
    }

    fun tryAppendItem(
        item: VideoViewModel,
        updateVideoListOnMuliPage: Boolean = false,
        onBeforeAppend: (VideoViewModel) -> Unit = {},
    ): Boolean {
        // Skip the video the page was opened with
        if (updateVideoListOnMuliPage) {
            // TextUtils.equals treats two nulls as equal and a null versus a string as unequal.
            if (TextUtils.equals(item.news_id, videoId)) {
                return false
            }
        }
        return videoList.addUniqueItem(item) { appendedItem ->
            getParams().videoList.add(appendedItem)
            onBeforeAppend(appendedItem)
        }
    }

    fun setLoadMoreState(page: Int, status: Int) {
        loadMoreState.updateState(page, status)
    }
}
