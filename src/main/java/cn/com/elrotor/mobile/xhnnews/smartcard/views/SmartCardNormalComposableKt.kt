/*
 * Renders a news-list smart card for an article or a horizontal video, and handles inline autoplay
 * when the card is a video. SmartCardNormalComposable lays out the title, text, media and an
 * interaction row from a SmartCardListViewModel. With isVideo set, it converts the news item into
 * a VideoViewModel and shows either a live-state cover or VideoContentComposable plus
 * VideoController. The controller and the player share the remembered isVideoStart flag. The
 * controller sets that flag from a shared-player play request when visibility, scroll and
 * lifecycle allow, and clears it and stops playback otherwise.
 */
package cn.com.elrotor.mobile.xhnnews.smartcard.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import cn.com.elrotor.composebase.composables.VisibilityComposable
import cn.com.elrotor.composebase.composables.onClick
import cn.com.elrotor.composebase.composables.parseColor
import cn.com.elrotor.composebase.dimen.scaledDp
import cn.com.elrotor.composebase.mvvm.composablemodel.ComposableStatus
import cn.com.elrotor.composebase.mvvm.composablemodel.ListScrollStatus
import cn.com.elrotor.mobile.common.customview.BaseViewModel
import cn.com.elrotor.mobile.common.services.SPIInstance
import cn.com.elrotor.mobile.common.views.livestateview.LiveStatusType
import cn.com.elrotor.mobile.xhnnews.smartcard.SmartCardUtils
import cn.com.elrotor.mobile.xhnnews.smartcard.model.SmartCardListViewModel
import com.evnedor.wxhn.newslist.home.utils.XhnRmtNewsListConverterUtil
import com.evnedor.wxhn.newslist.home.views.video.VideoViewModel
import com.evnedor.wxhn.newslist.home.views.video.compose_video.ListVideoLiveStateComposable
import com.evnedor.wxhn.newslist.home.views.video.compose_video.ListZanComposable
import com.evnedor.wxhn.newslist.home.views.video.compose_video.NewsListInlineSharedPlayerRuntime
import com.evnedor.wxhn.newslist.home.views.video.compose_video.ShareButtonComposable
import com.evnedor.wxhn.newslist.home.views.video.compose_video.VideoContentComposable
import com.evnedor.wxhn.newslist.home.views.video.compose_video.getVideoUniqueKey
import com.evnedor.wxhn.newslist.home.views.video.compose_video.isAutoPlayEnabled

/**
 * 普通的文章和横栏式视频的智能卡UI
 */
@Composable
fun SmartCardNormalComposable(viewModel: SmartCardListViewModel, isVideo: Boolean = false) {
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .padding(start = 13.scaledDp, end = 13.scaledDp, bottom = 13.scaledDp)
            .fillMaxWidth()
            .background(Color.White, RoundedCornerShape(4.scaledDp))
            .padding(13.scaledDp)
            .onClick {
                // The card's click opens it through SmartCardUtils, using the same view model that
                // supplies everything drawn here.
                SmartCardUtils.openSmartCard(context, viewModel)
            }
    ) {
        SmartCardTitleComposable(viewModel)
        SmartCardListContentComposable(
            viewModel.newsItem?.title ?: "",
            viewModel.newsItem?.summary ?: "",
        )
        // This stays empty for non-video cards, so the like and share controls below get an empty
        // id in that case.
        var videoId = ""
        if (isVideo) {
            // The flag is remembered across recompositions but only exists while the video branch
            // is composed.
            val isVideoStart = remember {
                mutableStateOf(false)
            }
            // A video card with a null newsItem throws here. Convert and getRouter are not
            // remembered, so they run again on every recomposition.
            val videoViewModel = XhnRmtNewsListConverterUtil.convert(viewModel.newsItem!!) as VideoViewModel
            val router = XhnRmtNewsListConverterUtil.getRouter(viewModel.newsItem!!)
            videoViewModel.router = router
            videoId = videoViewModel.videoPackage.vid
            val liveState = videoViewModel.getLiveStatus()
            // The cover is shown only for live videos whose status is neither living nor slow. A
            // non-live video, or a live one in LiveSateLiving, goes to the player branch.
            if (videoViewModel.isLiveVideo() && (liveState != LiveStatusType.LiveSateLiving && liveState != LiveStatusType.LiveSateSlow)) {
                // 直播不在进行中，显示ListVideoLiveStateComposable
                SmartCartListImageComposable(
                    viewModel.newsItem?.imageUrl, isLive = videoViewModel.isLiveVideo(),
                    liveStateComposable = {
                        ListVideoLiveStateComposable(this, videoViewModel)
                    })
            } else {
                // 点播或正在直播，显示VideoContentComposable
                VideoContentComposable(isVideoStart, videoViewModel)

                // The controller gets the same isVideoStart state as VideoContentComposable, so a
                // play granted by the controller reaches the player.
                VideoController(item = viewModel, video = videoViewModel, isVideoStart = isVideoStart)
            }

        } else {
            SmartCartListImageComposable(viewModel.newsItem?.imageUrl)
        }
        // Video cards right-align the row and article cards left-align it. When interaction is
        // hidden, only the share button remains.
        Row(
            modifier = Modifier
                .padding(top = 11.scaledDp)
                .fillMaxWidth(),
            horizontalArrangement = if (isVideo) Arrangement.End else Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (!viewModel.isInteractionHidden) {
                // The weight(1f) makes the comment bar fill the leftover width, so the arrangement
                // only matters when this bar is absent.
                CommentHorizontalBarsComposable(
                    modifier = Modifier
                        .height(23.scaledDp)
                        .weight(1f)
                        .background(
                            color = parseColor("#F2F4F5"),
                            shape = RoundedCornerShape(11.5.scaledDp)
                        ),
                    viewModel.newsItem?.firstComment ?: "",
                    viewModel.newsItem?.secondComment ?: "",
                    viewModel.newsItem?.thirdComment ?: "",
                )
                // A missing zanCount is shown as "0".
                ListZanComposable(
                    modifier = Modifier
                        .padding(start = 22.scaledDp),
                    viewModel.newsItem?.zanCount ?: "0",
                    viewModel,
                    videoId,
                    true,
                    size = 15.scaledDp,
                )
            }

            ShareButtonComposable(
                modifier = Modifier
                    .padding(start = 29.scaledDp)
                    .width(15.scaledDp)
                , viewModel,videoId,true,
            )

        }
    }
}

/**
 * 视频播放控件
 */
@Composable
fun VideoController(
    item: BaseViewModel,
    video: VideoViewModel,
    isVideoStart: MutableState<Boolean>,
) {
    val itemId = video.news_id
    val videoUrl = video.videoPackage.video.url
    val liveVideoUrl = video.livePackage.url
    val webUrl = video.url
    // The key is recomputed only when one of these four identifying values changes.
    val videoUniqueKey = remember(itemId, videoUrl, liveVideoUrl, webUrl) {
        video.getVideoUniqueKey()
    }

    // Reading the login state as delegated state means a login change recomposes this function and
    // restarts the effect below.
    val isLogin by SPIInstance.accountServices.isUserLogin()
    // The effect restarts only on lifecycle, scroll or login changes. visibleRatio and the
    // first-max-visible flag are read inside but are not keys, so changes to them alone do not
    // re-evaluate autoplay.
    LaunchedEffect(item.composableStatus.value, item.isListScrollInProgress.value, isLogin) {
        // Autoplay is tried only when it is enabled and no user is logged in. Otherwise any
        // playback for this key is stopped.
        if (isAutoPlayEnabled() && !isLogin) {
            // 列表中可见比例最大、停止滚动且页面处于前台时才自动播放
            if (item.isFirstMaxVisibleItemOfThisType.value
                && item.visibleRatio.value > 0.7f
                && item.isListScrollInProgress.value == ListScrollStatus.STOPPED
                && item.composableStatus.value == ComposableStatus.ON_RESUMED
                && !item.willRemoveAfterRefreshed
                && !isVideoStart.value
            ) {
                // The runtime's answer becomes the flag, so a declined request leaves isVideoStart
                // false.
                isVideoStart.value = NewsListInlineSharedPlayerRuntime.requestPlay(videoUniqueKey)
            }
        } else {
            isVideoStart.value = false
            NewsListInlineSharedPlayerRuntime.stop(videoUniqueKey)
        }
    }

    // 控件不可见时停止播放
    VisibilityComposable(video.title.toString()) {
        // Clearing the flag lets a later effect run request play again, since the request is
        // skipped while isVideoStart is true.
        isVideoStart.value = false
        NewsListInlineSharedPlayerRuntime.stop(videoUniqueKey)
    }
}
