package cn.com.elrotor.mobile.common.beans

/** 一个常看频道：频道 id、名称与图标 */
class OftenChannel {
    var channelId: String? = null
    var title: String? = null
    var logo: String? = null
}
