/*
 * Shows one reporter's home page from state in ReporterHomeDetailViewModel: name, department and
 * intro, a follow toggle, a link to ask this reporter a question, and the questions they answered.
 * The reporter id comes from the reporter_id extra and is loaded on initData, and again when the
 * error text is tapped. Content shows the error text when status is REFRESH_ERROR, otherwise the
 * page once reporter is set. It draws nothing while reporter is null. Each answered question opens
 * the detail activity with its id.
 */
package cn.com.elrotor.mobile.xhnnews.reporterquestion.reporter.home

import android.content.Intent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelProvider
import cn.com.elrotor.composebase.mvvm.composablemodel.ViewStatus
import cn.com.elrotor.composebase.mvvm.view.BaseComposeActivity
import cn.com.elrotor.mobile.common.services.SPIInstance
import cn.com.elrotor.mobile.xhnnews.reporterquestion.detail.ReporterQuestionDetailActivity
import cn.com.elrotor.mobile.xhnnews.reporterquestion.viewmodel.ReporterHomeDetailViewModel

/**
 * 记者主页：记者信息、关注、向 TA 提问、TA 回答过的问题。extra reporter_id（NewsService.openLiveRoom）。
 */
class ReporterHomePageActivityCompose : BaseComposeActivity() {

    /**
     * One instance per activity through ViewModelProvider. status, reporter and focused are read
     * from it as Compose state.
     */
    val viewModel by lazy { ViewModelProvider(this)[ReporterHomeDetailViewModel::class.java] }

    override fun getPageTitle(): String = "记者主页"

    override fun initData() {
        bindDetail(viewModel)
    }

    /** 取记者信息与 TA 回答过的问题（首次进入与加载失败后重试） */
    fun bindDetail(model: ReporterHomeDetailViewModel) {
        // A missing extra sends an empty id.
        model.load(intent.getStringExtra("reporter_id") ?: "")
    }

    @Composable
    override fun Content() {
        // Reading value here subscribes this composition to later loads.
        val reporter = viewModel.reporter.value
        when {
            // The error branch wins even when a reporter from an earlier load is present.
            viewModel.status.value == ViewStatus.REFRESH_ERROR ->
                Text(text = "加载失败，点击重试", fontSize = 14.sp, color = Color(0xFF999999),
                    modifier = Modifier.clickable { bindDetail(viewModel) }.padding(24.dp))
            reporter != null -> Column {
                Row(modifier = Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                    Column(modifier = Modifier.weight(1f)) {
                        Text(text = reporter.name ?: "", fontSize = 18.sp, color = Color(0xFF131516))
                        Text(text = reporter.department ?: "", fontSize = 12.sp, color = Color(0xFF9EA4A9), modifier = Modifier.padding(top = 4.dp))
                        Text(text = reporter.intro ?: "", fontSize = 13.sp, color = Color(0xFF666666), modifier = Modifier.padding(top = 6.dp))
                    }
                    // Example: focused true gives 已关注 in grey, and false gives 关注 in red. Tapping
                    // calls toggleFocus on the view model.
                    Text(text = mapFlag(viewModel.focused.value), fontSize = 13.sp,
                        color = if (viewModel.focused.value) Color(0xFF9EA4A9) else Color(0xFFD32F2F),
                        modifier = Modifier.clickable { viewModel.toggleFocus() }.padding(8.dp))
                }
                // Passes an empty news id and the view model's reporterId to the news service.
                Text(text = "向TA提问", fontSize = 14.sp, color = Color(0xFFB07846),
                    modifier = Modifier.clickable { SPIInstance.newsService.startReporterSubmitPage("", viewModel.reporterId) }
                        .padding(horizontal = 16.dp, vertical = 8.dp))
                HorizontalDivider(color = Color(0xFFEDEDED))
                LazyColumn {
                    // Each key is the question id, or the item's hashCode when the id is null.
                    // Compose requires keys to be unique within one list, so ids must not repeat.
                    items(reporter.questions.orEmpty(), key = { mapQuestionItem(it) }) { question ->
                        Column(modifier = Modifier
                            .fillMaxWidth()
                            .clickable {
                                // Opens the detail page with only the question id.
                                startActivity(Intent(this@ReporterHomePageActivityCompose, ReporterQuestionDetailActivity::class.java).putExtra("id", question.id))
                            }
                            .padding(horizontal = 16.dp, vertical = 12.dp)) {
                            Text(text = question.title ?: "", fontSize = 15.sp, color = Color(0xFF131516))
                            Text(text = question.publishTime ?: "", fontSize = 11.sp, color = Color(0xFF9EA4A9), modifier = Modifier.padding(top = 6.dp))
                        }
                        HorizontalDivider(color = Color(0xFFEDEDED))
                    }
                }
            }
        }
    }

    companion object {
        /** 关注按钮的文字：已关注 / 关注 */
        @JvmStatic
        fun mapFlag(focused: Boolean?): String = if (focused == true) "已关注" else "关注"

        /** 主页分页数被读取时调用（分页数固定为 2） */
        @JvmStatic
        fun onPageCountRequested() {
        }
    }
}
