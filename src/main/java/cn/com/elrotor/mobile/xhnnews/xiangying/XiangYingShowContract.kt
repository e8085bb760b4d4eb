/*
 * MVP contract for the paged submission list. getData takes a page number and a class id, and the
 * view receives the results through setData or appendData. showNoMoreData, showEmpty and showError
 * cover the remaining outcomes. addZan also takes the row view and the adapter, matching
 * XYShowRvAdapter.updateZanCount.
 */
package cn.com.elrotor.mobile.xhnnews.xiangying

import cn.com.elrotor.mobile.base.presenter.BasePresenterInterface
import cn.com.elrotor.mobile.base.presenter.BaseViewInterface
import cn.com.elrotor.mobile.xhnnews.xiangying.adapter.XYShowRvAdapter
import cn.com.elrotor.mobile.xhnnews.xiangying.bean.XiangYingShowBean

/** 秀图列表：分页的读者投稿 */
interface XiangYingShowContract {
    interface View : BaseViewInterface {
        fun setData(data: List<XiangYingShowBean.XYShowDataBean.XYShowValue>)
        fun appendData(data: List<XiangYingShowBean.XYShowDataBean.XYShowValue>)
        fun showNoMoreData()
        fun showEmpty()
        fun showError(z: Boolean, s: String?)
    }

    interface Presenter : BasePresenterInterface<View> {
        fun getData(page: Int, classId: String)
        fun addZan(map: XiangYingShowBean.XYShowDataBean.XYShowValue, view: android.view.View, adapter: XYShowRvAdapter)
    }
}
