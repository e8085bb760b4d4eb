/*
 * Draws the idle or loading layer of a list video cell: a cropped cover image, then a play icon or
 * a spinner, and a duration badge. Whether it shows depends on the caller's isVideoStart flag and
 * the current PlaybackState, and a tap on it calls onPlaybackAction. In a special build, or when
 * the isBenShiPin resource is true, a transparent full-size layer is also emitted that takes taps.
 * It then opens a detail page or a URL, chosen through viewModel.router.
 */
package com.evnedor.wxhn.newslist.home.views.video.compose_video

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.composebase.composables.noRippleClickable
import cn.com.elrotor.composebase.dimen.scaledDp
import cn.com.elrotor.composebase.utils.GsonUtils
import cn.com.elrotor.mobile.common.beans.videos.BenVideoDetailParams
import cn.com.elrotor.mobile.common.customview.NewsType
import cn.com.elrotor.mobile.common.services.IntentUtil
import cn.com.elrotor.mobile.common.services.SPIInstance
import cn.com.elrotor.mobile.common.utils.CommonTools
import cn.com.elrotor.mobile.common.views.VocAsyncImage
import cn.com.elrotor.mobile.videoplayer.core.PlaybackState
import coil.compose.AsyncImage
import com.evnedor.wxhn.newslist.R
import com.evnedor.wxhn.newslist.home.views.jingxuan.VideoTimeComposable
import com.evnedor.wxhn.newslist.home.views.video.VideoViewModel

@Composable
fun ListVideoPrepareComposable(
    viewModel: VideoViewModel,
    isVideoStart: androidx.compose.runtime.MutableState<Boolean>,
    playbackState: PlaybackState,
    onPlaybackAction: () -> Unit
) {
    // Loading needs both a requested start and a PREPARING or BUFFERING state, so BUFFERING with
    // isVideoStart false counts as idle, not loading.
    val isLoading = isVideoStart.value && (playbackState == PlaybackState.PREPARING || playbackState == PlaybackState.BUFFERING)
    // A false isVideoStart makes the cell idle in any state; since isLoading needs it true, the
    // two flags are never true together.
    val isIdle = !isVideoStart.value || playbackState == PlaybackState.IDLE ||
        playbackState == PlaybackState.PREPARED ||
        playbackState == PlaybackState.PAUSED ||
        playbackState == PlaybackState.ERROR ||
        playbackState == PlaybackState.RELEASED

    // COMPLETED hides the whole layer even when isVideoStart is false and isIdle is true.
    if (playbackState != PlaybackState.COMPLETED && (isLoading || isIdle)) {
        Box(
            modifier = Modifier.fillMaxSize()
                .background(Color(0xFFF9FAF9))
                .clickable {
                    // Taps while loading are ignored; in every idle state they call the caller's
                    // playback action.
                    if (!isLoading) onPlaybackAction()
                }
        ) {
            // The cover is drawn first so the icon, spinner and badge paint above it.
            VocAsyncImage(viewModel.videoPackage.cover,
                Modifier.fillMaxSize(),
                null,
                contentScale = ContentScale.Crop,
                usePlaceholder = true)
            if (isIdle) {
                AsyncImage(
                    model = R.mipmap.ic_video_play_button,
                    contentDescription = null,
                    modifier = Modifier
                        .width(scaledDp(20))
                        .height(scaledDp(22))
                        .align(Alignment.Center)
                )
            }
            // 视频加载中的指示器
            if (isLoading) {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color = Color.White
                )
            }
            // 视频时长显示
            val durationSeconds = viewModel.videoPackage.video.duration
            // A duration of zero or less shows no badge.
            if (durationSeconds > 0) {
                val formattedDuration = CommonTools.formatVideoDuration(durationSeconds)
                VideoTimeComposable(
                    modifier = Modifier
                        .height(scaledDp(15))
                        .background(Color(0xFFAEAEAE))
                        .padding(horizontal = scaledDp(5))
                        .align(Alignment.BottomEnd),
                    videoDurationString = formattedDuration
                )
            }
        }
    }
    // This box is emitted after the cover layer, whether or not that layer is shown; instance!!
    // throws if the application instance is unset.
    if (ComposeBaseApplication.isSpecialBuild || ComposeBaseApplication.instance!!.resources.getBoolean(R.bool.isBenShiPin)) {
        Box(Modifier.fillMaxSize().noRippleClickable {
            // 直接打开详情页，而不是点击播放按钮
            val router = viewModel.router
            if (router != null) {
                // Generic navigation runs only for a non-DETAIL_VIDEO router outside isBenShiPin
                // builds; for example, a DETAIL_VIDEO router in a special build falls to the else
                // branch.
                if (router.newsType != NewsType.DETAIL_VIDEO && !ComposeBaseApplication.instance!!.resources.getBoolean(R.bool.isBenShiPin)) {
                    IntentUtil.navigate(ComposeBaseApplication.instance, viewModel.router)
                } else {
                    // The router's classId and newsId become the detail parameters, which are
                    // serialized to JSON before being passed to the media service.
                    val benVideoDetailParams = BenVideoDetailParams().apply {
                        classId = viewModel.router.classId
                        videoId = viewModel.router.newsId
                        isSingle = false
                        isFromNewsList = true
                    }
                    val benVideoDetailParamsStr: String = GsonUtils.toJson(benVideoDetailParams)
                    SPIInstance.mediaService.startBenVideoDetailActivity(benVideoDetailParamsStr)
                }
            } else {
                // Without a router the tap opens the view model's url in the web view service.
                SPIInstance.webViewService.openUrl(ComposeBaseApplication.instance, viewModel.url)
            }
        })
    }
}
