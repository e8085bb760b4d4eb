/*
 * Lists date-range labels and shows a check mark on the selected row only.
 */
package cn.com.elrotor.mobile.xhnsearch.search.datepop

import cn.com.elrotor.mobile.xhnsearch.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class SearchDateRvAdapter(layoutResId: Int, data: MutableList<String>) : BaseQuickAdapter<String, BaseViewHolder>(
    layoutResId, data
) {
    /**
     * Starts at 0, so the first row is checked before any click.
     */
    private var selectedPosition: Int = 0
    override fun convert(helper: BaseViewHolder, map: String) {
        helper.apply {
            setText(R.id.tvTitle, map)
            setVisible(R.id.ivPosition, selectedPosition == layoutPosition)
        }
    }

    fun selectPosition(selectedPosition: Int) {
        this.selectedPosition = selectedPosition
        // Every row is rebound, so the previously selected row hides its mark.
        notifyDataSetChanged()
    }
}
