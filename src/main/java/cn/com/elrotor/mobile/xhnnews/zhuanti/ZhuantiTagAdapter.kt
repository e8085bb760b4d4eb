/*
 * Binds each tag name string into the zhuanti_tag_name text of a zhuanti_tag_item row; convert
 * sets only that text.
 */
package cn.com.elrotor.mobile.xhnnews.zhuanti

import cn.com.elrotor.mobile.xhnnews.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 专题头部的栏目名（宫格样式），点击跳到该栏目
 */
class ZhuantiTagAdapter(tags: List<String>) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.zhuanti_tag_item, tags) {
    override fun convert(helper: BaseViewHolder, item: String) {
        helper.setText(R.id.zhuanti_tag_name, item)
    }
}
