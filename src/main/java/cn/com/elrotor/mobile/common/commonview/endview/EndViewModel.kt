/*
 * List-end item whose text defaults to the no-more-content message.
 */
package cn.com.elrotor.mobile.common.commonview.endview

import cn.com.elrotor.mobile.common.customview.BaseViewModel

/** 列表末尾的一条：没有更多内容时显示的文字 */
class EndViewModel : BaseViewModel() {
    @JvmField
    var text: String = "没有更多了"
}
