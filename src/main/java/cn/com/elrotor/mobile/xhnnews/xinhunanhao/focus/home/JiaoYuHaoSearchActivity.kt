/*
 * Searches 教育号 on the device. initData fetches the accounts of type "2" into a snapshot list, and
 * Content filters that list by the trimmed keyword on each recomposition without making new
 * requests. The text field writes into keyword, a public state field created by
 * createInitialState. A failed fetch sets loadFailed, which turns an empty result into a retry
 * line that calls initData again.
 */
package cn.com.elrotor.mobile.xhnnews.xinhunanhao.focus.home

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import cn.com.elrotor.composebase.mvvm.view.BaseComposeActivity
import cn.com.elrotor.composebase.network.kotlincoroutine.networkresponse.NetworkResponse
import cn.com.elrotor.mobile.network.xhn.XhnRmtApi
import cn.com.elrotor.mobile.xhnnews.xinhunanhao.api.XinHuNanHaoApiInterface
import cn.com.elrotor.mobile.xhnnews.xinhunanhao.bean.XinHuNanHaoAccount
import cn.com.elrotor.mobile.xhnnews.xinhunanhao.focus.selectfocus.XinHuNanHaoFocusListModel
import kotlinx.coroutines.launch

/** 搜索教育号：按名称在教育号（账号类别 "2"）中查找，点开是账号主页 */
class JiaoYuHaoSearchActivity : BaseComposeActivity() {

    @JvmField
    val keyword: MutableState<String> = createInitialState()

    private val accounts = mutableStateListOf<XinHuNanHaoAccount>()

    private val loadFailed = mutableStateOf(false)

    override fun getPageTitle(): String = "搜索教育号"

    override fun initData() {
        lifecycleScope.launch {
            // Cleared first, so a retry drops the failure text while the request is in flight.
            loadFailed.value = false
            val response = XhnRmtApi.getService(XinHuNanHaoApiInterface::class.java)
                .getAccountList(XinHuNanHaoFocusListModel.token(), TYPE_JIAO_YU_HAO)
            if (response is NetworkResponse.Success && response.body.stateCode == 1) {
                // Clearing before addAll replaces rather than appends. On failure the earlier list
                // stays as it was.
                accounts.clear()
                accounts.addAll(response.body.data.orEmpty())
            } else loadFailed.value = true
        }
    }

    @Composable
    override fun Content() {
        Column {
            OutlinedTextField(value = keyword.value, onValueChange = { keyword.value = it }, singleLine = true,
                placeholder = { Text("输入教育号名称") }, modifier = Modifier.fillMaxWidth().padding(16.dp))
            // After trimming, a keyword made only of spaces counts as empty and shows the hint.
            val word = keyword.value.trim()
            LazyColumn {
                if (word.isEmpty()) {
                    lazyListContent(this)
                } else {
                    // Plain case-sensitive substring match, and a null name never matches.
                    // Example: the keyword " ab " trims to "ab", which matches "xaby" but not
                    // "AB".
                    val found = accounts.filter { it.name?.contains(word) == true }
                    // With nothing found, a failed load shows the retry line; otherwise the
                    // not-found line. items(found) then adds no rows.
                    if (found.isEmpty() && loadFailed.value) item {
                        Column(Modifier.clickable { initData() }) { Message("加载失败，点击重试") }
                    } else if (found.isEmpty()) item { Message("没有找到相关教育号") }
                    items(found, key = { it.id ?: "" }) { AccountItem(it) }
                }
            }
        }
    }

    companion object {
        const val TYPE_JIAO_YU_HAO = "2"

        /** 搜索词，起初为空 */
        @JvmStatic
        fun createInitialState(): MutableState<String> = mutableStateOf("")

        /** 还没有输入时的提示 */
        @JvmStatic
        fun lazyListContent(scope: LazyListScope): Any {
            scope.item { Message("输入名称搜索教育号") }
            return Unit
        }
    }
}
