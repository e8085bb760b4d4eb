/*
 * providePageContent builds the page's view model. SmartCardPageComposable shows the card's tags
 * on one line, then either a placeholder or a list of news titles taken from viewModel.dataList.
 * Tapping a title calls ReadNewsUtil.open with the news id and its SmartCardSubViewModel.
 */
package cn.com.elrotor.mobile.xhnnews.smartcard.home

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.com.elrotor.composebase.mvvm.composablemodel.ViewStatus
import cn.com.elrotor.mobile.xhnnews.smartcard.bean.SmartCardBean
import cn.com.elrotor.mobile.xhnnews.smartcard.dialog.SmartCardDialogView
import com.evnedor.wxhn.newslist.home.utils.ReadNewsUtil

/** 智能卡页面的 ViewModel */
fun providePageContent(): SmartCardPageViewModel = SmartCardPageViewModel()

/** 智能卡页面：卡片的标签，下面是它的全部新闻，点开一条即打开这条新闻 */
@Composable
fun SmartCardPageComposable(card: SmartCardBean, viewModel: SmartCardPageViewModel) {
    // Read during composition, because the click lambdas need a Context.
    val context = LocalContext.current
    Column {
        // Tags are joined with two spaces: tags "a" and "b" show as "#a  #b". With no tags the
        // text is empty but keeps its padding.
        Text(
            text = card.tags.orEmpty().joinToString("  ", transform = SmartCardDialogView::mapTag),
            fontSize = 13.sp,
            color = Color(0xFF4A90E2),
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
        )
        // Only EMPTY shows the placeholder. Every other state, loading included, draws the list,
        // which may have no rows.
        when (viewModel.viewState.value) {
            ViewStatus.EMPTY -> Text("暂无内容", fontSize = 14.sp, color = Color(0xFF999999), modifier = Modifier.padding(24.dp))
            else -> LazyColumn {
                // A snapshot of the list. Rows have no key, so they are tracked by position.
                items(viewModel.dataList.toList()) { item ->
                    Text(
                        text = item.newsItem.title ?: "",
                        fontSize = 15.sp,
                        color = Color(0xFF131516),
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { ReadNewsUtil.open(context, item.newsItem.id, item) }
                            .padding(horizontal = 16.dp, vertical = 12.dp)
                    )
                    // A divider follows every row, including the last.
                    HorizontalDivider(color = Color(0xFFEDEDED))
                }
            }
        }
    }
}
