/*
 * Builds the media home screen: a tab row of titles from the nav list in the app config, above a
 * horizontal pager with one page per entry. The tab row and the pager share one pager state.
 * Tapping a title animates the pager to that page, and swiping changes which title is highlighted.
 * Each page picks its content from its entry's type. A live page gets its own ViewModel, keyed and
 * built from the entry's url.
 */
package cn.com.elrotor.mobile.xhnmedia.mediacompose.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import cn.com.elrotor.composebase.composables.VocText
import cn.com.elrotor.composebase.composables.onClick
import cn.com.elrotor.composebase.composables.toColor
import cn.com.elrotor.composebase.dimen.scaledDp
import cn.com.elrotor.composebase.dimen.scaledSp
import cn.com.elrotor.mobile.common.basicdata.appconfig.AppConfigInstance
import cn.com.elrotor.mobile.common.beans.ShortVideoNavBean
import cn.com.elrotor.mobile.common.webview.VocWebViewComposable
import cn.com.elrotor.mobile.xhnmedia.mediacompose.audio.MediaAudioComposable
import cn.com.elrotor.mobile.xhnmedia.mediacompose.live.LiveHomeComposable
import cn.com.elrotor.mobile.xhnmedia.mediacompose.live.model.LiveHomeComposeViewModel
import cn.com.elrotor.mobile.xhnmedia.mediacompose.witness.WitnessHomeComposable
import kotlinx.coroutines.launch

/**
 * 视听首页（Compose）：app 配置里视听栏目的子页（ShortVideoNavBean），上方是子页标签栏，
 * 标签与左右滑动切换子页。type "1" 是目击，"2" 是直播，"3" 是音频，其余是 url 的网页。
 */
@Composable
fun MediaHome(isSelected: MutableState<Boolean>) {
    // The nav list is read once and kept across recompositions. A null list becomes empty, which
    // gives a pager with no pages and no tabs.
    val navList = remember { AppConfigInstance.instance.getShortVideoNavList().orEmpty() }
    // The page count comes from navList, which stays fixed by the remember above, so tabs and
    // pages always match one to one.
    val pagerState = rememberPagerState { navList.size }
    // This scope is tied to this composable and lets a click handler run the suspending pager
    // animation.
    val scope = rememberCoroutineScope()
    Column(Modifier.fillMaxSize().background(Color.White)) {
        Row(
            Modifier.fillMaxWidth().statusBarsPadding().height(mediaHomeTabBarHeight),
            verticalAlignment = Alignment.CenterVertically
        ) {
            navList.forEachIndexed { index, bean ->
                val selected = pagerState.currentPage == index
                // The selected tab is red, bold and 17sp, and the others are grey, normal and
                // 15sp. Selection follows pagerState.currentPage, so it also changes when the user
                // swipes.
                VocText(
                    text = bean.title ?: "",
                    modifier = Modifier.padding(horizontal = 13.scaledDp())
                        .onClick { scope.launch { pagerState.animateScrollToPage(index) } },
                    color = if (selected) "#E72218".toColor() else "#2E2E2E".toColor(),
                    fontSize = if (selected) 17.scaledSp() else 15.scaledSp(),
                    fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal
                )
            }
        }
        // The pager composes its pages lazily, and each page index lies within navList because the
        // count is navList.size.
        HorizontalPager(state = pagerState, modifier = Modifier.fillMaxSize()) { page ->
            Box(Modifier.fillMaxSize()) {
                MediaHomePage(navList[page])
            }
        }
    }
}

@Composable
private fun MediaHomePage(bean: ShortVideoNavBean) {
    // Types are compared as strings, so a null or unknown type falls through to the web view with
    // the entry's url.
    if (bean.type == "1") {
        WitnessHomeComposable()
    } else if (bean.type == "2") {
        // The key includes the url, so live entries with different urls get separate ViewModels.
        // The factory is needed because the ViewModel takes the url as a constructor argument, and
        // a null url becomes an empty string.
        val model = viewModel<LiveHomeComposeViewModel>(key = "MediaHomeLive" + bean.url, factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // An unchecked cast to T, which the factory returns for whatever class is
                // requested.
                return LiveHomeComposeViewModel(bean.url ?: "") as T
            }
        })
        LiveHomeComposable(model)
    } else if (bean.type == "3") {
        MediaAudioComposable()
    } else {
        VocWebViewComposable(htmlOrUrl = bean.url ?: "")
    }
}
