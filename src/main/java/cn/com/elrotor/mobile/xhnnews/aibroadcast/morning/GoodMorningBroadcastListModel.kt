package cn.com.elrotor.mobile.xhnnews.aibroadcast.morning

import cn.com.elrotor.composebase.mvvm.model.IBaseModelListener
import cn.com.elrotor.mobile.common.customview.BaseViewModel
import cn.com.elrotor.mobile.xhnnews.aibroadcast.AiBroadcastListModel

/** 早安播报的 Model；mode 为页面的播放方式（play：1 时载入后即播放） */
class GoodMorningBroadcastListModel(mode: Int, listener: IBaseModelListener<@JvmSuppressWildcards List<BaseViewModel>>) :
    AiBroadcastListModel("morning", mode == 1, listener)
