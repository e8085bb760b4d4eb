/*
 * Scales each page by its distance from the centre. Position 0 gives 1, 0.5 gives 0.925, and 1 or
 * beyond stays at 0.85.
 */
package cn.com.elrotor.mobile.xhnnews.xiangying.adapter

import android.view.View
import androidx.viewpager.widget.ViewPager
import kotlin.math.abs

/** 轮播的缩放效果：当前页原大，两侧的页按离开中间的距离缩小（最小 0.85） */
class XYUltraScaleTransformer(val type: Int) : ViewPager.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        val scale = if (abs(position) >= 1f) MIN_SCALE else 1f - (1f - MIN_SCALE) * abs(position)
        page.scaleX = scale
        page.scaleY = scale
    }

    companion object {
        private const val MIN_SCALE = 0.85f
    }
}
