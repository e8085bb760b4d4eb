/*
 * Parses the page's argument string into pageState, picks whether videos come from a collection,
 * from the recommendations for a video or from a topic, and drives a BenCompilationVideoDataLoader
 * through lambdas that read the params each time they run. The loader's finish callbacks are
 * handleVideoListLoadFinish or, for collection items, handleCollectionLoadFinish, which converts
 * the items and passes them on. That path appends new videos to pageState and refills
 * displayedVideos. On the first load that adds anything it also picks the start index, then
 * reports to the host through onContentUpdated and after that onSelectionChanged. initialize has
 * to run first, since the loader and the getters read the params it loads.
 */
package cn.com.elrotor.mobile.xhnmedia.benshipin

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import cn.com.elrotor.composebase.utils.GsonUtils
import cn.com.elrotor.mobile.common.api.zimeitihao.XhnRmtCollectionVideoData
import cn.com.elrotor.mobile.common.beans.videos.BenVideoDetailParams
import cn.com.elrotor.mobile.common.customview.BaseViewModel
import com.evnedor.wxhn.newslist.home.utils.XhnRmtNewsListConverterUtil
import com.evnedor.wxhn.newslist.home.views.video.VideoViewModel

/*
 * 视频合集页内容状态。
 * 解析入参，按合集 / 相关推荐 / 专题加载视频，维护当前选中的视频，并把列表变化告诉页面。
 */
internal class BenCompilationVideoPageContentState(
    private val getCurrentSelectedIndex: () -> Int,
    private val onSelectionChanged: (Int) -> Unit,
    private val onContentUpdated: (BenCompilationVideoContentUpdate) -> Unit,
    private val onContentStateChanged: () -> Unit,
) {
    /**
     * Failed carries the text to show; initialize returns it only when the params name nothing to
     * play.
     */
    sealed interface InitializationResult {
        data object Success : InitializationResult
        data class Failed(val message: String?) : InitializationResult
    }

    /**
     * UnsupportedTopic is returned when loadMoreIfCollection reports false and the mode is not
     * RECOMMENDED.
     */
    sealed interface NextPageRequestResult {
        data object Requested : NextPageRequestResult
        data object UnsupportedTopic : NextPageRequestResult
    }

    val pageState = BenCompilationVideoPageState()

    var isInitialized = false
        private set

    /** Snapshot mirror of pageState.getVideoModels() for Compose, refilled after every change. */
    val displayedVideos = SnapshotStateList<VideoViewModel>()

    /** Index of the video the page opened with (the params' index, then its place in the list). */
    var selectedIndex = 0
        private set

    /** Grows each time the first page replaces the list, so the pager starts over at selectedIndex. */
    var playCount by mutableIntStateOf(0)
        private set

    /**
     * Title and url start from the params in initialize. A collection load then overwrites each
     * one it gets a non-null value for, and collectionPic comes only from that load.
     */
    var collectionTitle = ""
        private set
    var collectionPic = ""
        private set
    var collectionUrl = ""
        private set

    val videoId: String
        get() = pageState.currentVideoId

    /** The current video's topic title. */
    val topicTitle: String
        get() = getVideoAt(getCurrentSelectedIndex())?.topic_title.orEmpty()

    /**
     * Empty unless the page shows recommendations; in that case it is the current video's topic
     * title.
     */
    val recommendedTitle: String
        get() = if (hasRecommendedTid()) topicTitle else ""

    /**
     * The params are passed as lambdas, so the loader reads them when it runs, after initialize
     * has loaded them.
     */
    private val dataLoader = BenCompilationVideoDataLoader(
        ::resolveLoadMode,
        { pageState.currentVideoId },
        { pageState.getParams().collectionId },
        { pageState.getParams().benRecommendedTid },
        { pageState.getParams().id },
        ::handleVideoListLoadFinish,
        ::handleCollectionLoadFinish,
        ::handleVideoListLoadFinish,
        ::handleVideoListLoadFinish,
        ::handleLoadFailed,
    )

    /** A collection wins over a recommended tid; with neither the topic's videos are played. */
    private fun resolveLoadMode(): BenCompilationLoadMode = when {
        // Example: collectionId "c1" with benRecommendedTid "t1" gives COLLECTION; a blank
        // collectionId with "t1" gives RECOMMENDED.
        hasCollection() -> BenCompilationLoadMode.COLLECTION
        hasRecommendedTid() -> BenCompilationLoadMode.RECOMMENDED
        else -> BenCompilationLoadMode.TOPIC
    }

    fun hasCollection(): Boolean = pageState.getParams().collectionId.isNotBlank()

    fun hasRecommendedTid(): Boolean = pageState.getParams().benRecommendedTid.isNotBlank()

    fun isCollectionWithVideoId(): Boolean = hasCollection() && pageState.currentVideoId.isNotBlank()

    fun getVideoAt(index: Int): VideoViewModel? = pageState.getVideoModels().getOrNull(index)

    fun initialize(arguments: String?): InitializationResult {
        pageState.loadParams(arguments)
        val params = pageState.getParams()
        // Without a video, a collection, a recommended tid or a topic there is nothing to play.
        if (params.videoId.isBlank() && params.collectionId.isBlank() &&
            params.benRecommendedTid.isBlank() && params.id.isBlank() && params.videoList.isEmpty()
        ) {
            return InitializationResult.Failed("数据错误")
        }
        collectionTitle = params.collectionTitle
        collectionUrl = params.collectionUrl
        // Provisional: the first load that adds videos moves it to the opened video's place in the
        // list.
        selectedIndex = pageState.getCurrentIndex()
        // Shows what pageState holds right after loadParams, before any load has answered.
        syncDisplayedVideos()
        dataLoader.createModels()
        isInitialized = true
        return InitializationResult.Success
    }

    fun notifySelectionChanged() {
        // With no videos there is no index to select, so the host is not called.
        if (pageState.getVideoModels().isNotEmpty()) {
            onSelectionChanged(selectedIndex)
        }
    }

    fun refreshContent() {
        dataLoader.refreshCurrentModel()
    }

    /** Stops the running loads when the page goes away. */
    fun reloadData() {
        dataLoader.releaseModels()
    }

    fun requestNextPage(): NextPageRequestResult {
        if (dataLoader.loadMoreIfCollection()) {
            return NextPageRequestResult.Requested
        }
        if (resolveLoadMode() == BenCompilationLoadMode.RECOMMENDED) {
            // More recommendations are asked for with the ids already played.
            dataLoader.refreshVideoList(pageState.getVideoModels().joinToString(",") { it.news_id })
            return NextPageRequestResult.Requested
        }
        return NextPageRequestResult.UnsupportedTopic
    }

    /**
     * In a collection the header opens or closes the panel; elsewhere it opens the videos
     * recommended for the current video, unless they are already shown.
     */
    fun resolveTitleClickAction(video: VideoViewModel?): BenCompilationHeaderClickAction {
        if (hasCollection()) {
            return BenCompilationHeaderClickAction.ToggleCompilationPanel
        }
        // With a recommended tid the page already shows recommendations, so the header does
        // nothing.
        if (video == null || hasRecommendedTid()) {
            return BenCompilationHeaderClickAction.None
        }
        val params = BenVideoDetailParams()
        params.setVideoId(video.news_id)
        params.setClassId(video.ClassID)
        // The video's own news id becomes the tid, so the new page loads the videos recommended
        // for it.
        params.benRecommendedTid = video.news_id
        return BenCompilationHeaderClickAction.OpenRecommendedCompilation(GsonUtils.toJson(params))
    }

    private fun handleCollectionLoadFinish(items: List<XhnRmtCollectionVideoData>?) {
        // Only the first item's collection data is read; null fields keep the earlier values.
        items?.firstOrNull()?.collectionVideo?.data?.let { collection ->
            collectionTitle = collection.title ?: collectionTitle
            collectionPic = collection.pic ?: collectionPic
            collectionUrl = collection.url ?: collectionUrl
        }
        // Items without news, or that do not convert, are dropped; the rest get their router.
        handleVideoListLoadFinish(items.orEmpty().mapNotNull { item ->
            item.news?.let { news ->
                XhnRmtNewsListConverterUtil.convertToViewModel(news)?.also {
                    it.router = XhnRmtNewsListConverterUtil.createRouter(news)
                }
            }
        })
    }

    private fun handleVideoListLoadFinish(items: List<BaseViewModel>?) {
        // playCount stays 0 until a load adds something, so after an empty first response the next
        // load still counts as first.
        val firstLoad = playCount == 0
        // Appends while counting: only VideoViewModel items that tryAppendVideo accepts are added
        // and counted.
        val addCount = items.orEmpty().count { item -> item is VideoViewModel && pageState.tryAppendVideo(item) }
        pageState.syncDisplayItems()
        syncDisplayedVideos()
        var startPosition: Int? = null
        if (firstLoad && addCount > 0) {
            // The video the page opened with keeps playing at its place in the loaded list.
            val index = pageState.getVideoModels().indexOfFirst { it.news_id == pageState.currentVideoId }
            // Example: 5 videos, opened id not found and selectedIndex 7 gives 4. Because addCount
            // > 0, size - 1 is at least 0.
            selectedIndex = if (index >= 0) index else selectedIndex.coerceAtMost(pageState.getVideoModels().size - 1)
            startPosition = selectedIndex
            playCount++
        }
        // shouldNotifyListChanged is set only when something was appended. The panel hint is set
        // only on the first adding load of a collection.
        onContentUpdated(
            BenCompilationVideoContentUpdate(
                totalCount = pageState.getVideoModels().size,
                shouldNotifyListChanged = addCount > 0,
                startPlaybackPosition = startPosition,
                shouldTryShowCompilationPanelOnFirstOpen = firstLoad && addCount > 0 && hasCollection(),
            )
        )
        // Sent after onContentUpdated, so the host already has the new count when it selects.
        if (startPosition != null) {
            onSelectionChanged(startPosition)
        }
    }

    private fun handleLoadFailed() {
        // A failed load changes no list; the host is only told to re-read the state.
        onContentStateChanged()
    }

    private fun syncDisplayedVideos() {
        displayedVideos.clear()
        displayedVideos.addAll(pageState.getVideoModels())
    }
}
