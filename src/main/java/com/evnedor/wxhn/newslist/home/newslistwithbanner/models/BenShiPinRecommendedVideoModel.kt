package com.evnedor.wxhn.newslist.home.newslistwithbanner.models

import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.composebase.mvvm.model.IBaseModelListener
import cn.com.elrotor.mobile.common.customview.BaseViewModel
import cn.com.elrotor.mobile.network.observerv2.BaseObserver
import cn.com.elrotor.mobile.network.xhncloud.ApixhncloudApi
import com.evnedor.wxhn.newslist.home.api.QxrmtApiInterface

/**
 * The video build's recommended videos of the column [id] (or of [classIds]), page by page
 * (news/getBenShiPinNewsList, sent with [count] as its source), read as NewsListModel reads a
 * channel's list.
 */
class BenShiPinRecommendedVideoModel(
    listener: IBaseModelListener<List<BaseViewModel>>,
    private val classIds: String?,
    private val id: String?,
    private val count: String?,
) : NewsListModel(listener, classIds, id, count) {

    override suspend fun load() {
        ApixhncloudApi.createService(QxrmtApiInterface::class.java)
            .getBenShiPinNewsList(
                ComposeBaseApplication.instance!!.channelId,
                if (classIds.isNullOrEmpty()) null else classIds,
                if (classIds.isNullOrEmpty()) id else null,
                pageNumber.toString(),
                if (lastTime.isEmpty() || isFirstPage()) null else lastTime,
                count ?: ""
            ).subscribe(BaseObserver(this, this))
    }
}
