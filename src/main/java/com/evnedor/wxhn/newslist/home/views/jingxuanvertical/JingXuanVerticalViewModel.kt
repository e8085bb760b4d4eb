package com.evnedor.wxhn.newslist.home.views.jingxuanvertical

import cn.com.elrotor.mobile.common.customview.BaseViewModel
import com.evnedor.wxhn.newslist.home.views.jingxuan.JingXuanViewModel

/** The covers' shape in a row of vertical videos. */
enum class JingXuanScaleType { SCALE_9_16, SCALE_3_4 }

/**
 * A "精选" group of vertical videos: its title (composeTitle) and "更多" (url, else the video
 * collection, else the group's router) over a row of tall covers.
 */
class JingXuanVerticalViewModel : BaseViewModel() {
    var items: List<JingXuanViewModel.JingXuanItemViewModel> = mutableListOf()
    var scaleType: JingXuanScaleType = JingXuanScaleType.SCALE_9_16
    var url: String? = null
    var collection_id: String? = null
    var collection_title: String? = null
    var collection_url: String? = null
}
