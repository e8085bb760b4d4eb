/*
 * Sends a like for a news id through the XhnRmtApi service and reports the server's response to
 * the listener passed in at construction.
 */
package com.evnedor.wxhn.newslist.home.views.video.zan

import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.composebase.mvvm.model.IBaseModelListener
import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel
import cn.com.elrotor.composebase.network.beans.VocBaseResponse
import cn.com.elrotor.composebase.network.kotlincoroutine.networkresponse.NetworkResponse
import cn.com.elrotor.mobile.network.xhn.XhnRmtApi
import com.evnedor.wxhn.newslist.home.api.xhnrmt.NewsListModuleXhnRmtApiInterface

/** Likes a news item of a list (postZan); the server's answer goes to the listener. */
class VideoZanModel(iBaseModelListener: IBaseModelListener<VocBaseResponse>) :
    MvvmBaseModel<VocBaseResponse, VocBaseResponse>(false, null, null, listener = iBaseModelListener) {

    private var newsId: String? = null

    /**
     * newsId is stored before refresh because load reads the field, not an argument.
     */
    fun postZan(newsId: String?) {
        this.newsId = newsId
        refresh()
    }

    override suspend fun load() {
        // Any result other than Success, an error included, goes to loadFail with null, so the
        // cause is not passed on. The !! throws if the application instance is null.
        when (val result = XhnRmtApi.getService(NewsListModuleXhnRmtApiInterface::class.java)
            .postZan(newsId, ComposeBaseApplication.instance!!.channelId)) {
            is NetworkResponse.Success -> onSuccess(result.body, false)
            else -> loadFail(null)
        }
    }

    override fun onSuccess(t: VocBaseResponse, isFromCache: Boolean) {
        // The same response is passed as both the raw and the converted result.
        notifyResultToListener(t, t, isFromCache)
    }
}
