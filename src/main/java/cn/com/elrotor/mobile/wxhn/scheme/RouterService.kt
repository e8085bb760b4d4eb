package cn.com.elrotor.mobile.wxhn.scheme

import android.content.Context
import android.net.Uri

import cn.com.elrotor.mobile.common.services.IRouterService
import cn.com.elrotor.mobile.common.webview.SchemeUtil
import cn.com.elrotor.mobile.common.webview.WebPageActivity

import com.google.auto.service.AutoService

/**
 * Links opened inside the app: scheme links go to the registered scheme handlers, the same as
 * links from outside (SchemeActivity); web addresses open in the web page screen.
 */
@AutoService(IRouterService::class)
class RouterService : IRouterService {
    override fun openUrl(context: Context, url: String) {
        SchemeUtil.openScheme(context, Uri.parse(url))
    }

    override fun openUrl(context: Context, url: String, title: String?, absContent: String?, pic: String?) {
        if (SchemeUtil.isCustomScheme(url)) {
            SchemeUtil.openScheme(context, Uri.parse(url))
        } else {
            WebPageActivity.start(context, url, title, absContent, pic)
        }
    }
}
