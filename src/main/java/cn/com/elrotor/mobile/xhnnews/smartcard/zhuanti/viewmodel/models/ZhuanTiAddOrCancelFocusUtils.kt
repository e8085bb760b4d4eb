/*
 * Follows, unfollows and checks a topic over RxJava calls, writing the result into a
 * MutableState<Boolean> that the caller owns and the UI reads. addFocus and cancelFocus check
 * login first and only then send the request. resultObserver sets the state to the requested value
 * on stateCode 1 and to the opposite otherwise, with a toast whenever the request does not
 * succeed. changeFocus only reads the state from the server and passes the response on to the
 * caller's observer.
 */
package cn.com.elrotor.mobile.xhnnews.smartcard.zhuanti.viewmodel.models

import androidx.compose.runtime.MutableState
import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.composebase.mvvm.model.MvvmNetworkObserver
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable
import cn.com.elrotor.composebase.network.beans.VocBaseResponse
import cn.com.elrotor.mobile.base.widget.MyToast
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.common.services.SPIInstance
import cn.com.elrotor.mobile.network.observerv2.BaseObserver
import cn.com.elrotor.mobile.network.xhn.XhnRmtApi
import cn.com.elrotor.mobile.xhnnews.smartcard.zhuanti.api.ZhuanTiFocusApiInterface
import cn.com.elrotor.mobile.xhnnews.smartcard.zhuanti.bean.ZhuanTiFocusBean

/**
 * 专题的关注、取消关注与关注状态。isFocused 随结果更新：请求失败时退回原来的状态。
 */
object ZhuanTiAddOrCancelFocusUtils {
    private fun api() = XhnRmtApi.getApiForRxJava(ZhuanTiFocusApiInterface::class.java)

    /**
     * Read on every call, so a login made since the last call is used. A missing token is sent as
     * an empty string.
     */
    private fun token() = SharedPreferencesTools.getUserInfo("oauth_token") ?: ""

    fun addFocus(id: String, isFocused: MutableState<Boolean>) {
        // The second argument is the state to restore. A logged-out follow attempt leaves the
        // label showing not followed.
        if (!loggedIn(isFocused, false)) return
        api().addFocus(id, token()).subscribe(BaseObserver(null, resultObserver(isFocused, true)))
    }

    fun cancelFocus(id: String, isFocused: MutableState<Boolean>) {
        // A logged-out unfollow attempt restores the followed state.
        if (!loggedIn(isFocused, true)) return
        api().cancelFocus(id, token()).subscribe(BaseObserver(null, resultObserver(isFocused, false)))
    }

    /** 查询关注状态：isFocused 置为查到的状态，结果再交给 callback */
    fun changeFocus(id: String, isFocused: MutableState<Boolean>, callback: MvvmNetworkObserver<VocBaseResponse>) {
        // Logged out counts as not followed, and callback is never called in that case.
        if (!SharedPreferencesTools.isLogin()) {
            isFocused.value = false
            return
        }
        api().checkFocus(id, token()).subscribe(BaseObserver(null, object : MvvmNetworkObserver<ZhuanTiFocusBean> {
            override fun onSuccess(t: ZhuanTiFocusBean, isFromCache: Boolean) {
                // Only stateCode 1 changes the state. The callback still gets every successful
                // response, whatever its stateCode.
                if (t.stateCode == 1) {
                    isFocused.value = t.data?.status == "1"
                }
                callback.onSuccess(t, isFromCache)
            }

            override fun onFailure(e: ResponseThrowable) {
                callback.onFailure(e)
            }
        }))
    }

    /** 未登录时去登录，isFocused 退回 before */
    private fun loggedIn(isFocused: MutableState<Boolean>, before: Boolean): Boolean {
        // Returns false after restoring the state, showing a toast and starting login, so the
        // caller sends no request.
        if (SharedPreferencesTools.isLogin()) return true
        isFocused.value = before
        MyToast.show("您还未登录,请先登录")
        SPIInstance.loginService.startLogin(ComposeBaseApplication.instance)
        return false
    }

    /**
     * target is the state being asked for. addFocus passes true, so stateCode 1 gives true, while
     * any other code or a failed call gives false.
     */
    private fun resultObserver(isFocused: MutableState<Boolean>, target: Boolean) =
        object : MvvmNetworkObserver<VocBaseResponse> {
            override fun onSuccess(t: VocBaseResponse, isFromCache: Boolean) {
                isFocused.value = if (t.stateCode == 1) target else !target
                if (t.stateCode != 1) MyToast.show(t.message)
            }

            override fun onFailure(e: ResponseThrowable) {
                isFocused.value = !target
                MyToast.show(e.message)
            }
        }
}
