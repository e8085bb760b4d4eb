/*
 * Shows the 湖南号 page with two tabs: accounts the user follows, and all accounts. home loads the
 * followed list through XinHuNanHaoFocusHomeViewModel, and all loads every account through
 * XinHuNanHaoFocusListViewModel. The selected index decides which of them refreshes, both on
 * onResume and on each tab click. Both tabs draw rows with AccountItem, but only the all tab
 * supplies a focused state, so only its rows get a follow button. The internal helpers AccountItem
 * and Message are also used by JiaoYuHaoSearchActivity.
 */
package cn.com.elrotor.mobile.xhnnews.xinhunanhao.focus.home

import android.content.Context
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
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import cn.com.elrotor.composebase.mvvm.composablemodel.ViewStatus
import cn.com.elrotor.composebase.mvvm.view.BaseComposeActivity
import cn.com.elrotor.mobile.xhnnews.xinhunanhao.XinHuNanHaoPersonalActivity
import cn.com.elrotor.mobile.xhnnews.xinhunanhao.bean.XinHuNanHaoAccount
import cn.com.elrotor.mobile.xhnnews.xinhunanhao.focus.home.list.XinHuNanHaoFocusListViewModel
import cn.com.elrotor.mobile.xhnnews.xinhunanhao.focus.selectfocus.XinHuNanHaoAccountViewModel
import cn.com.elrotor.mobile.xhnnews.xinhunanhao.focus.selectfocus.XinHuNanHaoFocusListModel
import cn.com.elrotor.mobile.xhnnews.xinhunanhao.home.XinHuNanHaoHomeActivity

/**
 * 湖南号主页：「我关注的」「全部」两栏（全部账号可关注 / 取消关注），右上「搜索」找教育号
 */
class XinHuNanHaoFocusHomeActivity : BaseComposeActivity() {

    /**
     * Both ViewModels are lazy and scoped to this activity, so each is created on its first
     * refresh or draw.
     */
    private val home by lazy { ViewModelProvider(this)[XinHuNanHaoFocusHomeViewModel::class.java] }
    private val all by lazy { ViewModelProvider(this)[XinHuNanHaoFocusListViewModel::class.java] }
    /**
     * Index 0 is 我关注的 and 1 is 全部, in the order of TABS.
     */
    private val tab = createInitialState()

    override fun getPageTitle(): String = "湖南号"

    /**
     * Only the visible tab reloads. The other keeps its last data until it is selected again.
     */
    override fun onResume() {
        super.onResume()
        // 从账号主页回来时关注可能已变
        if (tab.intValue == 0) home.refresh() else all.refresh()
    }

    @Composable
    override fun Content() {
        Column {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // weight(1f) gives the tabs all the width left beside the 搜索 text.
                TabRow(selectedTabIndex = tab.intValue, containerColor = Color.White, modifier = Modifier.weight(1f)) {
                    TABS.forEachIndexed { index, name ->
                        Tab(selected = index == tab.intValue, onClick = {
                            tab.intValue = index
                            if (index == 0) home.refresh() else all.refresh()
                        }, text = { Text(name) })
                    }
                }
                Text(text = "搜索", fontSize = 14.sp, color = Color(0xFF131516), modifier = Modifier
                    .clickable { startActivity(Intent(this@XinHuNanHaoFocusHomeActivity, JiaoYuHaoSearchActivity::class.java)) }
                    .padding(16.dp))
            }
            if (tab.intValue == 0) {
                // LOADING and SHOW_CONTENT both reach the list. Before the first reply model.data
                // is null, so orEmpty draws nothing.
                when (home.state.value) {
                    ViewStatus.EMPTY -> Column {
                        Message("还没有关注的湖南号")
                        // Opens XinHuNanHaoHomeActivity so the user can pick accounts to follow.
                        Message("去选择关注", Modifier.clickable {
                            startActivity(Intent(this@XinHuNanHaoFocusHomeActivity, XinHuNanHaoHomeActivity::class.java))
                        })
                    }
                    ViewStatus.REFRESH_ERROR -> Message("加载失败，点击重试", Modifier.clickable { home.refresh() })
                    else -> LazyColumn {
                        // Passing null as focused leaves these rows without a follow button.
                        items(home.model.data.orEmpty(), key = { it.id ?: "" }) { AccountRow(it, null) }
                    }
                }
            } else {
                when (all.state.value) {
                    ViewStatus.EMPTY -> Message("暂无湖南号")
                    ViewStatus.REFRESH_ERROR -> Message("加载失败，点击重试", Modifier.clickable { all.refresh() })
                    else -> LazyColumn {
                        // Entries of other types in dataList are skipped. Each row gets the item's
                        // own focused state.
                        items(all.dataList.filterIsInstance<XinHuNanHaoAccountViewModel>(), key = { it.account.id ?: "" }) {
                            AccountRow(it.account, it.focused)
                        }
                    }
                }
            }
        }
    }

    @Composable
    private fun AccountRow(account: XinHuNanHaoAccount, focused: MutableState<Boolean>?) {
        AccountItem(account) {
            // With focused null, the trailing slot stays empty.
            if (focused != null) {
                // The request runs in all's viewModelScope; the all tab is the only caller that
                // passes a focused state.
                Text(text = if (focused.value) "已关注" else "关注", fontSize = 13.sp,
                    color = if (focused.value) Color(0xFF9EA4A9) else Color(0xFFD32F2F),
                    modifier = Modifier.clickable { XinHuNanHaoFocusListModel.changeFocus(all.viewModelScope, account.id ?: "", focused) }.padding(8.dp))
            }
        }
    }

    companion object {
        /**
         * Tab titles. Their positions are the values tab holds.
         */
        val TABS = listOf("我关注的", "全部")

        /** 起初选中的栏（0：我关注的） */
        @JvmStatic
        fun createInitialState(): MutableIntState = mutableIntStateOf(0)
    }
}

/** 一个湖南号：名称和简介，点开是它的主页；trailing 在右侧（如关注按钮） */
@Composable
internal fun AccountItem(account: XinHuNanHaoAccount, trailing: @Composable () -> Unit = {}) {
    // Read during composition, because a CompositionLocal cannot be read inside the click lambda.
    val context = LocalContext.current
    Row(modifier = Modifier
        .fillMaxWidth()
        .clickable { openAccount(context, account) }
        .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically) {
        Column(modifier = Modifier.weight(1f)) {
            Text(text = account.name ?: "", fontSize = 15.sp, color = Color(0xFF131516))
            Text(text = account.intro ?: "", fontSize = 12.sp, color = Color(0xFF9EA4A9), modifier = Modifier.padding(top = 4.dp))
        }
        // The caller's content is placed after the weighted column, at the row's right edge.
        trailing()
    }
    // Each item draws its own divider below the row.
    HorizontalDivider(color = Color(0xFFEDEDED))
}

internal fun openAccount(context: Context, account: XinHuNanHaoAccount) {
    // Uses the same extras keys that the 关注 tab uses when it opens an account.
    context.startActivity(Intent(context, XinHuNanHaoPersonalActivity::class.java)
        .putExtra("accountId", account.id).putExtra("accountName", account.name).putExtra("avatar", account.avatar))
}

@Composable
internal fun Message(text: String, modifier: Modifier = Modifier) {
    // The caller's modifier comes before padding, so a clickable passed in also covers the 24dp
    // padding.
    Text(text = text, fontSize = 14.sp, color = Color(0xFF999999), modifier = modifier.padding(24.dp))
}
