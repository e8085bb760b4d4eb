/*
 * A list item model carrying only the title text of one topic tag.
 */
package com.evnedor.wxhn.newslist.home.views.zhuantitag

import cn.com.elrotor.mobile.common.customview.BaseViewModel

/** 专题里一个栏目（Zhuanti_tag）的标题 */
class ZhuanTiTagComposableModel : BaseViewModel() {
    @JvmField
    var tagName: String? = null
}
