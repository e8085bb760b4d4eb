/*
 * Shows the user's own questions under three tabs, with the list state held in
 * QuestionListViewModel. The tab index is also the type sent to getMyQuestions, so TYPES order
 * must follow the server's 0 all, 1 answered, 2 pending. initData takes the starting tab from the
 * type extra and loads. onResume reloads unless a load is running, and tapping a tab switches the
 * type and reloads. The view model drops any response whose type no longer matches the current
 * tab.
 */
package cn.com.elrotor.mobile.xhnnews.reporterquestion.question.mine

import android.content.Intent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import cn.com.elrotor.composebase.mvvm.composablemodel.ViewStatus
import cn.com.elrotor.composebase.mvvm.view.BaseComposeActivity
import cn.com.elrotor.composebase.network.kotlincoroutine.networkresponse.NetworkResponse
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.network.xhn.XhnRmtApi
import cn.com.elrotor.mobile.xhnnews.reporterquestion.api.ReporterQuestionApiInterface
import cn.com.elrotor.mobile.xhnnews.reporterquestion.bean.QuestionListBean
import cn.com.elrotor.mobile.xhnnews.reporterquestion.detail.ReporterQuestionDetailActivity
import kotlinx.coroutines.launch

/**
 * 我的提问：全部 / 已回答 / 待回答，点开看问题详情
 */
class MineQuestionActivity : BaseComposeActivity() {

    /**
     * ViewModelProvider keeps one instance per activity across configuration changes, so the tab
     * and the list survive rotation.
     */
    private val viewModel by lazy { ViewModelProvider(this)[QuestionListViewModel::class.java] }

    override fun getPageTitle(): String = "我的提问"

    override fun initData() {
        // A missing type extra gives tab 0.
        viewModel.type.intValue = intent.getIntExtra("type", 0)
        viewModel.refresh()
    }

    /**
     * For a new view model, status starts as LOADING and stays there until the first response, so
     * the first resume never starts a second request. Later resumes reload only when no request is
     * in flight.
     */
    override fun onResume() {
        super.onResume()
        // 从详情或提问页回来时列表可能已变
        if (viewModel.status.value != ViewStatus.LOADING) viewModel.refresh()
    }

    @Composable
    override fun Content() {
        Column {
            // Reading intValue here makes the tabs recompose when the type changes.
            TabRow(selectedTabIndex = viewModel.type.intValue, containerColor = Color.White) {
                TYPES.forEachIndexed { index, name ->
                    Tab(selected = index == viewModel.type.intValue, onClick = {
                        viewModel.type.intValue = index
                        viewModel.refresh()
                    }, text = { Text(name) })
                }
            }
            // LOADING and SHOW_CONTENT both show the list, so during a reload the previous items
            // stay visible until a response replaces them.
            when (viewModel.status.value) {
                ViewStatus.EMPTY -> Message("还没有提问")
                // Tapping retries with the current tab's type.
                ViewStatus.REFRESH_ERROR -> Message("加载失败，点击重试", Modifier.clickable { viewModel.refresh() })
                else -> LazyColumn {
                    items(viewModel.questions) { item -> QuestionItem(item) }
                }
            }
        }
    }

    @Composable
    private fun QuestionItem(item: QuestionListBean.QuestionItem) {
        Column(modifier = Modifier
            .fillMaxWidth()
            .clickable { openDetail(item) }
            .padding(horizontal = 16.dp, vertical = 12.dp)) {
            Text(text = item.title ?: "", fontSize = 15.sp, color = Color(0xFF131516))
            Row(modifier = Modifier.padding(top = 6.dp)) {
                Text(text = item.publishTime ?: "", fontSize = 11.sp, color = Color(0xFF9EA4A9))
                // Only answered == 1 counts as answered. 0 or any other value shows 待回答 in grey.
                Text(
                    text = if (item.answered == 1) "已回答" else "待回答",
                    fontSize = 11.sp,
                    color = if (item.answered == 1) Color(0xFFB07846) else Color(0xFF9EA4A9),
                    modifier = Modifier.padding(start = 12.dp)
                )
            }
        }
        HorizontalDivider(color = Color(0xFFEDEDED))
    }

    @Composable
    private fun Message(text: String, modifier: Modifier = Modifier) {
        // The caller's modifier comes before the padding, so a clickable passed in also covers the
        // 24dp padding.
        Text(text = text, fontSize = 14.sp, color = Color(0xFF999999), modifier = modifier.padding(24.dp))
    }

    /** 与 NewsService.openColumn 打开问题详情的方式相同 */
    private fun openDetail(item: QuestionListBean.QuestionItem) {
        // Sends only the question id, as the id extra.
        startActivity(Intent(this, ReporterQuestionDetailActivity::class.java).putExtra("id", item.id))
    }

    /**
     * TYPES order is both the tab index and the type sent to getMyQuestions, so reordering it
     * changes which list each tab requests. getQuestionCount returns its size, 3.
     */
    companion object {
        val TYPES = listOf("全部", "已回答", "待回答")

        /** 问题列表的分类数（全部、已回答、待回答） */
        @JvmStatic
        fun getQuestionCount(): Int = TYPES.size
    }
}

/**
 * Holds the tab type, load status and current list as Compose state, so the activity recomposes
 * when any of them changes.
 */
class QuestionListViewModel : ViewModel() {
    val type = mutableIntStateOf(0)
    val status = mutableStateOf(ViewStatus.LOADING)
    val questions = mutableStateListOf<QuestionListBean.QuestionItem>()

    fun refresh() {
        // Set before launching, so a check of status right after this call already sees LOADING.
        status.value = ViewStatus.LOADING
        // Captured so the response can be matched against the tab that asked for it.
        val requested = type.intValue
        viewModelScope.launch {
            val response = XhnRmtApi.getService(ReporterQuestionApiInterface::class.java)
                .getMyQuestions(SharedPreferencesTools.getUserInfo("oauth_token"), requested)
            // Example: tap tab 1, then tab 2 before the first answer arrives. The tab 1 response
            // finds type 2 and is dropped, and status stays LOADING until the tab 2 response
            // lands.
            if (requested != type.intValue) return@launch
            // Any stateCode other than 1, or any non-Success response, gives REFRESH_ERROR and
            // leaves the earlier list in place.
            if (response is NetworkResponse.Success && response.body.stateCode == 1) {
                questions.clear()
                questions.addAll(response.body.data.orEmpty())
                // An empty list, including one from null data, gives EMPTY.
                status.value = if (questions.isEmpty()) ViewStatus.EMPTY else ViewStatus.SHOW_CONTENT
            } else {
                status.value = ViewStatus.REFRESH_ERROR
            }
        }
    }
}
