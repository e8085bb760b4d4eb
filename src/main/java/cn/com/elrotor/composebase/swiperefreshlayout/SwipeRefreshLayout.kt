/*
 * Wraps Material 3 PullToRefreshBox and remembers one pull state that the box and its indicator
 * share. The first overload chooses the indicator. The second forwards to the first with the
 * custom header always set, and it has its own JVM name because both overloads erase to the same
 * parameter types.
 */
package cn.com.elrotor.composebase.swiperefreshlayout

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * 下拉刷新：内容下拉松手后调用 onRefresh；isRefreshing 为 true 时在顶部显示 header
 * （默认为转圈的指示器，传空的 header 则不显示）
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SwipeRefreshLayout(
    isRefreshing: Boolean,
    onRefresh: () -> Unit,
    modifier: Modifier = Modifier,
    header: (@Composable () -> Unit)? = null,
    content: @Composable () -> Unit,
) {
    val state = rememberPullToRefreshState()
    PullToRefreshBox(
        isRefreshing = isRefreshing,
        onRefresh = onRefresh,
        modifier = modifier,
        state = state,
        indicator = {
            if (header == null) {
                // With no header, the stock indicator follows the pull state and the refreshing
                // flag by itself.
                PullToRefreshDefaults.Indicator(
                    state = state,
                    isRefreshing = isRefreshing,
                    modifier = Modifier.align(Alignment.TopCenter),
                )
            } else if (isRefreshing || state.distanceFraction > 0f) {
                // A custom header shows only while refreshing or while the content is pulled
                // (distanceFraction above 0). At rest it is not composed at all.
                Box(Modifier.align(Alignment.TopCenter)) { header() }
            }
        },
    ) {
        content()
    }
}

/** Same as the other SwipeRefreshLayout, under the names refreshing / indicator. */
@JvmName("SwipeRefreshLayoutWithIndicator")
@Composable
fun SwipeRefreshLayout(
    refreshing: Boolean,
    onRefresh: () -> Unit,
    modifier: Modifier = Modifier,
    indicator: @Composable () -> Unit,
    content: @Composable () -> Unit,
) = SwipeRefreshLayout(isRefreshing = refreshing, onRefresh = onRefresh, modifier = modifier, header = indicator, content = content)
