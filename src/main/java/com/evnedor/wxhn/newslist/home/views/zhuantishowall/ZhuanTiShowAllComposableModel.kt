/*
 * A list item model naming a topic tag to open in full: its id, display name and where it was
 * opened from.
 */
package com.evnedor.wxhn.newslist.home.views.zhuantishowall

import cn.com.elrotor.mobile.common.customview.BaseViewModel

/** 专题栏目下的“查看全部”：打开该栏目（tagId）的全部稿件 */
class ZhuanTiShowAllComposableModel : BaseViewModel() {
    @JvmField
    var tagId: String? = null

    @JvmField
    var tagName: String? = null

    @JvmField
    var from: String? = null
}
