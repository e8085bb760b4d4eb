/*
 * Provides IXinHuNanHaoService through @AutoService, which registers the class for
 * java.util.ServiceLoader lookup. Screen actions use ForegroundManager's current activity. Opening
 * a web page or the follow list falls back to the application when no activity is in front, while
 * a share request is dropped. apiFocus maps a follow request onto changeFocus and always returns a
 * VocBaseResponse, building one with a network-error message when the call does not succeed.
 */
package cn.com.elrotor.mobile.xhnnews.xinhunanhao

import android.content.Intent
import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.composebase.foreground.ForegroundManager
import cn.com.elrotor.composebase.network.beans.VocBaseResponse
import cn.com.elrotor.composebase.network.kotlincoroutine.networkresponse.NetworkResponse
import cn.com.elrotor.mobile.common.services.IXinHuNanHaoService
import cn.com.elrotor.mobile.common.services.SPIInstance
import cn.com.elrotor.mobile.network.xhn.XhnRmtApi
import cn.com.elrotor.mobile.xhnnews.xinhunanhao.api.XinHuNanHaoApiInterface
import cn.com.elrotor.mobile.xhnnews.xinhunanhao.focus.selectfocus.XinHuNanHaoFocusListModel
import cn.com.elrotor.mobile.xhnnews.xinhunanhao.focus.list.XinHuNanHaoFocusListActivity
import com.google.auto.service.AutoService

/**
 * 新湖南号服务：关注 / 取消关注、打开关注列表、网页与分享
 */
@AutoService(IXinHuNanHaoService::class)
class XinHuNanHaoService : IXinHuNanHaoService {
    override fun onInit() {
    }

    override fun openWebView(url: String) {
        SPIInstance.webService.openUrl(ForegroundManager.getCurrentActivity() ?: ComposeBaseApplication.instance, url)
    }

    override fun shareContent(title: String, content: String, id: String) {
        // 分享面板需要界面所在的 Activity
        val activity = ForegroundManager.getCurrentActivity() ?: return
        SPIInstance.shareService.share(activity, id, title, content)
    }

    /** status 1 关注，其余取消关注；未登录时服务器答“请先登录” */
    override suspend fun apiFocus(businessId: String, voctype: String, status: Int?): VocBaseResponse {
        val response = XhnRmtApi.getService(XinHuNanHaoApiInterface::class.java)
            .changeFocus(businessId, XinHuNanHaoFocusListModel.token(), if (status == 1) 1 else 0)
        // A server reply is returned as is, including one whose stateCode reports a failure. Only
        // a non-Success NetworkResponse gets the built response, with just message set.
        return if (response is NetworkResponse.Success) response.body
        else VocBaseResponse().apply { message = "网络异常，请稍后重试" }
    }

    override fun startXinHuNanHaoFocusListActivity(businessId: String?, type: String?, focusCount: String?) {
        val context = ForegroundManager.getCurrentActivity() ?: ComposeBaseApplication.instance!!
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the fallback context is the
        // application rather than an Activity.
        context.startActivity(Intent(context, XinHuNanHaoFocusListActivity::class.java)
            .putExtra("businessId", businessId).putExtra("type", type).putExtra("focusCount", focusCount)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** 关注状态每次都从服务器取，没有本地缓存可清 */
    override fun clearFocusCache() {
    }
}
