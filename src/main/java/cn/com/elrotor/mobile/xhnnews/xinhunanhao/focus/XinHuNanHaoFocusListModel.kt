package cn.com.elrotor.mobile.xhnnews.xinhunanhao.focus

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.composebase.mvvm.composablemodel.ViewStatus
import cn.com.elrotor.composebase.network.kotlincoroutine.networkresponse.NetworkResponse
import cn.com.elrotor.mobile.base.widget.MyToast
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.common.services.SPIInstance
import cn.com.elrotor.mobile.network.xhn.XhnRmtApi
import cn.com.elrotor.mobile.xhnnews.xinhunanhao.api.XinHuNanHaoApiInterface
import cn.com.elrotor.mobile.xhnnews.xinhunanhao.bean.XinHuNanHaoAccount
import kotlinx.coroutines.launch

/**
 * 新湖南号账号列表：已关注的排在前面，每个账号可关注 / 取消关注
 */
class XinHuNanHaoFocusListModel : ViewModel() {
    val status = mutableStateOf(ViewStatus.LOADING)
    val accounts = mutableStateListOf<Pair<XinHuNanHaoAccount, MutableState<Boolean>>>()

    fun refresh() {
        viewModelScope.launch {
            val response = XhnRmtApi.getService(XinHuNanHaoApiInterface::class.java).getAccountList(token())
            if (response is NetworkResponse.Success && response.body.stateCode == 1) {
                accounts.clear()
                response.body.data.orEmpty().sortedByDescending { it.isFocus }
                    .forEach { accounts.add(it to mutableStateOf(it.isFocus == 1)) }
                status.value = if (accounts.isEmpty()) ViewStatus.EMPTY else ViewStatus.SHOW_CONTENT
            } else {
                status.value = ViewStatus.REFRESH_ERROR
            }
        }
    }

    fun toggleFocus(accountId: String, focused: MutableState<Boolean>) {
        changeFocus(viewModelScope, accountId, focused)
    }

    companion object {
        fun token() = SharedPreferencesTools.getUserInfo("oauth_token") ?: ""

        /** 未登录先去登录；成功后 focused 取新状态 */
        fun changeFocus(scope: kotlinx.coroutines.CoroutineScope, accountId: String, focused: MutableState<Boolean>) {
            if (!SharedPreferencesTools.isLogin()) {
                MyToast.show("您还未登录,请先登录")
                SPIInstance.loginService.startLogin(ComposeBaseApplication.instance)
                return
            }
            val target = !focused.value
            scope.launch {
                val response = XhnRmtApi.getService(XinHuNanHaoApiInterface::class.java)
                    .changeFocus(accountId, token(), if (target) 1 else 0)
                if (response is NetworkResponse.Success && response.body.stateCode == 1) focused.value = target
                if (response is NetworkResponse.Success) MyToast.show(response.body.message)
            }
        }
    }
}
