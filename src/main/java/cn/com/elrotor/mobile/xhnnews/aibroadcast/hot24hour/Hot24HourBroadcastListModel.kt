package cn.com.elrotor.mobile.xhnnews.aibroadcast.hot24hour

import cn.com.elrotor.composebase.mvvm.model.IBaseModelListener
import cn.com.elrotor.mobile.common.customview.BaseViewModel
import cn.com.elrotor.mobile.xhnnews.aibroadcast.AiBroadcastListModel

/** 24小时热点播报的 Model */
class Hot24HourBroadcastListModel(listener: IBaseModelListener<@JvmSuppressWildcards List<BaseViewModel>>) :
    AiBroadcastListModel("hot24", false, listener)
