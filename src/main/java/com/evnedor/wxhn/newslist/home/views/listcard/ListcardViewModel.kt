/*
 * Holds a ranking card's title and rows. The order of items is the rank order that
 * ListCardComposable numbers from 1.
 */
package com.evnedor.wxhn.newslist.home.views.listcard

import cn.com.elrotor.mobile.common.customview.BaseViewModel

/** 榜单卡片：标题与按名次排好的稿件 */
class ListcardViewModel : BaseViewModel() {
    var title: String? = null
    var items: List<ListcardItemViewModel> = emptyList()
}

/** 榜单里的一条：标题、图片，跳转在 router */
class ListcardItemViewModel : BaseViewModel() {
    var title: String? = null
    var pic: String? = null
}
