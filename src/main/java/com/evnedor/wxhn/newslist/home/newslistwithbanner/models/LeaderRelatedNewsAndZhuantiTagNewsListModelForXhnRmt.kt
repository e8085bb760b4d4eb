package com.evnedor.wxhn.newslist.home.newslistwithbanner.models

import cn.com.elrotor.composebase.mvvm.model.IBaseModelListener
import cn.com.elrotor.mobile.common.customview.BaseViewModel

/**
 * The XhnRmt build's list of a topic's tag ([isLeader] false) or of a leader's related news
 * ([isLeader] true), sent as its source (from).
 */
class LeaderRelatedNewsAndZhuantiTagNewsListModelForXhnRmt(
    listener: IBaseModelListener<List<BaseViewModel>>,
    id: String?,
    isLeader: Boolean,
) : LeaderRelatedNewsAndZhuantiTagNewsListModel(listener, id, if (isLeader) "leader" else "zhuanti")
