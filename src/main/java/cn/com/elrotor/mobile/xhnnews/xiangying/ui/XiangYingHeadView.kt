/*
 * Builds the banner header that sits at the top of the list. It inflates a bound layout holding a
 * looping view pager and a page indicator, and initBanner configures the pager once. setData
 * installs a banner adapter from a non-empty list and wires page changes to the indicator. Until
 * then bannerAdapter stays null, and setBannerAutoScrollState does nothing. The view also listens
 * to the host RecyclerView and hides the banner once the list scrolls past it.
 */
package cn.com.elrotor.mobile.xhnnews.xiangying.ui

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import cn.com.elrotor.mobile.xhnnews.R
import cn.com.elrotor.mobile.xhnnews.databinding.ItemXiangyingHeaderBinding
import cn.com.elrotor.mobile.xhnnews.xiangying.adapter.XYBannerAdapter
import cn.com.elrotor.mobile.xhnnews.xiangying.adapter.XYUltraScaleTransformer
import cn.com.elrotor.mobile.xhnnews.xiangying.bean.XY_home_head
import com.tmall.ultraviewpager.BannerViewPager
import com.tmall.ultraviewpager.UltraViewPager
import java.util.ArrayList

@SuppressLint("ViewConstructor")
class XiangYingHeadView(context: Context?, private  val recyclerView: RecyclerView): LinearLayout(context){

    /**
     * Null until setData receives heads; the null and count checks below depend on this.
     */
    private var bannerAdapter: XYBannerAdapter? = null
    private lateinit var headerView: ItemXiangyingHeaderBinding

    init {
      initView()
    }

    private fun initView() {
        // Inflated with this as the parent but not attached to it; it is added by hand once the
        // banner is configured.
        headerView = DataBindingUtil.inflate(
            context?.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE
            ) as LayoutInflater, R.layout.item_xiangying_header, this, false
        )
        initBanner()

        addView(headerView.root)
    }

    private fun initBanner() {
        headerView.ultraViewPager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL)
        // Each page takes 0.8 of the pager width, leaving room for the neighbouring pages at the
        // sides.
        headerView.ultraViewPager.setMultiScreen(0.8f)
        headerView.ultraViewPager.setItemRatio(1.0)
        headerView.ultraViewPager.setRatio(2.0f)
        // Auto-scroll interval in milliseconds, so one page every 5 seconds once auto-scroll is
        // on.
        headerView.ultraViewPager.setAutoScroll(5000)
        headerView.ultraViewPager.setInfiniteLoop(true)
        headerView.ultraViewPager.setPageTransformer(false, XYUltraScaleTransformer(0))

        // The listener goes on the host list, so it runs on every scroll-state change of the whole
        // list.
        recyclerView.addOnScrollListener(RecyclerViewListener())
    }


    inner class RecyclerViewListener : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            val manager =
                recyclerView.layoutManager as LinearLayoutManager
            /**
             * 根据列表可见位置隐藏头部轮播图
             */
            if (manager.findFirstCompletelyVisibleItemPosition() >= 1) {
                setBannerHidden(true)
            }
        }
    }

    /**
     * 隐藏头部轮播图
     */
    fun setBannerHidden(b: Boolean) {
        // Assumes the pager's inner view pager is a BannerViewPager; the cast throws otherwise.
        val bannerViewPager =
            headerView.ultraViewPager.viewPager as BannerViewPager
        bannerViewPager.setBannerHide(b)
    }

    private fun initPageListener(size : Int) {

        // Rebuilds the indicator with one bar per banner item before any page change is reported.
        headerView.indicatorView.setCount(size)
        headerView.ultraViewPager.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageScrollStateChanged(state: Int) {


            }

            override fun onPageSelected(position: Int) {
                if (bannerAdapter != null && bannerAdapter!!.count > 0) {
                    // Takes the pager's currentItem and the adapter count, not the callback's
                    // position.
                    headerView.indicatorView.setCurrentPage(headerView.ultraViewPager.currentItem, bannerAdapter!!.count)
                }
            }

        })
        headerView.ultraViewPager.refresh()
    }

    /**
     * 设置banner自动轮播  true自动轮播  false停止轮播
     * @param aBoolean 主要在页面暂停/恢复时使用
     */
    fun setBannerAutoScrollState(aBoolean: Boolean) {
        // Does nothing until setData has installed an adapter with pages, so a call from onResume
        // before the first data changes nothing.
        if (bannerAdapter != null && bannerAdapter!!.count > 0) {
            headerView.ultraViewPager.setAutoScrollState(aBoolean)
        }
    }

    fun setData(heads: ArrayList<XY_home_head>) {
        // An empty list keeps whatever banner was set before. Each non-empty list replaces the
        // adapter and registers the page listener again.
        if (heads.size > 0) {
            val adapter = XYBannerAdapter(context,heads)
            bannerAdapter = adapter
            headerView.ultraViewPager.adapter = adapter
            initPageListener(heads.size)

        }
    }


}
