/*
 * Holds the module id and the notices to scroll through; both start empty.
 */
package cn.com.elrotor.mobile.xhnmedia.live.views.notice

import cn.com.elrotor.mobile.common.customview.BaseViewModel
import cn.com.elrotor.mobile.xhnmedia.live.views.live.LiveListViewModel

/** 直播栏目 module_id 的直播预告，滚动显示在 LiveNoticeView 里 */
class LiveNoticeViewModel : BaseViewModel() {
    var module_id: String = ""
    var dataList: List<LiveListViewModel> = emptyList()
}
