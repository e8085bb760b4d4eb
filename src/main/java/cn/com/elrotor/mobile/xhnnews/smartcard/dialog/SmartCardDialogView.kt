/*
 * Turns a tag into display text. A tag with a null name becomes just "#".
 */
package cn.com.elrotor.mobile.xhnnews.smartcard.dialog

import cn.com.elrotor.mobile.xhnnews.smartcard.bean.SmartCardTag

object SmartCardDialogView {
    /** 标签显示为 #名称 */
    @JvmStatic
    fun mapTag(tag: SmartCardTag): String = "#" + (tag.name ?: "")
}
