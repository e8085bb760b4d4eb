/*
 * Forwards every load to the presenter's getData. Results come back through the presenter's view,
 * never through this class.
 */
package cn.com.elrotor.mobile.xhnnews.xiangying.compose

import cn.com.elrotor.mobile.xhnnews.xiangying.XiangYingContract

/**
 * 湘应首页的加载：首次加载、重试与下拉刷新都由页面的 presenter 取首页数据
 */
class XiangYingComposableViewModel(private val presenter: XiangYingContract.Presenter) {
    /** isRefresh：下拉刷新为 true，首次加载与重试为 false；两者取的是同一份首页数据 */
    fun loadData(isRefresh: Boolean) {
        presenter.getData()
    }

    fun refresh() {
        loadData(true)
    }
}
