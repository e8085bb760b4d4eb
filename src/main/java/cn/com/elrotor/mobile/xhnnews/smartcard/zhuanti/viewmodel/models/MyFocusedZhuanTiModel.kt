/*
 * Loads topic lists and draws them with Compose. MyFocusedZhuanTiModel fetches either the followed
 * topics or all topics, depending on mine, and hands its listener a list of
 * ZhuanTiFocusItemViewModel rows. ZhuanTiFocusListComposable reads the page view model's viewState
 * and dataList and casts its model back to MyFocusedZhuanTiModel. Each row holds its own focused
 * state, so a tap on the follow label updates just that row through ZhuanTiAddOrCancelFocusUtils
 * without reloading the list.
 */
package cn.com.elrotor.mobile.xhnnews.smartcard.zhuanti.viewmodel.models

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
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.com.elrotor.composebase.mvvm.composablemodel.ViewStatus
import cn.com.elrotor.composebase.mvvm.model.IBaseModelListener
import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel
import cn.com.elrotor.composebase.network.kotlincoroutine.networkresponse.NetworkResponse
import cn.com.elrotor.mobile.common.customview.BaseViewModel
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.common.services.SPIInstance
import cn.com.elrotor.mobile.network.xhn.XhnRmtApi
import cn.com.elrotor.mobile.xhnnews.smartcard.zhuanti.api.ZhuanTiListApiInterface
import cn.com.elrotor.mobile.xhnnews.smartcard.zhuanti.bean.ZhuanTiListBean
import cn.com.elrotor.mobile.xhnnews.smartcard.zhuanti.viewmodel.pageviewmodel.MyFocusedZhuanTiPageViewModel

/**
 * 专题列表：mine 为 true 时是我关注的专题（未登录时为空，不去问服务器），否则是全部专题。
 * 每项（ZhuanTiFocusItemViewModel）带关注状态，可关注 / 取消关注。
 */
class MyFocusedZhuanTiModel(listener: IBaseModelListener<List<BaseViewModel>>) :
    MvvmBaseModel<ZhuanTiListBean, List<BaseViewModel>>(listener = listener, useCache = false) {
    /**
     * Picks both the endpoint and the empty-list message. Set it before load runs, because load
     * reads it on every call.
     */
    var mine = true

    /**
     * When mine is true and nobody is logged in, no request is sent. Otherwise a Success with
     * stateCode 1 is delivered. Any other stateCode fails with the server's message, and a
     * non-Success response fails with a null message.
     */
    override suspend fun load() {
        if (mine && !SharedPreferencesTools.isLogin()) {
            // A fresh bean has null data, so the listener receives an empty list.
            onSuccess(ZhuanTiListBean(), false)
            return
        }
        val api = XhnRmtApi.getService(ZhuanTiListApiInterface::class.java)
        // A missing token is sent as an empty string rather than skipping the request.
        val token = SharedPreferencesTools.getUserInfo("oauth_token") ?: ""
        when (val response = if (mine) api.getMyFocusList(token) else api.getZhuantiList(token)) {
            is NetworkResponse.Success ->
                if (response.body.stateCode == 1) onSuccess(response.body, false) else loadFail(response.body.message)
            else -> loadFail(null)
        }
    }

    /**
     * Null data maps to an empty list. Three items give three rows in server order, and the raw
     * bean is passed along with them.
     */
    override fun onSuccess(t: ZhuanTiListBean, isFromCache: Boolean) {
        notifyResultToListener(t, t.data.orEmpty().map { ZhuanTiFocusItemViewModel(it) }, isFromCache)
    }
}

/** 专题列表的一项 */
class ZhuanTiFocusItemViewModel(val topic: ZhuanTiListBean.ZhuanTiItem) : BaseViewModel() {
    /**
     * Set once from isFocus. After that only follow and unfollow results change it; this code
     * never writes back to topic.isFocus.
     */
    val focused: MutableState<Boolean> = mutableStateOf(topic.isFocus == 1)
}

@Composable
fun ZhuanTiFocusListComposable(viewModel: MyFocusedZhuanTiPageViewModel) {
    // EMPTY and REFRESH_ERROR show a message. Every other status, loading included, draws the list
    // from dataList, which may be empty.
    when (viewModel.viewState.value) {
        // The cast assumes the page view model's model is a MyFocusedZhuanTiModel. The message
        // differs between the followed list and all topics.
        ViewStatus.EMPTY -> ListMessage(if ((viewModel.model as MyFocusedZhuanTiModel).mine) "还没有关注的专题" else "暂无专题")
        // Tapping the error message triggers a refresh, which is the retry.
        ViewStatus.REFRESH_ERROR -> ListMessage("加载失败，点击重试", Modifier.clickable { viewModel.refresh() })
        else -> LazyColumn {
            // filterIsInstance drops any entry that is not a topic row. A null id becomes the key
            // "". LazyColumn rejects duplicate keys, so ids must be unique.
            items(viewModel.dataList.filterIsInstance<ZhuanTiFocusItemViewModel>(), key = { it.topic.id ?: "" }) { ZhuanTiItem(it.topic, it.focused) }
        }
    }
}

@Composable
private fun ZhuanTiItem(topic: ZhuanTiListBean.ZhuanTiItem, focused: MutableState<Boolean>) {
    // Tapping the row opens the topic with its id, title and picture; the other arguments are
    // fixed defaults.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                // 与 IntentUtil 打开专题的方式相同
                SPIInstance.newsService.openZhuanti(topic.id, topic.title, topic.pic, 0L, "", "", 0, "")
            }
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(text = topic.title ?: "", fontSize = 15.sp, color = Color(0xFF131516))
            Text(text = topic.summary ?: "", fontSize = 12.sp, color = Color(0xFF9EA4A9), modifier = Modifier.padding(top = 4.dp))
        }
        // Shows a grey "已关注" when followed and a red "关注" otherwise. This label has its own
        // clickable inside the row's, so a tap on it toggles focus instead of opening the topic.
        Text(
            text = if (focused.value) "已关注" else "关注",
            fontSize = 13.sp,
            color = if (focused.value) Color(0xFF9EA4A9) else Color(0xFFD32F2F),
            modifier = Modifier
                .clickable {
                    // A topic without an id cannot be followed, so the tap does nothing.
                    val id = topic.id ?: return@clickable
                    // The current value decides between follow and unfollow. The utility writes
                    // the result into focused, and the label recomposes.
                    if (focused.value) ZhuanTiAddOrCancelFocusUtils.cancelFocus(id, focused)
                    else ZhuanTiAddOrCancelFocusUtils.addFocus(id, focused)
                }
                .padding(start = 12.dp, top = 6.dp, bottom = 6.dp)
        )
    }
    // A divider follows every row, the last one included.
    HorizontalDivider(color = Color(0xFFEDEDED))
}

/**
 * The caller's modifier comes before the padding, so a clickable passed in also covers the padded
 * area.
 */
@Composable
internal fun ListMessage(text: String, modifier: Modifier = Modifier) {
    Text(text = text, fontSize = 14.sp, color = Color(0xFF999999), modifier = modifier.padding(24.dp))
}
