/*
 * Binds submission rows and updates single rows after a like or a view without rebinding the list.
 * convert fills in the texts and the first image, and marks the like area selected from isZan. The
 * like area is registered as a child click, so the host handles likes through the adapter's
 * child-click listener. updateZanCount and updateHits write straight into one row's views.
 */
package cn.com.elrotor.mobile.xhnnews.xiangying.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cn.com.elrotor.mobile.common.utils.CommonTools
import cn.com.elrotor.mobile.xhnnews.R
import cn.com.elrotor.mobile.xhnnews.xiangying.bean.XiangYingShowBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/** 秀图列表：标题、说明、作者、地点、首图、点赞数和浏览数 */
class XYShowRvAdapter(
    layoutResId: Int,
    data: List<XiangYingShowBean.XYShowDataBean.XYShowValue>,
    val context: Context
) : BaseQuickAdapter<XiangYingShowBean.XYShowDataBean.XYShowValue, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: XiangYingShowBean.XYShowDataBean.XYShowValue) {
        helper.setText(R.id.xiangying_show_item_title, item.title)
        helper.setText(R.id.xiangying_show_item_describe, item.describe)
        // Author and time are joined by two spaces, and a null part is skipped; with only an
        // author set, the author alone is shown.
        helper.setText(R.id.xiangying_show_item_author, listOfNotNull(item.author, item.publishTime).joinToString("  "))
        helper.setText(R.id.xiangying_show_item_location, item.location)
        // The location line is hidden when location is null or empty.
        helper.setGone(R.id.xiangying_show_item_location, !item.location.isNullOrEmpty())
        helper.setText(R.id.xiangying_show_item_zan_tv, item.support)
        helper.setText(R.id.xiangying_show_item_hits_tv, item.vhits)
        helper.getView<View>(R.id.xiangying_show_item_zan_ll).isSelected = item.isZan
        // Only the first image is shown. A null or empty list passes null to loadImage.
        CommonTools.loadImage(context, item.images?.firstOrNull(), helper.getView<ImageView>(R.id.xiangying_show_item_pic))
        helper.addOnClickListener(R.id.xiangying_show_item_zan_ll)
    }

    /** 点赞成功后：zanView 是点赞区，显示新的点赞数并标为已赞 */
    fun updateZanCount(count: String, zanView: View) {
        // Only the views change here; the item's support and isZan fields stay as they were.
        zanView.isSelected = true
        zanView.findViewById<TextView>(R.id.xiangying_show_item_zan_tv).text = count
    }

    /** 打开一条投稿后浏览数加一：itemView 是这一行 */
    fun updateHits(position: Int, vhits: String, itemView: View) {
        // A count that is not a number starts again from 0, so "abc" becomes "1". The new value is
        // also stored in the item, so a later rebind keeps it.
        val hits = ((vhits.toIntOrNull() ?: 0) + 1).toString()
        data[position].vhits = hits
        itemView.findViewById<TextView>(R.id.xiangying_show_item_hits_tv).text = hits
    }
}
