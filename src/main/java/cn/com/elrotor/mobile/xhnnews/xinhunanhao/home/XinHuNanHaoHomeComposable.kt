/*
 * Renders the follow-selection list from XinHuNanHaoSelectFocusListComposableModel. The empty and
 * error states each show a message; otherwise a lazy list of account rows is shown. Each row's 关注
 * label toggles the follow through XinHuNanHaoFocusListModel.changeFocus.
 */
package cn.com.elrotor.mobile.xhnnews.xinhunanhao.home

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope
import cn.com.elrotor.composebase.mvvm.composablemodel.ViewStatus
import cn.com.elrotor.mobile.xhnnews.xinhunanhao.focus.home.AccountItem
import cn.com.elrotor.mobile.xhnnews.xinhunanhao.focus.home.Message
import cn.com.elrotor.mobile.xhnnews.xinhunanhao.focus.selectfocus.XinHuNanHaoAccountViewModel
import cn.com.elrotor.mobile.xhnnews.xinhunanhao.focus.selectfocus.XinHuNanHaoFocusListModel
import cn.com.elrotor.mobile.xhnnews.xinhunanhao.focus.selectfocus.XinHuNanHaoSelectFocusListComposableModel

/** 新湖南号页面的 ViewModel：选择关注的账号列表 */
fun provideHomeContent(): XinHuNanHaoSelectFocusListComposableModel = XinHuNanHaoSelectFocusListComposableModel(null)

/** 选择关注：全部账号，各带关注按钮 */
@Composable
fun XinHuNanHaoHomeComposable(model: XinHuNanHaoSelectFocusListComposableModel) {
    // Reading viewState.value here makes the composable recompose whenever the state changes.
    // Loading and content both fall through to the list branch.
    when (model.viewState.value) {
        ViewStatus.EMPTY -> Message("暂无湖南号")
        ViewStatus.REFRESH_ERROR -> Message("加载失败，点击重试", Modifier.clickable { model.refresh() })
        else -> LazyColumn {
            // Only XinHuNanHaoAccountViewModel entries are shown; other BaseViewModel types in
            // dataList are dropped.
            items(model.dataList.filterIsInstance<XinHuNanHaoAccountViewModel>(), key = { it.account.id ?: "" }) { item ->
                val focused = item.focused
                AccountItem(item.account) {
                    Text(text = if (focused.value) "已关注" else "关注", fontSize = 13.sp,
                        color = if (focused.value) Color(0xFF9EA4A9) else Color(0xFFD32F2F),
                        modifier = Modifier
                            .clickable { XinHuNanHaoFocusListModel.changeFocus(model.viewModelScope, item.account.id ?: "", focused) }
                            .padding(8.dp))
                }
            }
        }
    }
}
