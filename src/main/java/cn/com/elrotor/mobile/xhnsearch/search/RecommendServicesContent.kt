/*
 * Compose pieces for the search page's recommendation area, all drawn as grey tappable text chips:
 * recommended-service chips open a web page, while favourite-channel chips do nothing on tap. Both
 * RecommendServicesContent and RecommendServiceChips need the host to be SearchActivityV2.
 */
package cn.com.elrotor.mobile.xhnsearch.search

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import cn.com.elrotor.composebase.composables.VocText
import cn.com.elrotor.composebase.dimen.dimenDp
import cn.com.elrotor.composebase.dimen.dimenSp
import cn.com.elrotor.mobile.common.beans.OftenChannel
import cn.com.elrotor.mobile.common.services.SPIInstance

/** 搜索页的推荐服务（按常看频道推荐），context 为搜索页 */
@Composable
fun RecommendServicesContent(channelIds: ArrayList<String>, context: Context) {
    // The cast throws ClassCastException for any other Context, so this composable only works
    // inside SearchActivityV2.
    RecommendServicesSection(channelIds, context as SearchActivityV2).showRecommendServices()
}

/** 推荐服务的各项，点击打开其链接 */
@Composable
fun RecommendServiceChips(activity: SearchActivityV2) {
    // A null title shows as an empty chip, while service.title itself, null included, is passed to
    // openWebPage with the url.
    activity.serviceList.forEach { service ->
        Chip(service.title ?: "") { SPIInstance.webService.openWebPage(activity, service.url, service.title) }
    }
}

/** 常看频道 */
@Composable
fun FavoriteChannelsContent(channels: List<OftenChannel>) {
    Column {
        VocText(
            text = "常看频道",
            modifier = Modifier.padding(start = dimenDp(13), end = dimenDp(13), top = dimenDp(17), bottom = dimenDp(12)),
            color = Color.Black,
            fontSize = dimenSp(15),
            fontWeight = FontWeight.Bold
        )
        FlowRow(modifier = Modifier.padding(horizontal = dimenDp(13))) {
            channels.forEach { Chip(it.title ?: "") {} }
        }
    }
}

@Composable
private fun Chip(text: String, onClick: () -> Unit) {
    // Padding before background leaves an 8dp margin right and below outside the grey box, which
    // does not react to taps; the inner 12dp/5dp padding is inside the clickable area.
    VocText(
        text = text,
        modifier = Modifier
            .padding(end = dimenDp(8), bottom = dimenDp(8))
            .background(Color(0xFFF5F5F5))
            .clickable(onClick = onClick)
            .padding(horizontal = dimenDp(12), vertical = dimenDp(5)),
        color = Color(0xFF505154),
        fontSize = dimenSp(13)
    )
}
