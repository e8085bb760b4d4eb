/*
 * Plain holder for one interaction entry. Every field is a non-null String that starts empty.
 */
package cn.com.elrotor.mobile.xiangwen.common.interact

import cn.com.elrotor.mobile.common.customview.BaseViewModel

/**
 * 一条官方回复或互动消息：谁（nickname）在什么时候（time）对哪条投诉（related_title）说了什么（content）
 */
class InteractViewModel : BaseViewModel() {
    var id: String = ""
    var type: String = ""
    var url: String = ""
    var related_title: String = ""
    var nickname: String = ""
    var content: String = ""
    var time: String = ""
}
