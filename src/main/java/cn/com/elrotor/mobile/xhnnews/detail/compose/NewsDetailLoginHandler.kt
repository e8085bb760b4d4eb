/*
 * Calls the view model's onLoggedIn only when a login event reports isLogin. Events with isLogin
 * false are ignored.
 */
package cn.com.elrotor.mobile.xhnnews.detail.compose

import cn.com.elrotor.mobile.common.rxbusevent.LoginEvent

/**
 * 登录事件处理，只负责路由到 ViewModel。
 */
class NewsDetailLoginHandler(
    private val viewModel: NewsDetailComposeViewModel
) : (LoginEvent) -> Unit {
    override fun invoke(event: LoginEvent) {
        if (event.isLogin) {
            viewModel.onLoggedIn()
        }
    }
}
