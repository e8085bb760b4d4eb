/*
 * Holds a block of departments' publications: an optional title and its items, one pager page for
 * each item.
 */
package com.evnedor.wxhn.newslist.home.views.govdeptpublish

import cn.com.elrotor.mobile.common.customview.BaseViewModel

/** 部门发布：政务部门新近发布的稿件，一页一条 */
class GovDeptPublishViewModel : BaseViewModel() {
    @JvmField
    var title: String? = null

    @JvmField
    var items: List<BaseViewModel> = emptyList()
}
