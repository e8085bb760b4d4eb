/*
 * Hosts the 关注 tab as a fragment with three sub-tabs: followed accounts, topics and reporters,
 * each backed by its own ViewModel scoped to this fragment. One integer state holds the selected
 * index. Both the TabRow and refresh read it, and refresh reloads only the ViewModel for that
 * index. Reloads happen on every onResume and on each tab click, so a tab fetches its data when it
 * is shown rather than up front. The account tab draws its own rows with follow buttons; the other
 * two tabs reuse ZhuanTiFocusListComposable and ReporterListComposable.
 */
package cn.com.elrotor.mobile.xhnnews.xinhunanhao.focus

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import cn.com.elrotor.composebase.mvvm.composablemodel.ViewStatus
import cn.com.elrotor.mobile.xhnnews.reporterquestion.reporter.home.ReporterHomePageActivityCompose
import cn.com.elrotor.mobile.xhnnews.reporterquestion.reporter.focus.ReportFocusListViewModel
import cn.com.elrotor.mobile.xhnnews.reporterquestion.reporter.list.ReporterListComposable
import cn.com.elrotor.mobile.xhnnews.smartcard.zhuanti.viewmodel.models.MyFocusedZhuanTiModel
import cn.com.elrotor.mobile.xhnnews.smartcard.zhuanti.viewmodel.pageviewmodel.MyFocusedZhuanTiPageViewModel
import cn.com.elrotor.mobile.xhnnews.smartcard.zhuanti.viewmodel.models.ZhuanTiFocusListComposable
import cn.com.elrotor.mobile.xhnnews.xinhunanhao.XinHuNanHaoPersonalActivity
import cn.com.elrotor.mobile.xhnnews.xinhunanhao.focus.home.XinHuNanHaoFocusHomeActivity
import cn.com.elrotor.mobile.xhnnews.xinhunanhao.focus.list.XinHuNanHaoFocusListComposableModel
import cn.com.elrotor.mobile.xhnnews.xinhunanhao.focus.selectfocus.XinHuNanHaoAccountViewModel
import cn.com.elrotor.mobile.xhnnews.xinhunanhao.focus.selectfocus.XinHuNanHaoFocusListModel

/**
 * 主页「关注」栏：湖南号（账号，已关注的在前）、专题（我关注的专题）、记者（我关注的记者）
 */
class XinHuNanHaoFocusParentComposable : Fragment() {

    /**
     * The by lazy delegates mean a ViewModel is created only when its tab is first refreshed or
     * drawn.
     */
    private val accounts by lazy { ViewModelProvider(this)[XinHuNanHaoFocusListComposableModel::class.java] }
    private val topics by lazy { ViewModelProvider(this)[MyFocusedZhuanTiPageViewModel::class.java] }
    private val reporters by lazy { ViewModelProvider(this)[ReportFocusListViewModel::class.java] }
    private val tab = FocusHorViewComposableSupplier().invoke() as MutableIntState

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        (FocusFragmentContextFunction().invoke(requireContext()) as ComposeView).apply { setContent { FocusParent() } }

    override fun onResume() {
        super.onResume()
        // 从账号主页、专题页、记者主页回来时关注可能已变
        refresh()
    }

    private fun refresh() {
        // Index 0 maps to accounts, 1 to topics, and every other value to reporters. This order
        // must match TABS and the when in FocusParent.
        when (tab.intValue) {
            0 -> accounts.refresh()
            1 -> topics.refresh()
            else -> reporters.refresh()
        }
    }

    @Composable
    private fun FocusParent() {
        Column {
            // A tab click sets the index before calling refresh, so refresh reloads the newly
            // chosen tab, not the one being left.
            TabRow(selectedTabIndex = tab.intValue, containerColor = Color.White) {
                TABS.forEachIndexed { index, name ->
                    Tab(selected = index == tab.intValue, onClick = {
                        tab.intValue = index
                        refresh()
                    }, text = { Text(name) })
                }
            }
            // The body follows the same index mapping as refresh. A reporter row opens
            // ReporterHomePageActivityCompose with the reporter's id as reporter_id.
            when (tab.intValue) {
                0 -> {
                    // Link above the account list to the full 湖南号 page.
                    Text(text = "湖南号主页", fontSize = 14.sp, color = Color(0xFF4A90E2), modifier = Modifier
                        .clickable { startActivity(Intent(requireContext(), XinHuNanHaoFocusHomeActivity::class.java)) }
                        .padding(horizontal = 16.dp, vertical = 10.dp))
                    AccountList()
                }
                1 -> ZhuanTiFocusListComposable(topics)
                else -> ReporterListComposable(reporters) { reporter ->
                    startActivity(Intent(requireContext(), ReporterHomePageActivityCompose::class.java).putExtra("reporter_id", reporter.id))
                }
            }
        }
    }

    @Composable
    private fun AccountList() {
        // Only EMPTY and REFRESH_ERROR have their own text. Every other status, loading included,
        // falls through to the list.
        when (accounts.viewState.value) {
            ViewStatus.EMPTY -> Text(text = "暂无湖南号", fontSize = 14.sp, color = Color(0xFF999999), modifier = Modifier.padding(24.dp))
            // Retry calls accounts.refresh directly, since this branch only draws on tab 0.
            ViewStatus.REFRESH_ERROR -> Text(text = "加载失败，点击重试", fontSize = 14.sp, color = Color(0xFF999999),
                modifier = Modifier.clickable { accounts.refresh() }.padding(24.dp))
            else -> LazyColumn {
                // filterIsInstance keeps only XinHuNanHaoAccountViewModel entries from dataList.
                // Rows are keyed by account id, with an empty string when the id is null.
                items(accounts.dataList.filterIsInstance<XinHuNanHaoAccountViewModel>(), key = { it.account.id ?: "" }) { item ->
                    val account = item.account
                    val focused = item.focused
                    Row(modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            // The extras accountId, accountName and avatar use the same keys that
                            // XinHuNanHaoPersonalFragment reads from its arguments.
                            startActivity(Intent(requireContext(), XinHuNanHaoPersonalActivity::class.java)
                                .putExtra("accountId", account.id).putExtra("accountName", account.name).putExtra("avatar", account.avatar))
                        }
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                        verticalAlignment = Alignment.CenterVertically) {
                        Column(modifier = Modifier.weight(1f)) {
                            Text(text = account.name ?: "", fontSize = 15.sp, color = Color(0xFF131516))
                            Text(text = account.intro ?: "", fontSize = 12.sp, color = Color(0xFF9EA4A9), modifier = Modifier.padding(top = 4.dp))
                        }
                        // The follow request runs in the accounts ViewModel's scope and receives
                        // the item's focused state, so the label recomposes from whatever that
                        // state holds afterwards.
                        Text(text = if (focused.value) "已关注" else "关注", fontSize = 13.sp,
                            color = if (focused.value) Color(0xFF9EA4A9) else Color(0xFFD32F2F),
                            modifier = Modifier.clickable { XinHuNanHaoFocusListModel.changeFocus(accounts.viewModelScope, account.id ?: "", focused) }.padding(8.dp))
                    }
                    HorizontalDivider(color = Color(0xFFEDEDED))
                }
            }
        }
    }

    companion object {
        /**
         * Tab titles. Their positions are the indices used by refresh and FocusParent.
         */
        val TABS = listOf("湖南号", "专题", "记者")
    }
}
