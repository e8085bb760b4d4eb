package cn.com.elrotor.mobile.wxhn.scheme

import android.content.Context

import cn.com.elrotor.composebase.autoservice.handlers.SchemeHandlerInstance
import cn.com.elrotor.mobile.common.services.IRouterService

import com.google.auto.service.AutoService

/**
 * Links opened inside the app go to the registered scheme handlers, the same as links from
 * outside (SchemeActivity).
 */
@AutoService(IRouterService::class)
class RouterService : IRouterService {
    override fun openUrl(context: Context, url: String) {
        SchemeHandlerInstance.handle(context, url)
    }
}
