/*
 * Holds one banner row's ads and settings; BannerModel stores its style (11 or -1) in
 * selectedIndex, and videoType is "4" only when the isBenShiPin resource is true.
 */
package com.evnedor.wxhn.newslist.home.views.banner

import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.mobile.common.customview.BaseViewModel
import cn.com.elrotor.mobile.common.db.tables.News_ad
import com.evnedor.wxhn.newslist.R

class BannerViewModel : BaseViewModel() {
    var data = ArrayList<News_ad>()
    var selectedIndex = -1
    var videoType = if (ComposeBaseApplication.instance!!.resources.getBoolean(R.bool.isBenShiPin)) {
        "4"
    } else {
        ""
    }
    var cachedKey: String? = ""
    var lastKey: String? = ""
}
