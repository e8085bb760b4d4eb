/*
 * Pager adapter for the home banner that builds a plain ImageView for each page instead of
 * inflating a layout. instantiateItem creates, loads and attaches the view, then returns that same
 * view as the page key. This is why isViewFromObject compares by identity and destroyItem removes
 * the object it is given. A tap navigates with that head's router.
 */
package cn.com.elrotor.mobile.xhnnews.xiangying.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import cn.com.elrotor.mobile.common.services.IntentUtil
import cn.com.elrotor.mobile.common.utils.CommonTools
import cn.com.elrotor.mobile.xhnnews.xiangying.bean.XY_home_head

/** 湘影首页轮播：每页一张图，点击按 router 打开 */
class XYBannerAdapter(val context: Context, val heads: List<XY_home_head>) : PagerAdapter() {

    override fun getCount(): Int = heads.size

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val head = heads[position]
        val imageView = ImageView(context)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        imageView.contentDescription = head.title
        CommonTools.loadImage(context, head.pic, imageView)
        imageView.setOnClickListener { IntentUtil.navigate(context, head.router) }
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return imageView
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
