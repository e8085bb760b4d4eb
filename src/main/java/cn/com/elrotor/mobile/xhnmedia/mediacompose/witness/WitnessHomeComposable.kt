/*
 * Shows the witness home. It gets a shared WitnessHomeViewModel and starts its refresh when the
 * model has no data. Inside a status wrapper, it builds a scrollable tab row and a horizontal
 * pager from the channel entries in the model's data list. Tabs and pager share one pager state,
 * so tapping a tab animates to its page and the highlight follows the current page. Each page
 * shows the list for its channel.
 */
package cn.com.elrotor.mobile.xhnmedia.mediacompose.witness

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import cn.com.elrotor.composebase.composables.VocText
import cn.com.elrotor.composebase.composables.hexColor
import cn.com.elrotor.composebase.composables.onClick
import cn.com.elrotor.composebase.dimen.dimenDp
import cn.com.elrotor.composebase.dimen.dimenSp
import cn.com.elrotor.composebase.tips.TipsComposable
import cn.com.elrotor.mobile.xhnmedia.mediacompose.witness.model.home.WitnessChannelViewModel
import cn.com.elrotor.mobile.xhnmedia.mediacompose.witness.model.home.WitnessHomeViewModel
import kotlinx.coroutines.launch

/**
 * 目击首页（视听的目击子页）：上方是分类标签（全部与服务端的分类），下方左右滑动是各分类的
 * 视频列表（WitnessListComposable）
 */
@Composable
fun WitnessHomeComposable() {
    // A fixed key means every call under the same ViewModel store owner gets the same instance.
    // The factory builds it with a null argument.
    val viewModel = viewModel<WitnessHomeViewModel>(key = "WitnessHome", factory = object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return WitnessHomeViewModel(null) as T
        }
    })
    // The effect is keyed on the model, so it runs when this composable enters composition. The
    // emptiness check stops a return to this screen from reloading data already fetched.
    LaunchedEffect(viewModel) {
        if (viewModel.dataList.isEmpty()) viewModel.refresh()
    }
    // Retry runs the refresh action. The error message is read only when the error is shown.
    TipsComposable(viewModel.viewState, onRetry = WitnessHomeRefreshAction(viewModel)::invoke, error = { viewModel.errorMessage }) {
        // Only WitnessChannelViewModel entries become tabs, and other items in the data list are
        // ignored. The filter runs again on every recomposition.
        val channels = viewModel.dataList.filterIsInstance<WitnessChannelViewModel>()
        // The page count follows the number of channels, so tabs and pages match one to one.
        val pagerState = rememberPagerState { channels.size }
        val scope = rememberCoroutineScope()
        Column(Modifier.fillMaxSize().background(Color.White)) {
            // The tab row scrolls sideways, so a long list of categories is not squeezed into the
            // screen width.
            Row(
                Modifier.fillMaxWidth().height(dimenDp(40)).horizontalScroll(rememberScrollState()),
                verticalAlignment = Alignment.CenterVertically
            ) {
                channels.forEachIndexed { index, channel ->
                    val selected = pagerState.currentPage == index
                    VocText(
                        text = channel.name ?: "",
                        modifier = Modifier.padding(horizontal = dimenDp(12))
                            .onClick { scope.launch { pagerState.animateScrollToPage(index) } },
                        color = if (selected) hexColor("#191F24") else hexColor("#9EA4A9"),
                        fontSize = if (selected) dimenSp(15) else dimenSp(14),
                        fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal
                    )
                }
            }
            HorizontalPager(state = pagerState, modifier = Modifier.fillMaxSize()) { page ->
                Box(Modifier.fillMaxSize()) {
                    // The page index is always within channels, because the count comes from its
                    // size.
                    WitnessListComposable(channels[page])
                }
            }
        }
    }
}
