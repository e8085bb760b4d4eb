/*
 * Holds the state of a short-video detail page. It reads the launch arguments into a
 * BenVideoDetailPageState, picks a loading strategy from the params flags, and merges results from
 * BenVideoDetailDataLoader or a single detail request into that state. After each successful
 * append, the Compose-observed videoList is cleared and refilled from the backing list. initialize
 * reads the params and starts the first fetch, and release cancels both the coroutine scope and
 * the loader's work.
 */
package cn.com.elrotor.mobile.xhnmedia.benshipin

import androidx.compose.runtime.snapshots.SnapshotStateList
import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.composebase.network.kotlincoroutine.networkresponse.NetworkResponse
import cn.com.elrotor.mobile.common.beans.videos.BenVideoDetailParams
import cn.com.elrotor.mobile.common.customview.BaseViewModel
import cn.com.elrotor.mobile.network.xhn.XhnRmtApi
import cn.com.elrotor.mobile.xhnmedia.live.api.BenRmtApiInterface
import cn.com.elrotor.mobile.xhnmedia.live.bean.benshipin.BenNormalNewsBean
import cn.com.elrotor.mobile.xhnmedia.videoplay.shortvideo.ShortVideoLoadMoreState
import cn.com.elrotor.mobile.xhnmedia.videoplay.shortvideo.ShortVideoTailRefreshRequestCoordinator
import cn.com.elrotor.mobile.xhnmedia.videoplay.shortvideo.collectPageIds
import cn.com.elrotor.mobile.xhnmedia.videoplay.shortvideo.submitTailRefreshRequest
import com.evnedor.wxhn.newslist.home.utils.XhnRmtNewsListConverterUtil
import com.evnedor.wxhn.newslist.home.views.video.VideoViewModel
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * After a normal load adds items, playback restarts at the position that
 * currentPlaybackPositionProvider reports. After the single initial video is added, it restarts at
 * the page state's current index instead.
 */
class BenVideoDetailPageContentState(
    private val currentPlaybackPositionProvider: () -> Int,
    private val onStartPlaybackAt: (Int) -> Unit,
    private val onLoadFailed: (String?) -> Unit
) {
    /**
     * initialize returns Failed only when the params have no video id, no preset list and none of
     * the personal, BenKe home or news-list flags.
     */
    sealed interface InitializationResult {
        data object Success : InitializationResult
        data class Failed(val message: String) : InitializationResult
    }

    /**
     * Makes sure the first fetch runs only once. A later initialize call only refills the mirror
     * and resets the tail paging.
     */
    private var initialized = false
    private val pageState = BenVideoDetailPageState()
    private val scope = MainScope()
    /**
     * Tail paging for NEWS_LIST mode only. PERSONAL and BEN_KE_HOME use the load-more fields kept
     * in pageState.
     */
    private val loadMoreState = ShortVideoLoadMoreState()
    private val tailRefreshCoordinator = ShortVideoTailRefreshRequestCoordinator()
    /**
     * This is a snapshot mirror of pageState.getVideoList() for Compose. It is cleared and refilled
     * after every change to the backing list.
     */
    private val videoList = SnapshotStateList<VideoViewModel>()

    val pageKey: String
        get() = pageState.getVideoId()

    val pageMode: BenVideoDetailPageMode
        get() = BenVideoDetailPageMode(pageState.getParams().benRecommendedTid.isNotBlank())

    val params: BenVideoDetailParams
        get() = pageState.getParams()

    val videos: ArrayList<VideoViewModel>
        get() = pageState.getVideoList()

    val videoList2: SnapshotStateList<VideoViewModel>
        get() = videoList

    val currentIndex: Int
        get() = pageState.getCurrentIndex()

    val videoCount: Int
        get() = pageState.getVideoList().size

    fun getVideoAt(index: Int): VideoViewModel? = pageState.getVideoList().getOrNull(index)

    fun isInitialized(): Boolean = initialized

    /**
     * The lambdas read pageState each time they are called, so the loader always sees the current
     * first item and classId.
     */
    private val dataLoader: BenVideoDetailDataLoader by lazy {
        BenVideoDetailDataLoader(
            ::resolveLoadMode,
            { pageState.getVideoList().firstOrNull() },
            { pageState.getParams().classId },
            ::handleLoadFinish,
            ::handleNewsListTailRefreshFinish,
            ::handleLoadFail,
            ::handleNewsListTailRefreshFail
        )
    }

    /**
     * The checks run in order, so the first flag that matches wins. For example, params with both
     * isFromPersonal and isFromNewsList resolve to PERSONAL.
     */
    private fun resolveLoadMode(): BenVideoDetailLoadMode = when {
        pageState.getParams().isFromPersonal -> BenVideoDetailLoadMode.PERSONAL
        pageState.getParams().isFromeBenKeHome -> BenVideoDetailLoadMode.BEN_KE_HOME
        pageState.getParams().isFromNewsList -> BenVideoDetailLoadMode.NEWS_LIST
        else -> BenVideoDetailLoadMode.STATIC
    }

    private fun requestNewsListTailRefresh() {
        // Reads each loaded item's news_id by index. A missing item gives null.
        val requestIds = collectPageIds(pageState.getVideoList().size) { index ->
            pageState.getVideoList().getOrNull(index)?.news_id
        }
        // Passes the coordinator, the ids, a has-more check that depends on isSingle, and the
        // loader's tail fetch to the shared submit helper.
        submitTailRefreshRequest(
            tailRefreshCoordinator,
            requestIds,
            { loadMoreState.checkHasMore(pageState.getParams().isSingle) },
            dataLoader::loadNewsListTail
        )
    }

    private fun handleLoadFail(error: String?) {
        // Clears the page state's load-more bookkeeping before the host is told about the error.
        pageState.resetLoadMore()
        onLoadFailed(error)
    }

    private fun handleNewsListTailRefreshFail(error: String?) {
        loadMoreState.reset()
        // Forget the last tail request so the same ids can be requested again.
        tailRefreshCoordinator.resetActiveToken()
        onLoadFailed(error)
    }

    fun initialize(arguments: String?): InitializationResult {
        pageState.loadParams(arguments)
        if (pageState.getParams().videoId.isBlank() && pageState.getParams().videoList.isEmpty()
            && !pageState.getParams().isFromPersonal && !pageState.getParams().isFromeBenKeHome
            && !pageState.getParams().isFromNewsList
        ) {
            return InitializationResult.Failed("数据错误")
        }
        // The mirror is refilled on every call, including repeat calls after the first fetch has
        // started.
        videoList.clear()
        videoList.addAll(pageState.getVideoList())
        loadMoreState.resetPage()
        tailRefreshCoordinator.resetActiveToken()
        return if (initialized) {
            InitializationResult.Success
        } else {
            initialized = true
            // With an empty list and a blank id, load(true) fills the page. With an empty list and
            // an id, that one video is fetched first. With a preset list, load(false) runs.
            if (pageState.getVideoList().isEmpty()) {
                if (pageState.getParams().videoId.isBlank()) {
                    dataLoader.load(true)
                } else {
                    requestInitialVideo()
                }
                InitializationResult.Success
            } else {
                dataLoader.load(false)
                InitializationResult.Success
            }
        }
    }

    fun reload() {
        // PERSONAL and BEN_KE_HOME page only while pageState allows more. NEWS_LIST submits a tail
        // request. STATIC does nothing.
        when (resolveLoadMode()) {
            BenVideoDetailLoadMode.PERSONAL,
            BenVideoDetailLoadMode.BEN_KE_HOME -> {
                if (pageState.canLoadMore()) {
                    dataLoader.loadMore()
                }
            }

            BenVideoDetailLoadMode.NEWS_LIST -> {
                requestNewsListTailRefresh()
            }

            BenVideoDetailLoadMode.STATIC -> {
                return
            }
        }
    }

    fun requestLoadMore() {
        reload()
    }

    fun refresh() {
        // Does nothing on an empty list. Otherwise it advances the page before asking the loader
        // to refresh.
        if (pageState.getVideoList().isEmpty()) {
            return
        }
        pageState.loadNextPage()
        dataLoader.refresh()
    }

    fun notifyStartPlayback() {
        if (pageState.getVideoList().isNotEmpty()) {
            onStartPlaybackAt(pageState.getCurrentIndex())
        }
    }

    fun release() {
        scope.cancel()
        dataLoader.cancelAll()
    }

    /**
     * Fetches the detail for the params' videoId, converts it to a VideoViewModel and attaches its
     * router. On either outcome it continues with load(true), so the list still fills when the
     * single video is missing.
     */
    private fun requestInitialVideo() {
        scope.launch {
            when (val response = XhnRmtApi.instance.getApi(BenRmtApiInterface::class.java).getNewsDetail(
                id = pageState.getParams().videoId,
                channelId = ComposeBaseApplication.instance?.channelId,
                classid = pageState.getParams().classId
            )) {
                is NetworkResponse.Success -> {
                    val newsBean = response.body.news
                    val viewModel = newsBean?.let {
                        XhnRmtNewsListConverterUtil.convertToViewModel(it) as? VideoViewModel
                    }
                    viewModel?.router =
                        newsBean?.let { XhnRmtNewsListConverterUtil.createRouter(it) }
                    // A failed conversion or a rejected append reports the same not-found message
                    // as a failed request.
                    if (viewModel == null || !pageState.tryAppendItem(viewModel)) {
                        onLoadFailed("啊哦！找不到该视频了！！")
                    } else {
                        videoList.clear()
                        videoList.addAll(pageState.getVideoList())
                        onStartPlaybackAt(pageState.getCurrentIndex())
                    }
                    dataLoader.load(true)
                }

                else -> {
                    onLoadFailed("啊哦！找不到该视频了！！")
                    dataLoader.load(true)
                }
            }
        }
    }

    private fun handleLoadFinish(items: List<BaseViewModel>?) {
        if (!items.isNullOrEmpty()) {
            // Counts only items that are VideoViewModel and that tryAppendItem accepts. For
            // example, 10 items with 3 rejected give addCount 7, and then setLoadMoreState(10, 7).
            val addCount = items.count { item ->
                item is VideoViewModel && pageState.tryAppendItem(item, true)
            }
            if (addCount > 0) {
                videoList.clear()
                videoList.addAll(pageState.getVideoList())
                onStartPlaybackAt(currentPlaybackPositionProvider())
            }
            pageState.setLoadMoreState(items.size, addCount)
        } else {
            // An empty or null result is recorded as a page with zero items and zero added.
            pageState.setLoadMoreState(0, 0)
        }
    }

    private fun handleNewsListTailRefreshFinish(items: List<BaseViewModel>?) {
        // pageDataCount includes non-video items. A null list gives finishPage(0, 0).
        val pageDataCount = items?.size ?: 0
        val addCount = items.orEmpty().count { item ->
            item is VideoViewModel && pageState.tryAppendItem(item, true)
        }
        // Unlike handleLoadFinish, appending tail items does not restart playback.
        if (addCount > 0) {
            videoList.clear()
            videoList.addAll(pageState.getVideoList())
        }
        loadMoreState.finishPage(pageDataCount, addCount)
    }
}
