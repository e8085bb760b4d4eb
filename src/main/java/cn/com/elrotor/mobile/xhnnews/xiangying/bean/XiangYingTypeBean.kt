/*
 * Response listing the columns open for submissions; each XiangYingType pairs an id with a display
 * name.
 */
package cn.com.elrotor.mobile.xhnnews.xiangying.bean

import cn.com.elrotor.composebase.network.beans.VocBaseResponse

/** 可投稿的栏目 */
class XiangYingTypeBean : VocBaseResponse() {
    var data: List<XiangYingType>? = null
}

class XiangYingType {
    var id: String = ""
    var name: String = ""
}
