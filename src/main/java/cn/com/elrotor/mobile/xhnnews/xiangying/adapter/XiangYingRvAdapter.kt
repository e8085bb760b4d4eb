/*
 * Binds the home page's column rows from XY_home_item. The count gets a fixed suffix, so 12
 * becomes "12张投稿". Images load through the adapter's own context into the picture view.
 */
package cn.com.elrotor.mobile.xhnnews.xiangying.adapter

import android.widget.ImageView
import cn.com.elrotor.mobile.common.utils.CommonTools
import cn.com.elrotor.mobile.xhnnews.R
import cn.com.elrotor.mobile.xhnnews.xiangying.bean.XY_home_item
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/** 湘影首页的栏目列表：封面、标题、简介、投稿数 */
class XiangYingRvAdapter(layoutResId: Int, data: List<XY_home_item>, val type: Int) :
    BaseQuickAdapter<XY_home_item, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: XY_home_item) {
        helper.setText(R.id.xiangying_item_title, item.title)
        helper.setText(R.id.xiangying_item_describe, item.describe)
        helper.setText(R.id.xiangying_item_count, "${item.count}张投稿")
        CommonTools.loadImage(mContext, item.pic, helper.getView<ImageView>(R.id.xiangying_item_pic))
    }
}
