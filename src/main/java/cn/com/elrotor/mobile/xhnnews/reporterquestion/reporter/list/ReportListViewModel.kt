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
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.com.elrotor.composebase.mvvm.composablemodel.ViewStatus
import cn.com.elrotor.composebase.network.kotlincoroutine.networkresponse.NetworkResponse
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.network.xhn.XhnRmtApi
import cn.com.elrotor.mobile.xhnnews.reporterquestion.api.ReporterQuestionApiInterface
import cn.com.elrotor.mobile.xhnnews.reporterquestion.bean.ReporterBean
import kotlinx.coroutines.launch

/**
 * 记者列表：mine 为 true 时是我关注的记者（未登录时为空），否则是全部记者
 */
class ReportListViewModel : ViewModel() {
    var mine = false
    val status = mutableStateOf(ViewStatus.LOADING)
    val reporters = mutableStateListOf<ReporterBean>()

    fun refresh() {
        if (mine && !SharedPreferencesTools.isLogin()) {
            reporters.clear()
            status.value = ViewStatus.EMPTY
            return
        }
        viewModelScope.launch {
            val api = XhnRmtApi.getService(ReporterQuestionApiInterface::class.java)
            val token = SharedPreferencesTools.getUserInfo("oauth_token") ?: ""
            val response = if (mine) api.getMyFocusReporters(token) else api.getReporterList(token)
            if (response is NetworkResponse.Success && response.body.stateCode == 1) {
                reporters.clear()
                reporters.addAll(response.body.data.orEmpty())
                status.value = if (reporters.isEmpty()) ViewStatus.EMPTY else ViewStatus.SHOW_CONTENT
            } else {
                status.value = ViewStatus.REFRESH_ERROR
            }
        }
    }
}

@Composable
fun ReporterListComposable(viewModel: ReportListViewModel, onClick: (ReporterBean) -> Unit) {
    when (viewModel.status.value) {
        ViewStatus.EMPTY -> Text(text = if (viewModel.mine) "还没有关注的记者" else "暂无记者", fontSize = 14.sp,
            color = Color(0xFF999999), modifier = Modifier.padding(24.dp))
        ViewStatus.REFRESH_ERROR -> Text(text = "加载失败，点击重试", fontSize = 14.sp, color = Color(0xFF999999),
            modifier = Modifier.clickable { viewModel.refresh() }.padding(24.dp))
        else -> LazyColumn {
            items(viewModel.reporters) { reporter ->
                Column(modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onClick(reporter) }
                    .padding(horizontal = 16.dp, vertical = 12.dp)) {
                    Text(text = reporter.name ?: "", fontSize = 15.sp, color = Color(0xFF131516))
                    Text(text = listOfNotNull(reporter.department, reporter.intro).joinToString("  "), fontSize = 12.sp,
                        color = Color(0xFF9EA4A9), modifier = Modifier.padding(top = 4.dp))
                }
                HorizontalDivider(color = Color(0xFFEDEDED))
            }
        }
    }
}
