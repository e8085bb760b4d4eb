/*
 * Renders one banner page for a news ad, optionally with an inline video, and opens the ad's
 * detail screen when it is tapped. BannerItemComposable calls bannerItemVideoComposable only when
 * a player state is passed in. That function decides whether this page owns the playing clip,
 * mounts the video surface, and asks rememberBannerPosterVisible whether the cover layer should
 * still show. The poster state is kept per key, so it resets when the page or its URLs change.
 * Taps go through openNewsFromProvider to openNewsDetail, which picks either a video detail screen
 * or plain router navigation.
 */
package com.evnedor.wxhn.newslist.home.views.banner

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.media3.common.util.UnstableApi
import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.composebase.composables.click
import cn.com.elrotor.composebase.dimen.toDimenDp
import cn.com.elrotor.composebase.mvvm.composablemodel.ComposableStatus
import cn.com.elrotor.composebase.utils.GsonUtils
import cn.com.elrotor.mobile.common.beans.videos.BenVideoDetailParams
import cn.com.elrotor.mobile.common.customview.BaseViewModel
import cn.com.elrotor.mobile.common.db.tables.News_ad
import cn.com.elrotor.mobile.common.db.tables.News_list
import cn.com.elrotor.mobile.common.services.IntentUtil
import cn.com.elrotor.mobile.common.services.SPIInstance
import cn.com.elrotor.mobile.common.utils.Tools
import cn.com.elrotor.mobile.common.views.VocAsyncImage
import cn.com.elrotor.mobile.videoplayer.core.PlaybackState
import cn.com.elrotor.mobile.videoplayer.unified.api.VideoPlayerState
import cn.com.elrotor.mobile.videoplayer.unified.api.VideoPlayerUiState
import cn.com.elrotor.mobile.videoplayer.unified.compose.VideoSurface
import com.evnedor.wxhn.newslist.R
import com.evnedor.wxhn.newslist.home.utils.NewsListConverterUtil
import com.evnedor.wxhn.newslist.home.views.newsnormal.NewsCommonBottomComposable
import com.evnedor.wxhn.newslist.home.views.video.VideoViewModel
import kotlinx.coroutines.delay

// 当前页已激活，且视频正在播放/缓冲或已有播放进度
fun isBannerVideoActive(isActive: Boolean, state: VideoPlayerUiState): Boolean {
  // An inactive page never counts as playing, whatever the player reports.
  if (!isActive) return false

  return when (state.playbackState) {
    PlaybackState.PLAYING, PlaybackState.BUFFERING -> true
    else -> {
      // A paused or ended clip still counts while it has progress. For example, paused at
      // positionMs 3000 gives true, so the cover does not come back, while idle at 0 gives false.
      state.positionMs > 0
    }
  }
}

private fun openNewsFromProvider(onClick: (() -> News_ad?)?, newsAd: News_ad) {
  // The provider's result wins. If the provider is null or returns null, the banner's own item is
  // opened.
  val clickNews = onClick?.invoke() ?: newsAd
  openNewsDetail(clickNews)
}

private fun openNewsFromBanner(onClick: (() -> News_ad?)?, newsAd: News_ad) {
  openNewsFromProvider(onClick, newsAd)
}

fun openNewsDetail(data: News_ad) {
  // The stored newsListString is parsed only when the isBenShiPin resource is true; otherwise the
  // ad's router is used directly.
  if (ComposeBaseApplication.instance!!.resources.getBoolean(R.bool.isBenShiPin)) {
    //将 参数转为newslisst
    val news_list = GsonUtils.fromJson(data.newsListString, News_list::class.java)
    // If the stored JSON yields no News_list, fall back to the ad's own router.
    if (news_list == null) {
      IntentUtil.navigate(ComposeBaseApplication.instance!!, data.getRouter())
    } else {
      val model: VideoViewModel = NewsListConverterUtil.convertToVideoViewModel(news_list, data.classid)
      model.router = news_list.router
      model.newsListString = GsonUtils.gson.toJson(model)

      // The video detail screen is chosen only when the converted model has a router and IsAtlas
      // is 4 or 14; every other case uses the router.
      if (model.router != null && (news_list.IsAtlas == 4 || news_list.IsAtlas == 14)) {
        //判断是视频新闻，跳转视频详情页面
        val benVideoDetailParams = BenVideoDetailParams()
        // The detail screen receives fixed paging values and a one-item list holding just this
        // model, marked as coming from the news list.
        benVideoDetailParams.setPage("1")
        benVideoDetailParams.setIndex("0")
        benVideoDetailParams.setOrder("0")
        benVideoDetailParams.setRTime("0")
        benVideoDetailParams.setClassId(model.ClassID)
        benVideoDetailParams.setVideoId(model.news_id)
        val arrayList: ArrayList<BaseViewModel> = arrayListOf()
        arrayList.add(model)
        benVideoDetailParams.setVideoList(arrayList)
        benVideoDetailParams.setSingle(false)
        benVideoDetailParams.setFromNewsList(true)
        // The media service takes its parameters as a single JSON string.
        val videoDetailParams = GsonUtils.gson.toJson(benVideoDetailParams)
        SPIInstance.mediaService.startBenVideoDetailActivity(videoDetailParams)
      } else {
        // 正常图文容器
        IntentUtil.navigate(ComposeBaseApplication.instance!!, data.getRouter())
      }
    }
  } else {
    IntentUtil.navigate(ComposeBaseApplication.instance!!, data.getRouter())
  }
}

@ExperimentalFoundationApi
@UnstableApi
@Composable
fun bannerItemVideoComposable(
  newsAd: News_ad,
  pagerState: PagerState,
  index: Int,
  pageState: MutableState<ComposableStatus>,
  isActive: Boolean,
  currentUrl: String?,
  videoState: VideoPlayerState,
): Boolean {
  // Every condition must hold together. A null or empty miniUrl, another current pager page, a
  // page that is not resumed, or a shared player loaded with a different URL all keep the surface
  // unmounted.
  val activeBannerPlayer = !Tools.isAutoPlayDisabled() && isActive && !newsAd.miniUrl.isNullOrEmpty() &&
          pagerState.currentPage == index &&
          pageState.value == ComposableStatus.ON_RESUMED &&
          currentUrl == newsAd.miniUrl
  val uiState = videoState.uiState.value
  // uiState is read as a plain value, so the remember keys recreate the derived state whenever the
  // playback state or position changes.
  val bannerPlaybackActive by remember(activeBannerPlayer, uiState.playbackState, uiState.positionMs) {
    derivedStateOf {
      isBannerVideoActive(activeBannerPlayer, uiState)
    }
  }

  // The key mixes the index with both URLs, so a different ad at the same index starts with a
  // visible poster again.
  val showPoster = rememberBannerPosterVisible(
    key = "${index}_${newsAd.miniUrl}_${newsAd.ImgUrl}",
    isActive = activeBannerPlayer,
    isOnScreen = bannerPlaybackActive,
    delayMs = 200L
  )
  // 当前页激活时挂载视频画面
  if (activeBannerPlayer) {
      VideoSurface(
        state = videoState,
        modifier = Modifier.fillMaxSize(),
        contentScale = ContentScale.Crop,
      )
  }
  // Returns whether the poster layer should stay visible, not whether video is playing.
  return showPoster
}

// 视频开始播放并等待 delayMs 后隐藏封面；隐藏后在同一 key 下不再重新显示，直到失去激活
@Composable
fun rememberBannerPosterVisible(
  key: Any?,
  isActive: Boolean,
  isOnScreen: Boolean,
  delayMs: Long = 50L,
): Boolean {
  // Both flags are reset whenever the key changes.
  val posterVisible = remember(key) { mutableStateOf(true) }
  val posterDismissed = remember(key) { mutableStateOf(false) }
  // Any input change cancels and restarts the effect. If playback stops during the delay, the
  // pending hide is dropped and the poster stays.
  LaunchedEffect(key, isActive, isOnScreen, delayMs) {
    if (!isActive) {
      posterVisible.value = true
      posterDismissed.value = false
      return@LaunchedEffect
    }
    // Once dismissed, the poster stays hidden under this key even if buffering flickers or the
    // clip stops, until activation is lost.
    if (posterDismissed.value) {
      posterVisible.value = false
      return@LaunchedEffect
    }
    if (!isOnScreen) {
      posterVisible.value = true
      return@LaunchedEffect
    }
    // The wait gives the first video frames time to appear before the cover is removed.
    if (delayMs > 0L) {
      delay(delayMs)
    }
    posterVisible.value = false
    posterDismissed.value = true
  }
  return posterVisible.value
}

@ExperimentalFoundationApi
@UnstableApi
@Composable
fun BannerItemComposable(
  modifier: Modifier,
  data: News_ad,
  pagerState: PagerState,
  index: Int,
  pageState: MutableState<ComposableStatus>,
  isActive: Boolean = true,
  showPoster: Boolean = true,
  currentUrl: String? = null,
  videoState: VideoPlayerState? = null,
  onClick: (() -> News_ad?)? = null,
) {
  // 是否显示封面：videoState 为空时始终显示，否则等视频出画面后隐藏
  val videoActive = videoState?.let {
    // Without a player state this is always true, so the poster layer is always drawn.
    bannerItemVideoComposable(data, pagerState, index, pageState, isActive, currentUrl, it)
  } ?: true
  // The outer and inner boxes both route taps to the same detail navigation.
  Box(modifier = modifier.click { openNewsFromProvider(onClick, data) }) {
    if (videoActive) {
      Box(
        Modifier
          .fillMaxSize()
          .click { openNewsFromBanner(onClick, data) }
      ) {
        // The cover image depends on isActive, while the gradient and title below depend on the
        // showPoster parameter.
        if (isActive) {
          VocAsyncImage(
            data.ImgUrl,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
            usePlaceholder = true
          )
        }
        if (showPoster) {
          VocAsyncImage(
            R.mipmap.bg_banner,
            modifier = Modifier
              .fillMaxWidth()
              .height(88.toDimenDp())
              .align(Alignment.BottomCenter),
            contentScale = ContentScale.Crop
          )
          // The title is shown in bold white over the bottom gradient, with at most two lines and
          // no bottom info row.
          NewsCommonBottomComposable(
            data,
            titleMaxLines = 2,
            titleSize = 21,
            textColor = Color.White,
            modifier = Modifier
              .padding(start = 10.toDimenDp(), top = 0.dp, end = 10.toDimenDp(), bottom = 16.toDimenDp())
              .align(Alignment.BottomStart),
            boxScope = this,
            fontWeight = FontWeight.Bold,
            showBottomInfo = false
          )
        }
      }
    }
  }
}
