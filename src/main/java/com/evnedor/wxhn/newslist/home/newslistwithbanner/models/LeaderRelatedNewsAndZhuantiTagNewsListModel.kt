package com.evnedor.wxhn.newslist.home.newslistwithbanner.models

import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.composebase.mvvm.model.IBaseModelListener
import cn.com.elrotor.mobile.common.customview.BaseViewModel
import cn.com.elrotor.mobile.network.observerv2.BaseObserver
import cn.com.elrotor.mobile.network.xhncloud.ApixhncloudApi
import com.evnedor.wxhn.newslist.home.api.QxrmtApiInterface

/**
 * The news of a topic's tag (专题栏目) or a leader's related news, page by page: the list of [id]
 * (news/getTagNewsList), read as NewsListModel reads a channel's list.
 */
open class LeaderRelatedNewsAndZhuantiTagNewsListModel(
    listener: IBaseModelListener<List<BaseViewModel>>,
    private val id: String?,
    private val from: String?,
) : NewsListModel(listener, null, id, from) {

    override suspend fun load() {
        ApixhncloudApi.createService(QxrmtApiInterface::class.java)
            .getTagNewsList(ComposeBaseApplication.instance!!.channelId, id, pageNumber.toString(), from ?: "")
            .subscribe(BaseObserver(this, this))
    }
}
