/*
 * One page of submissions. data is lateinit, so reading it before it is set throws, and
 * XiangYingShowMode.parseList reads it directly. support and vhits are strings that default to
 * "0". parseList overwrites isZan from the locally stored like ids.
 */
package cn.com.elrotor.mobile.xhnnews.xiangying.bean

import cn.com.elrotor.composebase.network.beans.VocBaseResponse
import cn.com.elrotor.mobile.common.customview.BaseRouter

/** 秀图列表的一页：lasttime 是第一页时的服务器时间，之后的页都带上它 */
class XiangYingShowBean : VocBaseResponse() {
    lateinit var data: XYShowDataBean

    class XYShowDataBean {
        var lasttime: String = ""
        var list: ArrayList<XYShowValue>? = null

        class XYShowValue {
            var id: String = ""
            var title: String? = null
            var describe: String? = null
            var author: String? = null
            var location: String? = null
            var publishTime: String? = null
            var images: ArrayList<String>? = null
            var support: String = "0"
            var vhits: String = "0"
            var openPl: Boolean = false
            var isZan: Boolean = false
            var router: BaseRouter = BaseRouter()
        }
    }
}
