/*
 * Fetches the account list for one category and hands it to the listener as
 * XinHuNanHaoAccountViewModel items. When focusedFirst is set, followed accounts come first. The
 * companion's changeFocus toggles one account from a list row. It requires a login, sends the
 * opposite of the row's current state, and writes the new value into that row's MutableState only
 * when the server accepts the change.
 */
package cn.com.elrotor.mobile.xhnnews.xinhunanhao.focus.selectfocus

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.composebase.mvvm.model.IBaseModelListener
import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel
import cn.com.elrotor.composebase.network.kotlincoroutine.networkresponse.NetworkResponse
import cn.com.elrotor.mobile.base.widget.MyToast
import cn.com.elrotor.mobile.common.customview.BaseViewModel
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.common.services.SPIInstance
import cn.com.elrotor.mobile.network.xhn.XhnRmtApi
import cn.com.elrotor.mobile.xhnnews.xinhunanhao.api.XinHuNanHaoApiInterface
import cn.com.elrotor.mobile.xhnnews.xinhunanhao.bean.XinHuNanHaoAccount
import cn.com.elrotor.mobile.xhnnews.xinhunanhao.bean.XinHuNanHaoAccountListBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 新湖南号账号列表（关注列表 / 选择关注）：每个账号（XinHuNanHaoAccountViewModel）可关注 / 取消关注；
 * focusedFirst 时已关注的排在前面。type 为账号类别（"0" 全部）。
 */
class XinHuNanHaoFocusListModel(
    listener: IBaseModelListener<List<BaseViewModel>>,
    scope: CoroutineScope? = null,
    val focusedFirst: Boolean = false,
    val type: String = "0",
) : MvvmBaseModel<XinHuNanHaoAccountListBean, List<BaseViewModel>>(listener = listener, useCache = false, coroutineScope = scope) {

    override suspend fun load() {
        // Only a Success with stateCode 1 counts as loaded. A Success with any other code fails
        // with the server's message, and any other response fails with null.
        when (val response = XhnRmtApi.getService(XinHuNanHaoApiInterface::class.java).getAccountList(token(), type)) {
            is NetworkResponse.Success ->
                if (response.body.stateCode == 1) onSuccess(response.body, false) else loadFail(response.body.message)
            else -> loadFail(null)
        }
    }

    override fun onSuccess(t: XinHuNanHaoAccountListBean, isFromCache: Boolean) {
        // sortedByDescending is stable. So isFocus values 0,1,0,1 come out as the two 1s and then
        // the two 0s, each pair in its original order. A null data list gives an empty result.
        val accounts = t.data.orEmpty().let { list -> if (focusedFirst) list.sortedByDescending { it.isFocus } else list }
        notifyResultToListener(t, accounts.map { XinHuNanHaoAccountViewModel(it) }, isFromCache)
    }

    companion object {
        /**
         * Gives an empty string when no token is stored, so the requests are still sent.
         */
        fun token() = SharedPreferencesTools.getUserInfo("oauth_token") ?: ""

        /** 未登录先去登录；成功后 focused 取新状态 */
        fun changeFocus(scope: CoroutineScope, accountId: String, focused: MutableState<Boolean>) {
            if (!SharedPreferencesTools.isLogin()) {
                MyToast.show("您还未登录,请先登录")
                SPIInstance.loginService.startLogin(ComposeBaseApplication.instance)
                return
            }
            // The target is taken before the request starts; focused itself changes only once the
            // reply arrives.
            val target = !focused.value
            scope.launch {
                val response = XhnRmtApi.getService(XinHuNanHaoApiInterface::class.java)
                    .changeFocus(accountId, token(), if (target) 1 else 0)
                if (response is NetworkResponse.Success && response.body.stateCode == 1) focused.value = target
                // The server's message is shown for any Success, whether or not it was accepted;
                // other responses show nothing.
                if (response is NetworkResponse.Success) MyToast.show(response.body.message)
            }
        }
    }
}

/** 账号列表的一项 */
class XinHuNanHaoAccountViewModel(val account: XinHuNanHaoAccount) : BaseViewModel() {
    /**
     * Seeded from isFocus == 1, so any other value shows as not followed. changeFocus later writes
     * to this same state.
     */
    val focused: MutableState<Boolean> = mutableStateOf(account.isFocus == 1)
}
