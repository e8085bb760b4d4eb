/*
 * Draws the Xiangwen home screen. It has a fixed title bar, then one lazy list that holds the
 * header items, a "精选投诉" heading, the featured complaints and a status footer. Two screen models
 * supply the data: the header model supplies header entries and the featured model supplies
 * complaints, paging and the view status. Loading starts from a LaunchedEffect keyed on selection.
 * Further pages are requested only while the featured list shows content. Clicks are routed
 * through the xiangWen and router services from SPIInstance. Each of those services is reached
 * with a safe call, so a missing service makes the click do nothing.
 */
package cn.com.elrotor.mobile.xiangwen.home

import cn.com.elrotor.mobile.common.actionbar.composables.ActionBarSearch
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import cn.com.elrotor.composebase.mvvm.composablemodel.ViewStatus
import cn.com.elrotor.composebase.newslist.basenewslist.composables.LoadMoreListHandler
import cn.com.elrotor.mobile.common.customview.BaseViewModel
import cn.com.elrotor.mobile.common.services.SPIInstance
import cn.com.elrotor.mobile.common.views.VocAsyncImage
import cn.com.elrotor.mobile.xiangwen.common.complaintview.ComplaintItem
import cn.com.elrotor.mobile.xiangwen.common.complaintview.ComplaintViewModel
import cn.com.elrotor.mobile.xiangwen.home.views.banner.XiangwenBannerViewModel
import cn.com.elrotor.mobile.xiangwen.home.views.broadcastview.BroadcastViewModel
import cn.com.elrotor.mobile.xiangwen.home.views.gridviewpager.GridViewPagerItemViewModel
import cn.com.elrotor.mobile.xiangwen.home.views.gridviewpager.GridViewPagerViewModel
import cn.com.elrotor.mobile.xiangwen.home.views.summaryview.SummaryViewModel

/** The complaint_type of the app's own complaints. */
private const val COMPLAINT_TYPE = "xhn"

/**
 * 湘问首页：标题栏（我要投诉、我的消息），头部（概况、功能入口、公告、横幅），精选投诉列表。
 * 第一次选中时加载，列表到底时加载下一页。
 */
@Composable
fun XiangwenHomeComposable(isSelected: MutableState<Boolean>, splashActivityLifecycle: State<Lifecycle.Event?>) {
    // viewModel() returns the instance owned by the current ViewModelStoreOwner, so both models
    // and their lists survive recomposition.
    val header: XiangWenHomeViewModel = viewModel()
    val jingXuan: XiangWenHomeJingXuanViewModel = viewModel()
    // The effect reruns whenever the selection flips. Data loads only when the tab is selected and
    // the header list is still empty, so returning to a tab that already has data does not reload
    // it.
    LaunchedEffect(isSelected.value) {
        if (isSelected.value && header.dataList.isEmpty()) {
            header.refresh()
            jingXuan.refresh()
        }
    }
    val listState = rememberLazyListState()
    // Reading viewState.value here makes the screen recompose whenever the featured status
    // changes.
    val status = jingXuan.viewState.value
    Column(Modifier.fillMaxSize().background(Color.White)) {
        Row(
            Modifier.fillMaxWidth().height(48.dp).padding(horizontal = 15.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text("湘问", fontSize = 20.sp, fontWeight = FontWeight.Bold, color = Color(0xFF222222))
            Spacer(Modifier.weight(1f))
            ActionBarSearch(false, true)
            Text("我的消息", fontSize = 14.sp, color = Color(0xFF666666),
                modifier = Modifier.clickable { SPIInstance.xiangWenService?.openMyMessage("1") }.padding(8.dp))
            Text("我要投诉", fontSize = 14.sp, color = Color.White,
                modifier = Modifier.background(Color(0xFFE62129)).clickable {
                    SPIInstance.xiangWenService?.openComplaintType(COMPLAINT_TYPE, null)
                }.padding(horizontal = 12.dp, vertical = 6.dp))
        }
        // The header, heading, complaints and footer all share this single list, so one scroll
        // state covers the whole page.
        LazyColumn(Modifier.fillMaxSize(), state = listState) {
            items(header.dataList) { HomeHeaderItem(it) }
            item {
                Row(Modifier.fillMaxWidth().padding(15.dp, 12.dp), verticalAlignment = Alignment.CenterVertically) {
                    Text("精选投诉", fontSize = 17.sp, fontWeight = FontWeight.Bold, color = Color(0xFF222222))
                    Spacer(Modifier.weight(1f))
                    Text("全部投诉 >", fontSize = 13.sp, color = Color(0xFF999999), modifier = Modifier.clickable {
                        SPIInstance.xiangWenService?.openComplaintList("0", null, COMPLAINT_TYPE)
                    })
                }
            }
            // Entries that are not ComplaintViewModel take a list slot but draw nothing.
            items(jingXuan.dataList) { item -> if (item is ComplaintViewModel) ComplaintItem(item) }
            item {
                // The footer text depends only on the featured status. For example,
                // LOAD_MORE_FAILED shows the retry text, while SHOW_CONTENT or any other unlisted
                // status maps to null and shows no footer.
                val hint = when {
                    status == ViewStatus.REFRESH_ERROR || status == ViewStatus.LOAD_MORE_FAILED -> "加载失败，点击重试"
                    status == ViewStatus.EMPTY -> "暂无投诉"
                    status == ViewStatus.NO_MORE_DATA -> "没有更多了"
                    status == ViewStatus.LOADING -> "加载中..."
                    else -> null
                }
                if (hint != null) {
                    Text(hint, fontSize = 14.sp, color = Color(0xFF999999), modifier = Modifier.fillMaxWidth()
                        .clickable {
                            // A failed first load refreshes both models, because neither has data
                            // yet. A failed page load asks only the featured model for the next
                            // page again. The other statuses ignore the click.
                            if (status == ViewStatus.REFRESH_ERROR) { header.refresh(); jingXuan.refresh() }
                            else if (status == ViewStatus.LOAD_MORE_FAILED) jingXuan.loadNextPage()
                        }.padding(16.dp))
                }
            }
        }
    }
    // The load-more handler exists only while the featured list has items and is showing content.
    // While a load is running, has failed or has no more data, reaching the bottom triggers
    // nothing.
    if (jingXuan.dataList.isNotEmpty() && status == ViewStatus.SHOW_CONTENT) {
        LoadMoreListHandler(listState = listState, onLoadMore = { jingXuan.loadNextPage() })
    }
}

@Composable
private fun HomeHeaderItem(item: BaseViewModel) {
    val context = LocalContext.current
    // Header entries of any type not listed here draw nothing.
    when (item) {
        is SummaryViewModel -> Text(
            item.text ?: "", fontSize = 14.sp, color = Color(0xFF666666),
            modifier = Modifier.fillMaxWidth().background(Color(0xFFF6F6F6)).padding(15.dp, 10.dp)
        )
        is GridViewPagerViewModel -> Column(Modifier.padding(vertical = 8.dp)) {
            // Entries are laid out four per row. For example, six entries give a row of 4 and a
            // row of 2, and the short row gets 4 - 2 = 2 weighted spacers so that its two cells
            // keep the same width as the cells above.
            item.items.chunked(4).forEach { row ->
                Row(Modifier.fillMaxWidth()) {
                    row.forEach { GridItem(it, Modifier.weight(1f)) }
                    repeat(4 - row.size) { Spacer(Modifier.weight(1f)) }
                }
            }
        }
        is BroadcastViewModel -> Column(Modifier.fillMaxWidth().padding(15.dp, 8.dp)) {
            Text(item.title ?: "", fontSize = 15.sp, fontWeight = FontWeight.Bold, color = Color(0xFF222222))
            item.broadcasts.forEach {
                Text(it.annotatedText, fontSize = 13.sp, maxLines = 1, overflow = TextOverflow.Ellipsis,
                    color = Color(0xFF444444), modifier = Modifier.padding(top = 6.dp))
            }
        }
        is XiangwenBannerViewModel -> VocAsyncImage(
            item.imageUrl,
            Modifier.fillMaxWidth().padding(15.dp, 8.dp).aspectRatio(4f).clickable {
                // The banner opens its target only when the URL is non-empty; otherwise the tap
                // does nothing.
                if (!item.targetUrl.isNullOrEmpty()) SPIInstance.routerService?.openUrl(context, item.targetUrl)
            },
            contentScale = ContentScale.Crop
        )
    }
}

/** 有链接的入口打开链接，其余按 type 打开投诉列表（type 1 为市州） */
@Composable
private fun GridItem(item: GridViewPagerItemViewModel, modifier: Modifier) {
    val context = LocalContext.current
    Column(
        modifier.clickable {
            // The link is read with get() when the click happens, not when the item is composed,
            // so the value current at that moment decides the path.
            val link = item.link.get()
            // A non-empty link opens through the router service, together with the entry's name.
            // Otherwise the entry's type and name open the complaint list filtered by
            // COMPLAINT_TYPE.
            if (!link.isNullOrEmpty()) SPIInstance.routerService?.openUrl(context, link, item.name)
            else SPIInstance.xiangWenService?.openComplaintList(item.type, item.name, COMPLAINT_TYPE)
        }.padding(vertical = 8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        Box(Modifier.size(40.dp)) { VocAsyncImage(item.icon, Modifier.size(40.dp)) }
        Text(item.name ?: "", fontSize = 13.sp, color = Color(0xFF333333), modifier = Modifier.padding(top = 4.dp))
        // The count line appears only when the count is non-empty, so entries without a count are
        // shorter.
        if (!item.count.isNullOrEmpty()) Text(item.count, fontSize = 11.sp, color = Color(0xFF999999))
    }
}
