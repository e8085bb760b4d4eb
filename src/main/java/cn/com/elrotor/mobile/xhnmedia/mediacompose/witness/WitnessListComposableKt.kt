/*
 * Shows one channel's witness posts as a two-column grid, with a full-width sort row on top,
 * pull-to-refresh, a retry state and paging. WitnessListComposable gets a per-channel
 * WitnessListViewModel scoped to the hosting activity. It wraps the grid in TipsComposable and
 * SwipeRefreshLayout and passes the grid's scroll state to loadMoreListHander, whose callback
 * calls loadNextPage. buildWitnessGrid reads dataList and sortByNewest from that view model each
 * time it composes, so refresh, changeSort and paging show up through those values. Tapping a card
 * opens WitnessDetailActivity with the card's position, sort order, page and the list narrowed by
 * filterWitnesses.
 */
package cn.com.elrotor.mobile.xhnmedia.mediacompose.witness

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import cn.com.elrotor.composebase.composables.VocText
import cn.com.elrotor.composebase.composables.hexColor
import cn.com.elrotor.composebase.composables.onClick
import cn.com.elrotor.composebase.dimen.dimenDp
import cn.com.elrotor.composebase.dimen.dimenSp
import cn.com.elrotor.composebase.newslist.basenewslist.composables.loadMoreListHander
import cn.com.elrotor.composebase.swiperefreshlayout.SwipeRefreshLayout
import cn.com.elrotor.composebase.tips.TipsComposable
import cn.com.elrotor.mobile.common.beans.Witness
import cn.com.elrotor.mobile.common.customview.BaseViewModel
import cn.com.elrotor.mobile.common.views.VocAsyncImage
import cn.com.elrotor.mobile.xhnmedia.R
import cn.com.elrotor.mobile.xhnmedia.mediacompose.witness.model.home.WitnessChannelViewModel
import cn.com.elrotor.mobile.xhnmedia.mediacompose.witness.model.list.WitnessListViewModel
import cn.com.elrotor.mobile.xhnmedia.witness.detail.WitnessDetailActivity
import org.jetbrains.anko.startActivity

/**
 * Witness 列表 Composable View
 */
@Composable
fun WitnessListComposable(
    data: WitnessChannelViewModel
) {
    // 列表数据model层，按栏目ID挂在 Activity 上
    val activity = LocalContext.current as AppCompatActivity
    // The key includes the channel's class ID, so each channel on the same activity gets its own
    // view model, and recomposition returns the existing one. The factory runs only when the key
    // has no model yet. A null class ID becomes "" in the constructor but the text "null" inside
    // the key.
    val viewModel = ViewModelProvider(activity, object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The unchecked cast holds because this factory is only asked for
            // WitnessListViewModel.
            return WitnessListViewModel(data.getClassID() ?: "") as T
        }
    })["WitnessListViewModel_${data.getClassID()}", WitnessListViewModel::class.java]
    // Stored as a plain Context because the card click handlers run outside composition and cannot
    // read LocalContext themselves.
    val context = LocalContext.current
    // Remembered here so that the grid and loadMoreListHander observe the same scroll state.
    val listState = rememberLazyGridState()
    // The retry and error callbacks both go to the view model. onRetry calls refresh, and the
    // error lambda returns errorMessage as it stands when the lambda is invoked.
    TipsComposable(
        viewModel.viewStatus,
        onRetry = {
            viewModel.refresh()
        },
        error = {
            viewModel.errorMessage
        }
    ) {
        // The indicator is an empty lambda, so pulling down calls refresh without drawing a
        // built-in indicator. The refreshing flag comes from isRefreshing().
        SwipeRefreshLayout(
            refreshing = viewModel.isRefreshing(),
            onRefresh = {
                viewModel.refresh()
            }, modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(),
            indicator = {}
        ) {
            // While dataList is empty, no grid is composed at all, so neither the sort row nor the
            // footer appears.
            if (viewModel.dataList.isNotEmpty()) {
                LazyVerticalGrid(
                    columns = GridCells.Fixed(2),
                    state = listState,
                    horizontalArrangement = Arrangement.spacedBy(dimenDp(3)),
                    content = {
                        buildWitnessGrid(
                            viewModel = viewModel,
                            context = context,
                            channel = data,
                        )
                    }
                )
            }
        }
        // Placed inside the TipsComposable content but outside SwipeRefreshLayout, and it uses the
        // same listState as the grid.
        loadMoreListHander(listState) {
            viewModel.loadNextPage()
        }
    }
}

/**
 * Adds three things in order: one full-width sort row, one cell per dataList entry, and an
 * optional full-width footer. Because the sort row is grid item 0, each card's grid index is one
 * more than its dataList index.
 */
private fun LazyGridScope.buildWitnessGrid(
    viewModel: WitnessListViewModel,
    context: Context,
    channel: WitnessChannelViewModel,
) {
    // region Item

    val dataList = viewModel.dataList

    // 首行：sort 行（最新 | 最热）
    // 独占一整行
    item(span = { GridItemSpan(maxLineSpan) }) {
        // sort tabs
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = dimenDp(11),
                    end = dimenDp(13),
                    bottom = dimenDp(9)
                )
        ) {
            // Aligned CenterEnd inside the full-width Box, so the tabs sit at the right edge, 13dp
            // in from it.
            Row(
                modifier = Modifier.align(Alignment.CenterEnd),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                VocText(
                    text = "最新",
                    modifier = Modifier.onClick {
                        // true selects newest. Each tab's colour is read from sortByNewest.value:
                        // dark #191F24 when active, grey #9EA4A9 otherwise.
                        viewModel.changeSort(true)
                    },
                    color = if (viewModel.sortByNewest.value) hexColor("#191F24")
                    else hexColor("#9EA4A9"),
                    fontSize = dimenSp(11),
                )
                // A 1dp by 9dp grey divider between the two tabs, with 9dp of padding on each
                // side.
                Box(
                    modifier = Modifier.padding(horizontal = dimenDp(9))
                        .width(dimenDp(1))
                        .height(dimenDp(9))
                        .background(hexColor("#CCD0D4"))
                )
                VocText(
                    text = "最热",
                    modifier = Modifier.onClick {
                        // false selects hottest. Both tab colours come from the same boolean, so
                        // exactly one tab is dark at a time.
                        viewModel.changeSort(false)
                    },
                    color = if (!viewModel.sortByNewest.value) hexColor("#191F24")
                    else hexColor("#9EA4A9"),
                    fontSize = dimenSp(11),
                )
            }
        }
    }
    // Every dataList entry must be a Witness for the cast below to succeed. filterWitnesses, by
    // contrast, drops entries of other types.
    this.items(dataList) { item ->

        val witness = item as Witness

        // A fixed 159dp by 282dp card. Its click handler reads sortByNewest and currentPage at the
        // moment of the tap, not when the card was composed.
        Box(
            modifier = Modifier
                .padding(bottom = dimenDp(3))
                .width(dimenDp(159))
                .height(dimenDp(282))
                .clip(RoundedCornerShape(dimenDp(3)))
                .onClick {
                    // 跳转详情
                    // 内容标签（只读取，不参与跳转参数）
                    val contentTag = witness.content_tag

                    // 节点ID
                    val classId = channel.getClassID()

                    // 最新 order=0，最热 order=1
                    val sortby = if (viewModel.sortByNewest.value) "0" else "1"

                    // 页码
                    val page = viewModel.currentPage()
                    // "index" is found with indexOf on the full dataList, which returns the first
                    // equal entry. For example, tapping the third card sends "2".
                    val videoList = filterWitnesses(viewModel.dataList)
                    // Every extra except videoList is a string. For example, "order" is "0" for
                    // newest and "1" for hottest. videoList is sent as an ArrayList of Witness.
                    context.startActivity<WitnessDetailActivity>(
                        "index" to viewModel.dataList.indexOf(witness).toString(),
                        "uid" to witness.userid,
                        "classId" to classId,
                        "order" to sortby,
                        "page" to page,
                        "videoList" to videoList
                    )

                },
        ){
            // 封面图
            VocAsyncImage(
                witness.picture,
                modifier = Modifier
                    .fillMaxSize(),
                contentScale = ContentScale.Crop
            )

            // Badge row in the top-left corner, 5dp in and 10dp down. The two badges appear
            // independently, with top before hot.
            Row(
                modifier = Modifier.padding(start = dimenDp(5), top = dimenDp(10))
            ) {
                // is_top is compared with the string "1". A null or any other value simply hides
                // the badge, since "1" == null is false in Kotlin.
                if ("1" == witness.is_top) {
                    // 顶
                    VocAsyncImage(
                        R.mipmap.icon_witness_top,
                        modifier = Modifier
                            .padding(end = dimenDp(4))
                            .width(dimenDp(27))
                            .height(dimenDp(14)),
                        contentScale = ContentScale.Fit,
                    )
                }
                // The same string check applies to is_jing. When both flags are set, this badge
                // follows the top badge, with 4dp between them.
                if ("1" == witness.is_jing) {
                    // 热
                    VocAsyncImage(
                        R.mipmap.icon_witness_hot,
                        modifier = Modifier
                            .padding(end = dimenDp(4))
                            .width(dimenDp(27))
                            .height(dimenDp(14)),
                        contentScale = ContentScale.Fit,
                    )
                }
            }

            // 底部渐变背景
            VocAsyncImage(
                R.mipmap.ic_witness_list_bg,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(dimenDp(122))
                    .align(Alignment.BottomCenter)
            )

            // 标题，文案
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(dimenDp(9))
                    .align(Alignment.BottomCenter),
                verticalArrangement = Arrangement.Center
            ) {
                // The title is capped at two lines and ends with an ellipsis when longer.
                VocText(
                    text = witness.title,
                    lineHeight = dimenSp(18),
                    color = Color.White,
                    fontSize = dimenSp(13),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    modifier = Modifier.padding(bottom = dimenDp(4)).fillMaxWidth()
                )
                Row(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // weight(1f) lets the username take the remaining width, which pushes the like
                    // icon and count to the right end.
                    VocText(
                        text = witness.username,
                        modifier = Modifier.weight(1f),
                        color = hexColor("#E6FFFFFF"),
                        fontSize = dimenSp(9),
                    )
                    // 点赞图标
                    VocAsyncImage(
                        R.mipmap.ic_witness_list_unlike,
                        modifier = Modifier.padding(end = dimenDp(3)).size(dimenDp(9))
                    )
                    // 点赞数
                    VocText(
                        text = witness.upvote ?: "0",
                        color = Color.White,
                        fontSize = dimenSp(9),
                    )
                }
            }

        }
    }

    // Whenever showFooter() is true, the footer is an empty full-width cell after the last card.
    if (viewModel.showFooter()) {
        this.item(span = { GridItemSpan(maxLineSpan) }) {
        }
    }
    // endregion Item
}

/**
 * Walks the list once and keeps only the Witness entries, in their original order. Empty input, or
 * input with no Witness, gives an empty list. Each call builds a new ArrayList.
 */
fun filterWitnesses(dataList: List<BaseViewModel>) : ArrayList<Witness> {
    val videoList = ArrayList<Witness>()

    dataList.forEach {
        if (it is Witness) {
            videoList.add(it)
        }
    }

    return videoList
}
