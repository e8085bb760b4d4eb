/*
 * Response of the topic focus check; changeFocus counts a topic as followed only when data.status
 * is the string "1".
 */
package cn.com.elrotor.mobile.xhnnews.smartcard.zhuanti.bean

import cn.com.elrotor.composebase.network.beans.VocBaseResponse

/**
 * 专题关注状态：status 为 1 表示已关注
 */
class ZhuanTiFocusBean : VocBaseResponse() {
    var data: FocusData? = null

    class FocusData {
        var status: String? = null
    }
}
