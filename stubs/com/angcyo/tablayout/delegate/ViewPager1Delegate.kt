// Stand-in for DslTabLayout (angcyo, JitPack): keeps a ViewPager and a DslTabLayout on the same page
// (a tab tap turns the pager; a page turn selects the tab).
package com.angcyo.tablayout.delegate

import androidx.viewpager.widget.ViewPager
import com.angcyo.tablayout.DslTabLayout

class ViewPager1Delegate(
    val viewPager: ViewPager,
    val dslTabLayout: DslTabLayout?,
    val forceSmoothScroll: Boolean? = null
) : ViewPager.OnPageChangeListener {

    companion object {
        @JvmStatic
        @JvmOverloads
        fun install(viewPager: ViewPager, dslTabLayout: DslTabLayout?, forceSmoothScroll: Boolean? = null): ViewPager1Delegate {
            return ViewPager1Delegate(viewPager, dslTabLayout, forceSmoothScroll)
        }
    }

    init {
        viewPager.addOnPageChangeListener(this)
        dslTabLayout?.observeIndexChange { fromIndex, selectIndexList, _, fromUser ->
            val toIndex = selectIndexList.firstOrNull() ?: return@observeIndexChange
            if (fromUser && viewPager.currentItem != toIndex) {
                val smooth = forceSmoothScroll ?: (Math.abs(toIndex - fromIndex) <= 1)
                viewPager.setCurrentItem(toIndex, smooth)
            }
        }
        dslTabLayout?.setCurrentItem(viewPager.currentItem, notify = false)
    }

    /**
     * Empty in this stub, so the indicator moves only when a page is selected, while the library
     * passes the scroll offset on to DslTabLayout.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {
        dslTabLayout?.setCurrentItem(position, notify = true, fromUser = false)
    }

    override fun onPageScrollStateChanged(state: Int) {}
}
