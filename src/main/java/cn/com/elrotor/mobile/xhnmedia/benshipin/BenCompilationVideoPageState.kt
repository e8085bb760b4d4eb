/*
 * Holds the compilation page's video data. loadParams must run first: it parses the JSON string
 * into params, which is lateinit and read by most other methods. It then decodes each entry's
 * newsListString into videoModels and copies them into displayItems. Paging is handed to
 * ShortVideoLoadMoreState through startLoadMore, setLoadMoreState, shouldLoadMore and
 * finishLoadMore. tryAppendVideo writes to videoModels and params.videoList but not to
 * displayItems, so callers run syncDisplayItems afterwards to show the appended videos.
 */
package cn.com.elrotor.mobile.xhnmedia.benshipin

import android.text.TextUtils
import cn.com.elrotor.composebase.utils.GsonUtils
import cn.com.elrotor.mobile.common.beans.videos.BenVideoDetailParams
import cn.com.elrotor.mobile.common.customview.BaseViewModel
import cn.com.elrotor.mobile.xhnmedia.videoplay.shortvideo.ShortVideoLoadMoreState
import cn.com.elrotor.mobile.xhnmedia.videoplay.shortvideo.addUniqueItem
import com.evnedor.wxhn.newslist.home.views.video.VideoViewModel
import kotlin.math.max

/*
 * 视频合集页状态容器。
 * 负责视频列表、当前播放索引、分页信息与去重追加。
 */
internal class BenCompilationVideoPageState {
    private lateinit var params: BenVideoDetailParams
    private val videoModels = ArrayList<VideoViewModel>()
    private val displayItems = ArrayList<BaseViewModel>()

    var currentVideoId: String = ""
        private set

    private val loadMoreState = ShortVideoLoadMoreState()

    fun getParams(): BenVideoDetailParams = params

    fun getVideoModels(): ArrayList<VideoViewModel> = videoModels

    fun getDisplayItems(): ArrayList<BaseViewModel> = displayItems

    fun getLoadMorePageIndex(): Int = loadMoreState.page

    /**
     * A non-numeric index becomes 0 and a negative one is clamped to 0, so "4" gives 4 and "-3"
     * gives 0.
     */
    fun getCurrentIndex(): Int = max(params.index.toIntOrNull() ?: 0, 0)

    fun loadParams(rawParams: String?) {
        // A null parse result falls back to default params, so params is set once this line
        // finishes.
        params = GsonUtils.fromJson(rawParams, BenVideoDetailParams::class.java)
            ?: BenVideoDetailParams()
        loadMoreState.updatePage(params.page.toIntOrNull() ?: 0)
        currentVideoId = params.videoId
        videoModels.clear()
        displayItems.clear()
        // Both lists were already cleared, so an empty videoList leaves the page with no items.
        if (params.videoList.isEmpty()) {
            return
        }
        // Entries whose newsListString parses to null are dropped, so videoModels can be shorter
        // than params.videoList and their positions can differ.
        params.videoList.forEach { rawItem ->
            GsonUtils.fromJson(
                rawItem.newsListString,
                VideoViewModel::class.java
            )?.let(videoModels::add)
        }
        syncDisplayItems()
    }

    fun startLoadMore() {
        loadMoreState.startLoading()
    }

    fun shouldLoadMore(): Boolean {
        return loadMoreState.canLoadMore(params.isSingle)
    }

    fun finishLoadMore() {
        loadMoreState.reset()
    }

    fun setLoadMoreState(currentPage: Int, totalPages: Int) {
        loadMoreState.updateState(currentPage, totalPages)
    }

    fun tryAppendVideo(
        item: VideoViewModel,
        skipCurrentVideo: Boolean = false,
        onBeforeAppend: (VideoViewModel) -> Unit = {},
    ): Boolean {
        // The current-video check applies only when skipCurrentVideo is set; otherwise a matching
        // news_id goes on to addUniqueItem, whose Boolean result is returned.
        val isDuplicateCurrentVideo = skipCurrentVideo &&
                TextUtils.equals(item.news_id, currentVideoId)
        if (isDuplicateCurrentVideo) {
            return false
        }
        return videoModels.addUniqueItem(item) { appendedItem ->
            appendedItem.appendVideoItemAndNotify(onBeforeAppend)
        }
    }

    private fun VideoViewModel.appendVideoItemAndNotify(
        onBeforeAppend: (VideoViewModel) -> Unit,
    ) {
        // Keeps params.videoList in step with videoModels before the caller's callback sees the
        // item.
        params.videoList.add(this)
        onBeforeAppend(this)
    }

    fun syncDisplayItems() {
        displayItems.clear()
        displayItems.addAll(videoModels)
    }
}
