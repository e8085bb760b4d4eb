/*
 * Draws a 44dp white bar from a NewsSubscribeComposableModel. A weighted area shows the subscribed
 * channels as a scrollable tab row, a retry text on load error, or nothing while loading or empty.
 * A fixed "+" cell runs NewsIndicatorAction. The tabs read and write the model's selectedIndex, so
 * a tap changes the selection that the model keeps across reloads, and retry runs
 * SubscribeRefreshAction on the model.
 */
package cn.com.elrotor.mobile.xhnnews.main.news

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.com.elrotor.composebase.mvvm.composablemodel.ViewStatus
import cn.com.elrotor.mobile.common.services.SPIInstance

/**
 * One red shared by the tab text, the indicator and the content colour.
 */
private val accent = Color(0xFFE23A33)

/**
 * 首页频道栏：已订阅频道的标签，右侧“+”进入频道订阅管理；频道加载失败时点击重试
 */
@Composable
fun NewsIndicatorComposable(model: NewsSubscribeComposableModel) {
    val context = LocalContext.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(44.dp)
            .background(Color.White),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(modifier = Modifier.weight(1f)) {
            // The tab row appears only in SHOW_CONTENT, so the model must set that state once it
            // has columns.
            when (model.subscribeState.value) {
                ViewStatus.REFRESH_ERROR -> SubscribeErrorComposable { SubscribeRefreshAction(model).invoke() }
                ViewStatus.SHOW_CONTENT -> ScrollableTabRow(
                    selectedTabIndex = model.selectedIndex.intValue.coerceAtMost(model.columns.lastIndex.coerceAtLeast(0)),
                    edgePadding = 8.dp,
                    containerColor = Color.White,
                    contentColor = accent,
                    indicator = { positions ->
                        val index = model.selectedIndex.intValue
                        if (index < positions.size) {
                            TabRowDefaults.SecondaryIndicator(
                                modifier = Modifier.tabIndicatorOffset(positions[index]),
                                color = accent
                            )
                        }
                    },
                    divider = {}
                ) {
                    model.columns.forEachIndexed { index, column ->
                        val selected = index == model.selectedIndex.intValue
                        Tab(
                            selected = selected,
                            onClick = { model.selectedIndex.intValue = index },
                            text = {
                                Text(
                                    text = column.title ?: "",
                                    fontSize = if (selected) 18.sp else 16.sp,
                                    color = if (selected) accent else Color(0xFF333333)
                                )
                            }
                        )
                    }
                }
                else -> {}
            }
        }
        Text(
            text = "+",
            fontSize = 24.sp,
            color = Color(0xFF333333),
            modifier = Modifier
                .width(44.dp)
                .clickable { NewsIndicatorAction(context, model).invoke() }
                .padding(start = 14.dp)
        )
    }
}

@Composable
private fun SubscribeErrorComposable(onRetry: () -> Unit) {
    Text(
        text = "频道加载失败，点击重试",
        fontSize = 14.sp,
        color = Color(0xFF999999),
        modifier = Modifier
            .clickable(onClick = onRetry)
            .padding(start = 16.dp)
    )
}

/** 打开频道订阅管理 */
fun onSubscribeClick(context: Context, model: NewsSubscribeComposableModel) {
    SPIInstance.newsService.refreshUnread()
}
