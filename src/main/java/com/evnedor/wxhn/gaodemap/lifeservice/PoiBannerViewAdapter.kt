/*
 * Shows one full-size, center-cropped ImageView per Photo in a ViewPager, loading each photo's url
 * with Glide and using its name as the content description.
 */
package com.evnedor.wxhn.gaodemap.lifeservice

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide

/**
 * The store pictures of the detail page, one page each.
 */
class PoiBannerViewAdapter(private val context: Context, private val photos: ArrayList<Photo>) : PagerAdapter() {
    override fun getCount(): Int = photos.size

    /**
     * instantiateItem returns the ImageView itself as the page key, so an identity check matches a
     * page to its view.
     */
    override fun isViewFromObject(view: View, item: Any): Boolean = view === item

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val image = ImageView(context)
        image.scaleType = ImageView.ScaleType.CENTER_CROP
        image.contentDescription = photos[position].name
        Glide.with(context).load(photos[position].url).into(image)
        container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return image
    }

    /**
     * Removes the same view that instantiateItem added, so position is not needed.
     */
    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }
}
