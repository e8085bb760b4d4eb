/*
 * MVP contract for the home page. The presenter loads with getData and exposes the heads and items
 * lists. The view reads them when refreshHeadData or showAdapterData is called, while openRouter
 * and openBigPicture handle taps.
 */
package cn.com.elrotor.mobile.xhnnews.xiangying

import cn.com.elrotor.mobile.base.presenter.BasePresenterInterface
import cn.com.elrotor.mobile.base.presenter.BaseViewInterface
import cn.com.elrotor.mobile.common.customview.BaseRouter
import cn.com.elrotor.mobile.xhnnews.xiangying.bean.XY_home_head
import cn.com.elrotor.mobile.xhnnews.xiangying.bean.XY_home_item

/** 湘影首页：头部轮播 + 栏目列表 */
interface XiangYingContract {
    interface View : BaseViewInterface {
        fun openRouter(router: BaseRouter)
        fun stopRefreshing()
        fun refreshHeadData()
        fun showAdapterData()
        fun showError(isError: Boolean, msg: String?)
    }

    interface Presenter : BasePresenterInterface<View> {
        fun openBigPicture(position: Int)
        fun getData()
        fun getItems(): ArrayList<XY_home_item>
        fun getHeads(): ArrayList<XY_home_head>
    }
}
