/*
 * Holds the full-list view model and the composable that both this list and the followed list draw
 * with. ReportListViewModel builds a ReporterFocusListModel with mine set to false.
 * ReporterListComposable picks what to show from the view model's viewState and draws the
 * reporters from its dataList.
 */
package cn.com.elrotor.mobile.xhnnews.reporterquestion.reporter.list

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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.com.elrotor.composebase.mvvm.composablemodel.ViewStatus
import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel
import cn.com.elrotor.composebase.newslist.basenewslist.BaseNewsListViewModel
import cn.com.elrotor.mobile.xhnnews.reporterquestion.bean.ReporterBean
import cn.com.elrotor.mobile.xhnnews.reporterquestion.reporter.focus.ReporterFocusListModel
import cn.com.elrotor.mobile.xhnnews.reporterquestion.reporter.focus.ReporterItemViewModel

/**
 * 全部记者（选择记者）
 */
class ReportListViewModel : BaseNewsListViewModel(null) {
    /**
     * apply sets mine before the model is returned, so any load it later runs asks for the full
     * list.
     */
    override fun createModel(): MvvmBaseModel<*, *> = ReporterFocusListModel(this).apply { mine = false }
}

@Composable
fun ReporterListComposable(viewModel: BaseNewsListViewModel, onClick: (ReporterBean) -> Unit) {
    when (viewModel.viewState.value) {
        // The cast requires every view model passed in to use a ReporterFocusListModel. When mine
        // is true the text is 还没有关注的记者; when false it is 暂无记者.
        ViewStatus.EMPTY -> Text(text = if ((viewModel.model as ReporterFocusListModel).mine) "还没有关注的记者" else "暂无记者", fontSize = 14.sp,
            color = Color(0xFF999999), modifier = Modifier.padding(24.dp))
        ViewStatus.REFRESH_ERROR -> Text(text = "加载失败，点击重试", fontSize = 14.sp, color = Color(0xFF999999),
            modifier = Modifier.clickable { viewModel.refresh() }.padding(24.dp))
        else -> LazyColumn {
            // Loading and content states both draw dataList. Entries that are not
            // ReporterItemViewModel are skipped.
            items(viewModel.dataList.filterIsInstance<ReporterItemViewModel>().map { it.reporter }) { reporter ->
                Column(modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onClick(reporter) }
                    .padding(horizontal = 16.dp, vertical = 12.dp)) {
                    Text(text = reporter.name ?: "", fontSize = 15.sp, color = Color(0xFF131516))
                    // Joins department and intro with two spaces and skips nulls. For example,
                    // department A with a null intro gives just A, and both null give empty text.
                    Text(text = listOfNotNull(reporter.department, reporter.intro).joinToString("  "), fontSize = 12.sp,
                        color = Color(0xFF9EA4A9), modifier = Modifier.padding(top = 4.dp))
                }
                HorizontalDivider(color = Color(0xFFEDEDED))
            }
        }
    }
}
