/*
 * Shared helpers for short video items. They decide whether an item can jump to its channel,
 * detail, live or atlas target, and open those targets through router navigation with a web URL
 * fallback. They also check the user's play setting against Wi-Fi, and show the comment dialog
 * while mirroring its visibility into a MutableState. Collection lookup runs from
 * TrackShortVideoCollectionInfoEffect into fetchVideoCollectionInfo, where each outcome the code
 * handles reports through the callback.
 */
package cn.com.elrotor.mobile.xhnmedia.videoplay

import android.content.Context
import android.text.TextUtils
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.composebase.autoservice.VocServiceLoader
import cn.com.elrotor.composebase.mvvm.model.IBaseModelListener
import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel
import cn.com.elrotor.composebase.mvvm.model.PagingResult
import cn.com.elrotor.composebase.network.beans.VocBaseResponse
import cn.com.elrotor.composebase.utils.GsonUtils
import cn.com.elrotor.mobile.common.api.zimeitihao.XhnRmtCollectionVideoData
import cn.com.elrotor.mobile.common.beans.videos.BenVideoDetailParams
import cn.com.elrotor.mobile.common.customview.BaseViewModel
import cn.com.elrotor.mobile.common.customview.NewsType
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.common.services.IntentUtil
import cn.com.elrotor.mobile.common.services.SPIInstance
import cn.com.elrotor.mobile.common.services.comment.CommentShowCallBack
import cn.com.elrotor.mobile.common.services.comment.ICommentService
import cn.com.elrotor.mobile.common.utils.Tools
import com.evnedor.wxhn.newslist.home.newslistwithbanner.models.VideoCollectionModelForXhnRmt
import com.evnedor.wxhn.newslist.home.views.video.VideoViewModel

/**
 * 判断新闻是否可跳转
 */
internal fun isNewsJumpable(item: VideoViewModel, channelName: String?): Boolean {
    // A blank channel name or channel id blocks the jump, as does not_jump_news equal to "1"; live
    // videos are excluded first.
    return !item.isLiveVideo() &&
            !channelName.isNullOrBlank() &&
            !item.channel_id.isNullOrBlank() &&
            item.not_jump_news != "1"
}

internal fun openChannelNews(context: Context, item: VideoViewModel, channelName: String) {
    // A null channel id returns before the jumpable check, which also gives the calls below a
    // non-null id.
    val channelId = item.channel_id ?: return
    if (!isNewsJumpable(item, channelName)) return
    // This one channel id opens through openLink; every other id opens the column list with empty
    // extra arguments.
    if (channelId == "xhn_2736") {
        SPIInstance.newsService.openLink(channelName, channelId)
    } else {
        SPIInstance.newsService.startColumnListActivity(false, channelName, channelId, "", "", "", "", null)
    }
}

/**
 * 获取视频是否允许播放
 */
internal fun isVideoPlayAllowed(): Boolean {
    // Mode "0" allows playback on any network and "1" only on Wi-Fi; any other value, including
    // null, blocks playback.
    val mode = SharedPreferencesTools.getVideoPlaySetting()
    return when {
        TextUtils.equals(mode, "0") -> true
        TextUtils.equals(mode, "1") -> Tools.isWifiConnected(ComposeBaseApplication.instance)
        else -> false
    }
}

/**
 * 打开视频集合详情
 */
internal fun openVideoCollectionDetail(item: VideoViewModel, collectionId: String, collectionTitle: String) {
    // An empty collection id or a null router skips opening, although the router itself is not
    // passed on.
    if (collectionId.isEmpty() || item.router == null) return
    // The params describe a one-item list that starts at index 0, with the item as its only entry,
    // marked as coming from the news list and not single.
    val detailVideoParams = BenVideoDetailParams().apply {
        page = "1"
        index = "0"
        order = "0"
        setRTime("0")
        classId = item.ClassID
        videoId = item.news_id
        videoList = ArrayList<BaseViewModel>().apply { add(item) }
        setSingle(false)
        setFromNewsList(true)
        this.collectionId = collectionId
        this.collectionTitle = collectionTitle
    }
    // The params are serialized to JSON before they are handed to the video service.
    SPIInstance.videoService.startBenCompilationVideoActivity(GsonUtils.toJson(detailVideoParams))
}

/**
 * 展示评论弹窗
 */
internal fun showCommentDialog(item: VideoViewModel, context: Context, isShowCommentDialog: MutableState<Boolean>) {
    // Returns early while the dialog is shown, so repeated taps open no second dialog.
    if (isShowCommentDialog.value) return
    // If no ICommentService loads, nothing happens and the state stays unchanged.
    VocServiceLoader.load(ICommentService::class.java)?.let { service ->
        service.showCommentDialog(
            context,
            item.news_id,
            item.ClassID,
            item.title.toString(),
            item.absContent,
            object : CommentShowCallBack {
                // onShow and dismiss keep the shared state in step with the real dialog, and the
                // guard above relies on that.
                override fun onShow() {
                    isShowCommentDialog.value = true
                }

                override fun dismiss() {
                    isShowCommentDialog.value = false
                }
            })
    }
}

internal fun openDetailVideo(context: Context, item: VideoViewModel) {
    // Router navigation is tried first. The elvis falls through to the URL when that let yields
    // null, for example when router is null.
    if (!isDetailVideo(item)) return
    item.router?.let {
        IntentUtil.navigate(context, it)
    } ?: item.url?.let {
        // A blank URL returns without opening anything; the web service gets the application
        // instance, not the caller's context.
        if (it.isBlank()) return
        SPIInstance.webService.openUrl(ComposeBaseApplication.instance, it)
    }
}

internal fun openVideoItem(context: Context, item: VideoViewModel) {
    // Uses the same router-then-URL order as openDetailVideo, but only for live or atlas items.
    if (!isLiveOrAtlasVideo(item)) return
    item.router?.let {
        IntentUtil.navigate(context, it)
    } ?: item.url?.let {
        if (it.isBlank()) return
        SPIInstance.webService.openUrl(ComposeBaseApplication.instance, it)
    }
}

/**
 * newsId 有效且允许获取时，拉取视频合集信息并回调
 */
@Composable
internal fun TrackShortVideoCollectionInfoEffect(
    newsId: String?,
    fetchEnabled: Boolean,
    skipFetch: Boolean,
    onCollectionInfoChanged: (VideoCollectionInfo) -> Unit
) {
    // Any change to newsId or either flag restarts the effect.
    LaunchedEffect(newsId, fetchEnabled, skipFetch) {
        // A null or blank id, or disabled fetching, exits without a callback, so the caller keeps
        // its last info.
        val id = newsId?.takeIf { fetchEnabled && it.isNotBlank() } ?: return@LaunchedEffect
        // skipFetch also exits silently instead of reporting EMPTY.
        if (skipFetch) return@LaunchedEffect
        fetchVideoCollectionInfo(id, onCollectionInfoChanged)
    }
}

/**
 * 获取视频所属合集信息，失败或不属于合集时回调空信息
 */
internal fun fetchVideoCollectionInfo(newsId: String, onCollectionInfoChanged: (VideoCollectionInfo) -> Unit) {
    // Outside the special build, no request is made and EMPTY is reported at once.
    if (!ComposeBaseApplication.isSpecialBuild) {
        onCollectionInfoChanged(VideoCollectionInfo.EMPTY)
        return
    }
    VideoCollectionModelForXhnRmt(object : IBaseModelListener<List<XhnRmtCollectionVideoData>> {
        override fun onLoadFinish(
            baseModel: MvvmBaseModel<*, *>?,
            t: List<XhnRmtCollectionVideoData>?,
            vararg pageResult: PagingResult?
        ) {
            // Only the first result counts, and only when inCollection is true; a null or empty
            // list reports EMPTY.
            if (!t.isNullOrEmpty() && t[0].collectionVideo?.inCollection == true) {
                // toString turns a null id or title into the text "null", not an empty string.
                onCollectionInfoChanged(
                    VideoCollectionInfo(
                        id = t[0].collectionVideo?.data?.id.toString(),
                        title = t[0].collectionVideo?.data?.title.toString()
                    )
                )
                return
            }
            onCollectionInfoChanged(VideoCollectionInfo.EMPTY)
        }

        override fun onLoadFail(
            baseModel: MvvmBaseModel<*, *>?,
            baseResponse: VocBaseResponse?,
            vararg pageResult: PagingResult?
        ) {
            // A failed load also reports EMPTY, so the caller cannot tell a failure from a video
            // outside any collection.
            onCollectionInfoChanged(VideoCollectionInfo.EMPTY)
        }

    }, newsId, "").refresh()
}

/**
 * 是否为可跳转的视频详情
 */
internal fun isDetailVideo(item: VideoViewModel): Boolean {
    // A null router gives false, because only DETAIL_VIDEO routers match.
    return item.router?.newsType == NewsType.DETAIL_VIDEO && item.not_jump_news != "1"
}

/**
 * 是否为直播、图集或直播类新闻
 */
internal fun isLiveOrAtlasVideo(item: VideoViewModel): Boolean {
    // Any one condition is enough; a null router fails only the last check.
    return item.isLiveVideo() ||
            item.IsAtlas == 10 ||
            item.router?.newsType == NewsType.LIVE_BROADCAST
}
