/*
 * One home column. count is an integer that XiangYingRvAdapter shows as "N张投稿", and router starts
 * as a fresh BaseRouter.
 */
package cn.com.elrotor.mobile.xhnnews.xiangying.bean

import cn.com.elrotor.mobile.common.customview.BaseRouter

/** 湘影首页的一个栏目：封面、标题、投稿数，点击按 router 打开 */
class XY_home_item {
    var id: String = ""
    var title: String? = null
    var pic: String? = null
    var describe: String? = null
    var count: Int = 0
    var router: BaseRouter = BaseRouter()
}
