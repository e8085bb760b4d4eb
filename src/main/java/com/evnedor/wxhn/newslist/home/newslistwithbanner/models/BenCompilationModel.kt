package com.evnedor.wxhn.newslist.home.newslistwithbanner.models

import cn.com.elrotor.composebase.mvvm.model.IBaseModelListener
import cn.com.elrotor.mobile.common.customview.BaseViewModel

/**
 * The videos of the topic [id] that the compilation page plays, page by page: the topic's tag news
 * (news/getTagNewsList), as LeaderRelatedNewsAndZhuantiTagNewsListModel reads them.
 */
class BenCompilationModel(
    listener: IBaseModelListener<List<BaseViewModel>>,
    id: String?,
) : LeaderRelatedNewsAndZhuantiTagNewsListModel(listener, id, "zhuanti")
