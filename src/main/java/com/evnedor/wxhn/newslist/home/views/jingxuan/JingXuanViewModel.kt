package com.evnedor.wxhn.newslist.home.views.jingxuan

import cn.com.elrotor.mobile.common.customview.BaseViewModel

/**
 * A "精选" group of videos: its title (router) and "更多" (link, else the video collection, else the
 * group's router) over a carousel of its items.
 */
class JingXuanViewModel : BaseViewModel() {
    var items: List<JingXuanItemViewModel> = mutableListOf()
    var link: String? = null
    var collection_id: String? = null
    var collection_title: String? = null
    var collection_url: String? = null

    /** One video of a group: its cover, title, length ("01:36") and where a tap goes (router). */
    class JingXuanItemViewModel : BaseViewModel() {
        var imageUrl: String? = null
        var title: String = ""
        var showTitle: Boolean = true
        var videoTimeViewModel: String = ""
    }
}
