package com.evnedor.wxhn.newslist.home.views.jingxuansmall

import cn.com.elrotor.mobile.common.customview.BaseViewModel
import com.evnedor.wxhn.newslist.home.views.jingxuan.JingXuanViewModel

/**
 * A "精选" group of videos drawn as a row of small covers (scrolling on its own when isLoop), its title
 * and "更多" (moreUrl, else the video collection, else the group's router) above.
 */
class JingXuanSmallViewModel : BaseViewModel() {
    var title: String = ""
    var items: List<JingXuanViewModel.JingXuanItemViewModel> = mutableListOf()
    var isLoop: Boolean = false
    var moreUrl: String? = null
    var collection_id: String? = null
    var collection_title: String? = null
    var collection_url: String? = null
}
