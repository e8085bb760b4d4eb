/*
 * Reserves width pixels to the right of and below every grid cell and paints those gaps light
 * grey.
 */
package cn.com.elrotor.mobile.zhengwu.zhengwu_main.widget

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 宫格的分隔线：每格右边和下边各留 width 像素，画成浅灰色
 */
class GridDividerDecoration(private val width: Int) : RecyclerView.ItemDecoration() {
    private val paint = Paint().apply { color = Color.parseColor("#EEEEEE") }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, 0, width, width)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Two strips are painted for each visible child. With width 2 and a child whose right is
        // 100 and bottom is 200, the right strip covers x 100 to 102 down to y 202, and the bottom
        // strip covers y 200 to 202 out to x 102, so both paint the corner square.
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            c.drawRect(child.right.toFloat(), child.top.toFloat(), (child.right + width).toFloat(), (child.bottom + width).toFloat(), paint)
            c.drawRect(child.left.toFloat(), child.bottom.toFloat(), (child.right + width).toFloat(), (child.bottom + width).toFloat(), paint)
        }
    }
}
