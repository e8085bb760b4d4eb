/*
 * Home response. Either list may be null, in which case XiangYingModel.parseData leaves that list
 * empty.
 */
package cn.com.elrotor.mobile.xhnnews.xiangying.bean

import cn.com.elrotor.composebase.network.beans.VocBaseResponse

/** 湘影首页的应答：data 里是轮播 heads 和栏目 list */
class XiangYingPackage : VocBaseResponse() {
    var data: XiangYingData? = null

    class XiangYingData {
        var heads: ArrayList<XY_home_head>? = null
        var list: ArrayList<XY_home_item>? = null
    }
}
