/*
 * Implements ViewPager.OnPageChangeListener with empty callbacks, so registering it reacts to no
 * scroll, offset or selection events.
 */
package cn.com.elrotor.mobile.xhnsearch.search

import androidx.viewpager.widget.ViewPager

class InitViewPageChangeListener : ViewPager.OnPageChangeListener{
    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {

    }
}
