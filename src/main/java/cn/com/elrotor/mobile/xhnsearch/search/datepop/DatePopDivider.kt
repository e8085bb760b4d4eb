/*
 * Item decoration for the date list: getItemOffsets reserves 1px below every row, and onDraw
 * paints a #EEEEEE line into exactly that gap for each attached child.
 */
package cn.com.elrotor.mobile.xhnsearch.search.datepop

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 日期选择列表各行之间的 1px 分隔线，左右各缩进 inset 像素
 */
class DatePopDivider(context: Context, private val inset: Int) : RecyclerView.ItemDecoration() {
    private val paint = Paint().apply { color = Color.parseColor("#EEEEEE") }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, 0, 0, 1)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            // The line spans the parent's content width minus inset on both sides; for example,
            // width 1080, no padding and inset 40 give x from 40 to 1040 and y from child.bottom
            // to child.bottom + 1.
            c.drawRect((parent.paddingLeft + inset).toFloat(), child.bottom.toFloat(),
                (parent.width - parent.paddingRight - inset).toFloat(), (child.bottom + 1).toFloat(), paint)
        }
    }
}
