/*
 * Holder with nullable id, title, icon and url, all null until set.
 */
package cn.com.elrotor.mobile.xhnsearch.api.beans

/** 一项推荐服务：名称、图标与打开它的链接 */
class ServiceData {
    var id: String? = null
    var title: String? = null
    var icon: String? = null
    var url: String? = null
}
