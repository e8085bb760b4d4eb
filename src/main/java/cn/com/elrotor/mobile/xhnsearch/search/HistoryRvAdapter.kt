/*
 * Binds each history string into the tvTitle view of its row, using the layout and mutable list
 * the caller passes in.
 */
package cn.com.elrotor.mobile.xhnsearch.search

import cn.com.elrotor.mobile.xhnsearch.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class HistoryRvAdapter(layoutResId: Int, data: MutableList<String>) : BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: String) {
        helper.setText(R.id.tvTitle, item)
    }

}
