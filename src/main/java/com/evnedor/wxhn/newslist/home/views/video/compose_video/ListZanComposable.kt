/*
 * Draws a like button, an icon plus a count, for the news item that the view model's router points
 * at. The liked flag and the count start from SharedPreferencesTools and
 * BaseViewModel.getZanCount, both keyed by the router's newsId, and live in two remembered states.
 * The click handler and the network listener share those states. A click posts the like through
 * VideoZanModel and logs a monitor event. Only a successful response then flips the icon, raises
 * the count and saves the liked flag, so nothing changes on screen until the request answers.
 */
package com.evnedor.wxhn.newslist.home.views.video.compose_video

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import cn.com.elrotor.composebase.composables.VocText
import cn.com.elrotor.composebase.composables.clickAction
import cn.com.elrotor.composebase.dimen.dimenDp
import cn.com.elrotor.composebase.dimen.dimenSp
import cn.com.elrotor.composebase.mvvm.model.IBaseModelListener
import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel
import cn.com.elrotor.composebase.mvvm.model.PagingResult
import cn.com.elrotor.composebase.network.beans.VocBaseResponse
import cn.com.elrotor.mobile.common.customview.BaseViewModel
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.common.services.MonitorParams
import cn.com.elrotor.mobile.common.services.SPIInstance

import coil.compose.AsyncImage

import com.evnedor.wxhn.newslist.R
import com.evnedor.wxhn.newslist.home.views.video.zan.VideoZanModel

@Composable
fun ListZanComposable(
    modifier: Modifier,
    support: String,
    viewModel: BaseViewModel?,
    videoId: String = "",
    isSmartCard: Boolean = false,
    @DrawableRes zanOnRes: Int = R.mipmap.ic_xs_zan_on,
    @DrawableRes zanOffRes: Int = R.mipmap.ic_xs_zan_off,
    size: Dp = dimenDp(14),
) {
    // remember has no keys, so the saved flag and the count are read only when this composable
    // first enters composition; a later change of newsId is not picked up here.
    var isZan = remember { mutableStateOf(SharedPreferencesTools.isNewsZan(viewModel?.router?.newsId)) }
    var zanCount = remember { mutableStateOf(BaseViewModel.getZanCount(viewModel?.router?.newsId, support)) }
    // The model is not remembered, so a new one is built on every recomposition; the onClick
    // remember below is keyed on it, so its lambda is rebuilt each time as well.
    val localZanModel = VideoZanModel(object : IBaseModelListener<VocBaseResponse> {
        override fun onLoadFinish(
            module: MvvmBaseModel<*, *>?,
            data: VocBaseResponse?,
            vararg pageResult: PagingResult
        ) {
            // Either status field being 1 counts as success.
            if (data?.stateCode == 1 || data?.oldStateCode == 1) {
                isZan.value = true
                // The new count is based on the count passed in, not on the current state
                if (support.length > 0) {
                    zanCount.value = ((Integer.parseInt(support) + 1).toString())
                } else {
                    zanCount.value = ("1")
                }
                SharedPreferencesTools.saveNewsZan(viewModel?.router?.newsId)
            }
        }

        // A failed request leaves the icon, the count and the saved flag as they were.
        override fun onLoadFail(
            module: MvvmBaseModel<*, *>?,
            data: VocBaseResponse?,
            vararg pageResult: PagingResult
        ) {

        }
    })

    val onClick = remember(localZanModel, viewModel, isSmartCard, videoId) {
        {
            reportZanClick(
                state = isZan,
                model = localZanModel,
                viewModel = viewModel,
                isSmartCard = isSmartCard,
                videoId = videoId
            )
        }
    }

    Row(
        modifier = modifier.clickAction(onClick),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AsyncImage(
            model = if (isZan.value) zanOnRes else zanOffRes,
            modifier = Modifier
                .padding(0.dp, 0.dp, dimenDp(2), 0.dp)
                .size(size),
            contentDescription = null,
        )
        VocText(
            text = zanCount.value,
            color = Color(0xFF7F7F7F),
            fontSize = dimenSp(9)
        )
    }
}

/**
 * Posts a like and logs one analytics event, unless the item already shows as liked.
 */
private fun reportZanClick(
    state: MutableState<Boolean>,
    model: VideoZanModel,
    viewModel: BaseViewModel?,
    isSmartCard: Boolean,
    videoId: String,
) {
    // Once the state is true, later taps send no request and no event.
    if (state.value) return
    model.postZan(viewModel?.router?.newsId)

    // The smart-card event wins over the video event; when neither isSmartCard nor a non-empty
    // videoId applies, the like is posted but no event is logged.
    if (isSmartCard) {
        SPIInstance.monitorService().onEvent(
            "smartcard_list_zan",
            MonitorParams.create().apply {
                put("class_id", viewModel?.router?.classId)
                put("news_id", viewModel?.router?.newsId)
                put("title", viewModel?.router?.title)
            }
        )
    } else if (videoId.length > 0) {
        SPIInstance.monitorService().onEvent(
            "video_like",
            MonitorParams.create().apply {
                put("class_id", viewModel?.router?.classId)
                put("news_id", viewModel?.router?.newsId)
                put("video_id", videoId)
            }
        )
    }
}
