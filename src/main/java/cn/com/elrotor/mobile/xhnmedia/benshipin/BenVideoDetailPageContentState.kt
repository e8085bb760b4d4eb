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

class BenVideoDetailPageContentState(
    private val currentPlaybackPositionProvider: () -> Int,
    private val onStartPlaybackAt: (Int) -> Unit,
    private val onLoadFailed: (String) -> Unit
) {
    sealed interface InitializationResult {
        data object Success : InitializationResult
        data class Failed(val message: String) : InitializationResult
    }

    private var initialized = false
    private val pageState = BenVideoDetailPageState()
    private val scope = MainScope()
    private val loadMoreState = ShortVideoLoadMoreState()
    private val tailRefreshCoordinator = ShortVideoTailRefreshRequestCoordinator()
    /**
     * This is a snapshot mirror of pageState.videoList for Compose. It is cleared and refilled
     * after every change to the backing list.
     */
    private val videoList = SnapshotStateList<VideoViewModel>()

    val pageKey: String
        get() = pageState.videoId

    val pageMode: BenVideoDetailPageMode
        get() = BenVideoDetailPageMode(pageState.params.benRecommendedTid.isNotBlank())

    val params: BenVideoDetailParams
        get() = pageState.params

    val videos: ArrayList<VideoViewModel>
        get() = pageState.videoList

    val videoList2: SnapshotStateList<VideoViewModel>
        get() = videoList

    val currentIndex: Int
        get() = pageState.currentIndex

    val videoCount: Int
        get() = pageState.videoList.size

    fun getVideoAt(index: Int): VideoViewModel? = pageState.videoList.getOrNull(index)

    fun isInitialized(): Boolean = initialized

    private val dataLoader: BenVideoDetailDataLoader by lazy {
        BenVideoDetailDataLoader(
            ::resolveLoadMode,
            { pageState.videoList.firstOrNull() },
            { pageState.params.classId },
            ::handleLoadFinish,
            ::handleNewsListTailRefreshFinish,
            ::handleLoadFail,
            ::handleNewsListTailRefreshFail
        )
    }

    /**
     * Flags are checked in this order, so PERSONAL wins when several are set.
     */
    private fun resolveLoadMode(): BenVideoDetailLoadMode = when {
        pageState.params.isFromPersonal -> BenVideoDetailLoadMode.PERSONAL
        pageState.params.isFromeBenKeHome -> BenVideoDetailLoadMode.BEN_KE_HOME
        pageState.params.isFromNewsList -> BenVideoDetailLoadMode.NEWS_LIST
        else -> BenVideoDetailLoadMode.STATIC
    }

    private fun requestNewsListTailRefresh() {
        val requestIds = collectPageIds(pageState.videoList.size) { index ->
            pageState.videoList.getOrNull(index)?.news_id
        }
        tailRefreshCoordinator.submitTailRefreshRequest(
            requestIds,
            { loadMoreState.checkHasMore(pageState.params.isSingle) },
            dataLoader::refreshNewsListTailRecommendations
        )
    }

    private fun handleLoadFail(error: String) {
        // Failures in the paged modes reset pageState's paging, while tail refresh failures reset
        // loadMoreState.
        pageState.resetLoadMore()
        onLoadFailed(error)
    }

    private fun handleNewsListTailRefreshFail(error: String) {
        loadMoreState.reset()
        // Forget the last tail request so the same ids can be requested again.
        tailRefreshCoordinator.lastRequestKey = null
        onLoadFailed(error)
    }

    fun initialize(arguments: String?): InitializationResult {
        pageState.loadParams(arguments)
        // Initialization fails only when there is no video id, no preset list and no mode that
        // loads its own list.
        if (pageState.params.videoId.isBlank() && pageState.params.videoList.isEmpty()
            && !pageState.params.isFromPersonal && !pageState.params.isFromeBenKeHome
            && !pageState.params.isFromNewsList
        ) {
            return InitializationResult.Failed("数据错误")
        }
        videoList.clear()
        videoList.addAll(pageState.videoList)
        loadMoreState.resetPage()
        // Clearing the last key lets the first tail request after initialize go out even for ids
        // sent before.
        tailRefreshCoordinator.lastRequestKey = null
        // A repeated initialize resets paging and the mirror, but starts no new load.
        return if (initialized) {
            InitializationResult.Success
        } else {
            initialized = true
            if (pageState.videoList.isEmpty()) {
                requestInitialVideo()
                InitializationResult.Success
            } else {
                dataLoader.load(false)
                InitializationResult.Success
            }
        }
    }

    fun reload() {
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

            // STATIC pages never load more.
            BenVideoDetailLoadMode.STATIC -> {
                return
            }
        }
    }

    fun requestLoadMore() {
        reload()
    }

    fun refresh() {
        // Refresh needs at least one video to build the next page from.
        if (pageState.videoList.isEmpty()) {
            return
        }
        pageState.loadNextPage()
        dataLoader.refresh()
    }

    fun notifyStartPlayback() {
        if (pageState.videoList.isNotEmpty()) {
            onStartPlaybackAt(pageState.currentIndex)
        }
    }

    fun release() {
        // Cancelling the scope also stops an initial detail request that is still in flight.
        scope.cancel()
        dataLoader.cancelAll()
    }

    private fun requestInitialVideo() {
        scope.launch {
            when (val response = XhnRmtApi.instance.getApi(BenRmtApiInterface::class.java).getNewsDetail(
                id = pageState.params.videoId,
                channelId = ComposeBaseApplication.instance?.channelId,
                classid = pageState.params.classId
            )) {
                is NetworkResponse.Success -> {
                    val newsBean = (response.data as BenNormalNewsBean).news
                    val viewModel = newsBean?.let {
                        XhnRmtNewsListConverterUtil.convertToViewModel(it) as? VideoViewModel
                    }
                    viewModel?.router =
                        newsBean?.let { XhnRmtNewsListConverterUtil.createRouter(it) }
                    // A null conversion and an item that tryAppendItem declines are reported the
                    // same way.
                    if (viewModel == null || !pageState.tryAppendItem(viewModel)) {
                        onLoadFailed("啊哦！找不到该视频了！！")
                    } else {
                        videoList.clear()
                        videoList.addAll(pageState.videoList)
                        onStartPlaybackAt(pageState.currentIndex)
                    }
                    // The follow-up load runs whether or not the detail could be appended, so the
                    // rest of the feed still arrives.
                    dataLoader.load(true)
                }

                else -> {
                    onLoadFailed("啊哦！找不到该视频了！！")
                    // The follow-up load still runs after a failed detail request.
                    dataLoader.load(true)
                }
            }
        }
    }

    private fun handleLoadFinish(items: List<BaseViewModel>?) {
        if (!items.isNullOrEmpty()) {
            // count() appends as it goes. Each VideoViewModel is tried once, and other item types
            // are skipped but still count in items.size, so 10 items with 7 appended gives
            // setLoadMoreState(10, 7).
            val addCount = items.count { item ->
                item is VideoViewModel && pageState.tryAppendItem(item, true)
            }
            if (addCount > 0) {
                videoList.clear()
                videoList.addAll(pageState.videoList)
                // Playback resumes at the provider's position, not currentIndex, so appending does
                // not move the viewer.
                onStartPlaybackAt(currentPlaybackPositionProvider())
            }
            pageState.setLoadMoreState(items.size, addCount)
        } else {
            pageState.setLoadMoreState(0, 0)
        }
    }

    private fun handleNewsListTailRefreshFinish(items: List<BaseViewModel>?) {
        // Counts every returned item, including non-video ones, and treats a null list as 0.
        val pageDataCount = items?.size ?: 0
        val addCount = items.orEmpty().count { item ->
            item is VideoViewModel && pageState.tryAppendItem(item, true)
        }
        if (addCount > 0) {
            videoList.clear()
            videoList.addAll(pageState.videoList)
        }
        loadMoreState.finishPage(pageDataCount, addCount)
    }
}
