/*
 * Claims scheme links whose host is jumpTab and posts them as a SchemeEvent on RxBus; another host
 * returns false so other handlers can try.
 */
package cn.com.elrotor.mobile.wxhn.scheme

import android.content.Context
import android.net.Uri
import cn.com.elrotor.composebase.autoservice.handlers.ISchemeHandler
import cn.com.elrotor.composebase.rxbus.RxBus
import com.google.auto.service.AutoService

/**
 * xhnscheme://jumpTab?id=底部导航栏项&page=该项内的页码：交给启动页（主页面所在的 Activity）切换底部导航栏
 */
@AutoService(ISchemeHandler::class)
class JumpTabSchemeHandler : ISchemeHandler {
    override fun handle(context: Context, url: String): Boolean {
        // Only the host is compared; scheme and query are not checked here.
        if (Uri.parse(url).host != HOST) return false
        RxBus.getDefault().post(SchemeEvent(url))
        return true
    }

    companion object {
        const val HOST = "jumpTab"
    }
}
