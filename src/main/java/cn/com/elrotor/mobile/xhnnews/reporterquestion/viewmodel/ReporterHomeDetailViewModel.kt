/*
 * Loads one reporter's home page and tracks whether the current user follows them. load stores the
 * id that toggleFocus later sends, so load must run first. status starts at LOADING and moves to
 * SHOW_CONTENT or REFRESH_ERROR once the single request completes.
 */
package cn.com.elrotor.mobile.xhnnews.reporterquestion.viewmodel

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
import cn.com.elrotor.mobile.xhnnews.reporterquestion.api.ReporterQuestionApiInterface
import cn.com.elrotor.mobile.xhnnews.reporterquestion.bean.ReporterBean
import kotlinx.coroutines.launch

/**
 * 记者主页的数据：记者信息、TA 回答过的问题、当前用户是否关注
 */
class ReporterHomeDetailViewModel : ViewModel() {
    var reporterId = ""
    val status = mutableStateOf(ViewStatus.LOADING)
    val reporter = mutableStateOf<ReporterBean?>(null)
    val focused = mutableStateOf(false)

    private fun api() = XhnRmtApi.getService(ReporterQuestionApiInterface::class.java)

    /**
     * Empty when no token is stored, and the request is still made with it.
     */
    private fun token() = SharedPreferencesTools.getUserInfo("oauth_token") ?: ""

    fun load(id: String) {
        reporterId = id
        viewModelScope.launch {
            val response = api().getReporterHome(id, token())
            if (response is NetworkResponse.Success && response.body.stateCode == 1) {
                reporter.value = response.body.data
                // Only an isFocus of exactly 1 counts as followed. Null data gives false.
                focused.value = response.body.data?.isFocus == 1
                status.value = ViewStatus.SHOW_CONTENT
            } else {
                // Covers every non-Success response and any stateCode other than 1.
                status.value = ViewStatus.REFRESH_ERROR
            }
        }
    }

    /** 未登录先去登录；失败时状态不变并提示 */
    fun toggleFocus() {
        // A user who is not logged in is sent to login, and no request is made.
        if (!SharedPreferencesTools.isLogin()) {
            SPIInstance.loginService.startLogin(ComposeBaseApplication.instance)
            return
        }
        // The target is fixed before the request, and focused changes only after the server
        // confirms it. For example, with focused false the request sends 1, and focused becomes
        // true only on stateCode 1.
        val target = !focused.value
        viewModelScope.launch {
            val response = api().changeFocus(reporterId, token(), if (target) 1 else 0)
            if (response is NetworkResponse.Success && response.body.stateCode == 1) {
                focused.value = target
            }
            // The server message appears for every Success, failed or not. Other responses show
            // nothing.
            if (response is NetworkResponse.Success) MyToast.show(response.body.message)
        }
    }
}
