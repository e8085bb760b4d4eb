/*
 * Holds the title and picture address that AdComposable draws; the tap target comes from the
 * inherited router.
 */
package com.evnedor.wxhn.newslist.home.views.ad

import cn.com.elrotor.mobile.common.customview.BaseViewModel

/** 列表中的广告：一张图，点击按 router 打开 */
class AdViewModel : BaseViewModel() {
    @JvmField
    var title: String? = null

    @JvmField
    var pic: String? = null
}
