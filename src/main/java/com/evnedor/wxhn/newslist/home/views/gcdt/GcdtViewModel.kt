package com.evnedor.wxhn.newslist.home.views.gcdt

import cn.com.elrotor.mobile.common.customview.BaseViewModel

/**
 * The leaders' activities block (高层动态) at the head of a channel's list: its picture, the page
 * it links to and its news lines.
 */
class GcdtViewModel : BaseViewModel() {
    var imgUrl: String? = null
    var url: String? = null
    var items: ArrayList<GcdtItemViewModel> = ArrayList()
}

/** One news line of the leaders' block. */
class GcdtItemViewModel(val index: Int) : BaseViewModel() {
    var title: String? = null
}
