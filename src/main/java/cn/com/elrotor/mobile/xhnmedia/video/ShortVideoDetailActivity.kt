/*
 * Plays a vertical feed of short videos. initData reads the parameters from a JSON intent extra.
 * Videos passed in are shown directly, and otherwise the one video is fetched by id first. Either
 * way, loadFeed then sets the model's tid to the shown video ids and refreshes, and onLoadFinish
 * appends only videos not already in the list. The compose content passes the state list to a
 * playback scaffold, which pages through it, asks the model for more, and reports full-screen
 * state into a companion flag. Leaving composition releases the shared playback state.
 */
package cn.com.elrotor.mobile.xhnmedia.video

import android.graphics.Color
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxSize
import androidx.lifecycle.lifecycleScope
import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.composebase.mvvm.model.IBaseModelListener
import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel
import cn.com.elrotor.composebase.mvvm.model.PagingResult
import cn.com.elrotor.composebase.mvvm.view.BaseComposeActivity
import cn.com.elrotor.composebase.network.beans.VocBaseResponse
import cn.com.elrotor.composebase.network.kotlincoroutine.networkresponse.NetworkResponse
import cn.com.elrotor.composebase.utils.GsonUtils
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils
import cn.com.elrotor.mobile.base.widget.MyToast
import cn.com.elrotor.mobile.common.beans.videos.BenVideoDetailParams
import cn.com.elrotor.mobile.common.customview.BaseViewModel
import cn.com.elrotor.mobile.network.xhn.XhnRmtApi
import cn.com.elrotor.mobile.xhnmedia.benshipin.BenVideoDetailComposeBusinessOverlay
import cn.com.elrotor.mobile.xhnmedia.benshipin.BenVideoDetailPageScaffold
import cn.com.elrotor.mobile.xhnmedia.benshipin.rememberBenVideoDetailRecommendedEntryTitleStore
import cn.com.elrotor.mobile.xhnmedia.live.api.BenRmtApiInterface
import cn.com.elrotor.mobile.xhnmedia.video.model.XhnVideoListModel
import cn.com.elrotor.mobile.xhnmedia.videoplay.ShortVideoHomePlaybackStateRegistry
import cn.com.elrotor.mobile.xhnmedia.videoplay.shortvideo.ComposeShortVideoPlaybackScaffold
import cn.com.elrotor.mobile.xhnmedia.videoplay.videostatistics.VideoStatisticsManager
import com.evnedor.wxhn.newslist.home.utils.XhnRmtNewsListConverterUtil
import com.evnedor.wxhn.newslist.home.views.video.VideoViewModel
import kotlinx.coroutines.launch

/*
 * 短视频详情页（特殊版本）：竖向翻页播放，打开的视频之后接着加载推荐视频流。
 */
class ShortVideoDetailActivity : BaseComposeActivity(), IBaseModelListener<List<BaseViewModel>> {
    /**
     * This is a Compose state list, so videos appended later show up in the pager without
     * rebuilding it.
     */
    private val videoList = mutableStateListOf<VideoViewModel>()
    /**
     * Holds the starting page, which initData clamps into the list's range.
     */
    private var initialIndex = 0
    /**
     * Holds empty parameters until initData parses the intent.
     */
    private var params = BenVideoDetailParams()
    /** 视频流：tid 为已打开的视频 id，后续页带第一页的时间 */
    private val listModel by lazy { XhnVideoListModel(this, false, true) }

    override fun initData() {
        // When parsing gives null, the default parameters are used instead.
        params = GsonUtils.fromJson<BenVideoDetailParams>(intent.getStringExtra("benVideoParams"), BenVideoDetailParams::class.java)
            ?: BenVideoDetailParams()
        // Items that are neither videos nor parseable into one are dropped by mapNotNull.
        videoList.addAll(params.videoList.mapNotNull(::toVideoViewModel))
        // With no video to show and no id to fetch, there is nothing to play, so the activity
        // closes.
        if (videoList.isEmpty() && params.videoId.isBlank()) {
            MyToast.show(this, "数据错误")
            finish()
            return
        }
        // For example, index "5" with 3 videos gives 2, "abc" gives 0, and an empty list gives 0.
        initialIndex = (params.index.toIntOrNull() ?: 0).coerceIn(0, maxOf(0, videoList.size - 1))
        if (videoList.isEmpty()) requestVideo() else loadFeed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window setup is skipped when the activity is already finishing.
        if (isFinishing) return
        ImmersedStatusbarUtils.initAfterSetContentView(this, false)
        window?.navigationBarColor = Color.BLACK
    }

    /** 只带 id 打开时先取该视频详情，再接推荐视频流 */
    private fun requestVideo() {
        // The fetch runs in the lifecycle scope, so it ends with the activity.
        lifecycleScope.launch {
            val response = XhnRmtApi.instance.getApi(BenRmtApiInterface::class.java)
                .getNewsDetail(params.videoId, ComposeBaseApplication.instance?.channelId, params.classId)
            val news = (response as? NetworkResponse.Success)?.body?.news
            val video = news?.let { XhnRmtNewsListConverterUtil.convertToViewModel(it) as? VideoViewModel }
            // A missing video only shows a toast. loadFeed still runs, and the tid falls back to
            // params.videoId.
            if (video == null) {
                MyToast.show("啊哦！找不到该视频了！！")
            } else {
                // The router is built from the raw news object, not from the converted item.
                video.router = XhnRmtNewsListConverterUtil.createRouter(news)
                videoList.add(video)
            }
            loadFeed()
        }
    }

    private fun loadFeed() {
        // For example, videos "a" and "b" give tid "a,b". With no videos, the requested id is used
        // instead.
        listModel.tid = videoList.joinToString(",") { it.news_id }.ifBlank { params.videoId }
        listModel.refresh()
    }

    override fun onLoadFinish(model: MvvmBaseModel<*, *>?, data: List<BaseViewModel>?, vararg pageResult: PagingResult?) {
        // 已在列表中的视频不重复加入
        data.orEmpty().filterIsInstance<VideoViewModel>()
            .filter { item -> videoList.none { it.news_id == item.news_id } }
            .let(videoList::addAll)
    }

    override fun onLoadFail(model: MvvmBaseModel<*, *>?, response: VocBaseResponse?, vararg pageResult: PagingResult?) {
        MyToast.show(response?.message)
    }

    @Composable
    override fun ComposableContent() {
        val recommendedStore = rememberBenVideoDetailRecommendedEntryTitleStore()
        BenVideoDetailPageScaffold(onBackClick = { onBackPressedDispatcher.onBackPressed() }, modifier = Modifier.fillMaxSize()) {
            // The scaffold gets the live state list and calls the model's loadNextPage directly
            // when it needs more.
            ComposeShortVideoPlaybackScaffold(
                items = videoList,
                initialPage = initialIndex,
                modifier = Modifier.fillMaxSize(),
                onLoadMore = listModel::loadNextPage,
                onPlaybackStateChanged = ShortVideoHomePlaybackStateRegistry::setPlaybackState,
                loadingStates = ShortVideoDetailActivityKt.LOADING_STATES,
                onUiStateChanged = { fullScreen = it.isFullScreen },
            ) { item, isCurrentPage, playerState ->
                BenVideoDetailComposeBusinessOverlay(item, params.benRecommendedTid.isNotBlank(), recommendedStore, playerState, isCurrentPage)
            }
        }
        // Keyed on Unit, so it is set up once. Leaving composition releases the registry and
        // resets fullScreen.
        DisposableEffect(Unit) {
            onDispose { releasePlaybackState() }
        }
    }

    override fun onStop() {
        super.onStop()
        // Play time is flushed on every stop, including when the app goes to the background.
        VideoStatisticsManager.INSTANCE.flushPlayTime(this)
    }

    override fun onDestroy() {
        // Cancels the feed model's work before the base class tears down.
        listModel.cancel()
        super.onDestroy()
    }

    companion object {
        /** 是否全屏，供 MediaService 查询 */
        private var fullScreen = false

        @JvmStatic
        fun isFullScreen(): Boolean = fullScreen

        /** 列表条目转为视频条目；非视频条目取其 newsListString 解析 */
        @JvmStatic
        fun toVideoViewModel(item: BaseViewModel?): VideoViewModel? =
            item as? VideoViewModel ?: GsonUtils.fromJson<VideoViewModel>(item?.newsListString, VideoViewModel::class.java)

        @JvmStatic
        fun createVisibleState() = mutableStateOf(false)

        @JvmStatic
        fun releasePlaybackState() {
            ShortVideoHomePlaybackStateRegistry.release()
            fullScreen = false
        }
    }
}
