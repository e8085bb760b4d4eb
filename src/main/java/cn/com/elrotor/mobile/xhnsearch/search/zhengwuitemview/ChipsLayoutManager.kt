/*
 * Lays out all adapter items in one pass as left-to-right rows, wrapping a child that would cross
 * the right padding edge onto a new row below the previous row's tallest child.
 */
package cn.com.elrotor.mobile.xhnsearch.search.zhengwuitemview

import androidx.recyclerview.widget.RecyclerView

/**
 * 流式排列的 LayoutManager：条目按宽度从左到右排，排不下时换行（搜索历史、标签）
 */
class ChipsLayoutManager : RecyclerView.LayoutManager() {
    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams =
        RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT)

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        // Scrapping first lets each pass rebuild every position from 0.
        detachAndScrapAttachedViews(recycler)
        val right = width - paddingRight
        var x = paddingLeft
        var y = paddingTop
        var lineHeight = 0
        for (i in 0 until state.itemCount) {
            val view = recycler.getViewForPosition(i)
            addView(view)
            measureChildWithMargins(view, 0, 0)
            val lp = view.layoutParams as RecyclerView.LayoutParams
            val w = getDecoratedMeasuredWidth(view) + lp.leftMargin + lp.rightMargin
            val h = getDecoratedMeasuredHeight(view) + lp.topMargin + lp.bottomMargin
            // Requiring x > paddingLeft keeps a child wider than the row on an empty row: with
            // right 500 and w 600 at the row start, it stays there.
            if (x + w > right && x > paddingLeft) {
                x = paddingLeft
                y += lineHeight
                lineHeight = 0
            }
            layoutDecoratedWithMargins(view, x, y, x + w, y + h)
            x += w
            lineHeight = maxOf(lineHeight, h)
        }
    }
}
