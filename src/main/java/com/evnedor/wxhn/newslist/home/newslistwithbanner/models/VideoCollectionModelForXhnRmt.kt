/*
 * Loads one page of a video collection by calling getCollectionVideoList with the collection id,
 * the current video's id and pageNumber. A success goes through onSuccess; an API error or any
 * other outcome goes through loadFail. onSuccess accepts only stateCode 1 and passes the page's
 * data list on, empty if it is absent.
 */
package com.evnedor.wxhn.newslist.home.newslistwithbanner.models

import cn.com.elrotor.composebase.mvvm.model.IBaseModelListener
import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable
import cn.com.elrotor.composebase.network.kotlincoroutine.networkresponse.NetworkResponse
import cn.com.elrotor.mobile.common.api.zimeitihao.XhnRmtCollectionVideoData
import cn.com.elrotor.mobile.common.api.zimeitihao.ZimeitiHaoInterfaceInstance

/**
 * The XhnRmt build's videos of the collection [id], page by page (page from 0); with no [id], those
 * of the collection the video [currentNewsId] belongs to (zimeitihao/getCollectionVideoList).
 */
class VideoCollectionModelForXhnRmt(
    listener: IBaseModelListener<List<XhnRmtCollectionVideoData>>,
    private val currentNewsId: String?,
    private val id: String?,
) : MvvmBaseModel<XhnRmtCollectionVideoData.ListBean, List<XhnRmtCollectionVideoData>>(true, null, null, listener = listener, useCache = false) {

    override suspend fun load() {
        // An ApiError passes its body to loadFail; every other non-success outcome gives loadFail
        // no message.
        when (val response = ZimeitiHaoInterfaceInstance.getInterface().getCollectionVideoList(id, currentNewsId, pageNumber)) {
            is NetworkResponse.Success -> onSuccess(response.body, false)
            is NetworkResponse.ApiError -> loadFail(response.body)
            else -> loadFail(null)
        }
    }

    override fun onSuccess(t: XhnRmtCollectionVideoData.ListBean, isFromCache: Boolean) {
        // Any stateCode other than 1, such as 0, counts as a failure with the server's message,
        // even though the request itself succeeded.
        if (t.stateCode != 1) {
            loadFail(t.message)
            return
        }
        // A null data list becomes an empty one, so the listener always gets a list.
        notifyResultToListener(t, t.data.orEmpty(), isFromCache)
    }

    override fun onFailure(e: ResponseThrowable) {
        loadFail(e.message)
    }
}
