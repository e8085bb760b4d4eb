/*
 * Serializable, so tags travel inside SmartCardBean's intent extra.
 */
package cn.com.elrotor.mobile.xhnnews.smartcard.bean

import java.io.Serializable

/** 智能卡的一个标签 */
class SmartCardTag : Serializable {
    var id: String? = null
    var name: String? = null
}
