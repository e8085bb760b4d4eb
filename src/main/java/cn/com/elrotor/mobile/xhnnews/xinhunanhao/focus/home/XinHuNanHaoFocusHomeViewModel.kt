/*
 * Loads the accounts the current token follows and exposes them as model plus a ViewStatus.
 * Nothing loads until refresh is called; XinHuNanHaoFocusHomeActivity calls it from onResume and
 * on tab clicks.
 */
package cn.com.elrotor.mobile.xhnnews.xinhunanhao.focus.home

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.com.elrotor.composebase.mvvm.composablemodel.ViewStatus
import cn.com.elrotor.composebase.network.kotlincoroutine.networkresponse.NetworkResponse
import cn.com.elrotor.mobile.network.xhn.XhnRmtApi
import cn.com.elrotor.mobile.xhnnews.xinhunanhao.api.XinHuNanHaoApiInterface
import cn.com.elrotor.mobile.xhnnews.xinhunanhao.bean.XinHuNanHaoAccountListBean
import cn.com.elrotor.mobile.xhnnews.xinhunanhao.focus.selectfocus.XinHuNanHaoFocusListModel
import kotlinx.coroutines.launch

/** 湖南号主页「我关注的」栏：我关注的账号（model.data），未登录时为空 */
class XinHuNanHaoFocusHomeViewModel : ViewModel() {
    /** 最近一次取到的关注列表 */
    @JvmField
    var model = XinHuNanHaoAccountListBean()

    @JvmField
    val state: MutableState<ViewStatus> = mutableStateOf(ViewStatus.LOADING)

    fun refresh() {
        viewModelScope.launch {
            val response = XhnRmtApi.getService(XinHuNanHaoApiInterface::class.java).getMyFocusList(XinHuNanHaoFocusListModel.token())
            if (response is NetworkResponse.Success && response.body.stateCode == 1) {
                // The bean is replaced only on success. On failure model keeps the earlier list
                // while state turns REFRESH_ERROR.
                model = response.body
                // Null or empty data gives EMPTY; anything else gives SHOW_CONTENT.
                state.value = if (model.data.isNullOrEmpty()) ViewStatus.EMPTY else ViewStatus.SHOW_CONTENT
            } else {
                state.value = ViewStatus.REFRESH_ERROR
            }
        }
    }
}
