/*
 * Holds a service block's optional title and its entries, each with a name, an optional icon and a
 * router.
 */
package com.evnedor.wxhn.newslist.home.views.service

import cn.com.elrotor.mobile.common.customview.BaseRouter
import cn.com.elrotor.mobile.common.customview.BaseViewModel

/** 服务：一组服务入口（图标与名称），各自带跳转 */
class ServiceComposableModel : BaseViewModel() {
    @JvmField
    var title: String? = null

    /**
     * Starts empty; the pager reads entries by page index.
     */
    @JvmField
    var items: List<ServiceItem> = emptyList()

    class ServiceItem(val title: String, val icon: String?, val router: BaseRouter)
}
