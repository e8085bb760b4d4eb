/*
 * Builds a fading ViewFlipper of topic banners. setBannerList inflates one titled image view per
 * banner, each opening the banner's router target when tapped, and start begins the rotation.
 * start checks the current list size, but the flipper only holds views added by the last
 * setBannerList call, so the views must be set before starting.
 */
package cn.com.elrotor.mobile.xhnnews.zhuanti

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewFlipper
import cn.com.elrotor.mobile.common.db.tables.Zhuanti_banner
import cn.com.elrotor.mobile.common.services.IntentUtil
import cn.com.elrotor.mobile.common.utils.CommonTools
import cn.com.elrotor.mobile.xhnnews.R

/**
 * 专题头部的轮播图：每张图带标题，自动轮换，点击打开图对应的稿件
 */
class ZhuantiBannerView(private val context: Context, private var bannerList: ArrayList<Zhuanti_banner>) {

    /** 轮播图的视图，由专题页放进头部 */
    val bannerLayout: ViewFlipper = ViewFlipper(context).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Each banner stays for 4000 ms, that is 4 seconds, before fading to the next.
        flipInterval = 4000
        setInAnimation(context, android.R.anim.fade_in)
        setOutAnimation(context, android.R.anim.fade_out)
    }

    fun setBannerList(list: ArrayList<Zhuanti_banner>) {
        bannerList = list
        // Old views are removed first, so calling this again replaces the banners rather than
        // appending to them.
        bannerLayout.removeAllViews()
        for (banner in bannerList) {
            val item = View.inflate(context, R.layout.zhuanti_banner_item, null)
            CommonTools.loadImage(context, banner.ImgUrl, item.findViewById<ImageView>(R.id.zhuanti_banner_img))
            item.findViewById<TextView>(R.id.zhuanti_banner_title).text = banner.ADName ?: ""
            item.setOnClickListener { IntentUtil.navigate(context, banner.getRouter()) }
            bannerLayout.addView(item)
        }
    }

    /** 多于一张时开始轮换 */
    fun start() {
        if (bannerList.size > 1) {
            bannerLayout.startFlipping()
        }
    }
}
