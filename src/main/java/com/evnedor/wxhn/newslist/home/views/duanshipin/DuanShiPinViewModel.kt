/*
 * Holds a short-video group for the news lists: an optional title and its DuanShiPinData items,
 * which are empty until set.
 */
package com.evnedor.wxhn.newslist.home.views.duanshipin

import cn.com.elrotor.mobile.common.api.zimeitihao.DuanShiPinData
import cn.com.elrotor.mobile.common.customview.BaseViewModel

/** 短视频：一组短视频（DuanShiPinData），横排显示 */
class DuanShiPinViewModel : BaseViewModel() {
    @JvmField
    var title: String? = null

    @JvmField
    var items: List<DuanShiPinData> = emptyList()
}
