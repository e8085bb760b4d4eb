/*
 * One banner image. router starts as a fresh BaseRouter rather than null.
 */
package cn.com.elrotor.mobile.xhnnews.xiangying.bean

import cn.com.elrotor.mobile.common.customview.BaseRouter

/** 湘影首页头部轮播的一张图 */
class XY_home_head {
    var title: String? = null
    var pic: String? = null
    var router: BaseRouter = BaseRouter()
}
