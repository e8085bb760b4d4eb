/*
 * Adapter for a grid of attached files in which a null entry acts as the "add" tile. init appends
 * that null to the caller's list. convert shows the add icon with the delete view hidden for the
 * null entry and loads the image for every other entry. Cover and delete taps are registered as
 * child clicks for every row.
 */
package cn.com.elrotor.mobile.xiangwen.complaint.adapter

import cn.com.elrotor.mobile.common.utils.CommonTools
import cn.com.elrotor.mobile.xiangwen.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 空项显示添加图标，其余项显示图片
 */
class ComplaintsFileRvAdapter(layoutResId: Int, data: ArrayList<String?>) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data) {

    /**
     * Mutates the list passed in: an empty list becomes [null], leaving a single add tile.
     */
    init {
        // 追加一个空项作为添加按钮
        data.add(null)
    }

    override fun convert(helper: BaseViewHolder, item: String?) {
        if (item == null) {
            helper.setImageResource(R.id.iv_cover, R.mipmap.btn_add_pic_pre)
            helper.setGone(R.id.iv_del, false)
        } else {
            CommonTools.loadImage(
                mContext,
                item,
                helper.getView(R.id.iv_cover),
                R.drawable.default_pic,
                R.drawable.default_pic
            )
            helper.setGone(R.id.iv_del, true)
        }
        // Also registered on the add tile, where the delete view is gone and only the cover can be
        // tapped.
        helper.addOnClickListener(R.id.iv_cover)
        helper.addOnClickListener(R.id.iv_del)
    }

    fun getAdditionalFiles(): List<String> {
        return if (data.size > 1) {
            // subList returns a view backed by data, so later changes to the adapter's list show
            // through it.
            data.subList(1, data.size)
        } else {
            ArrayList()
        }
    }

    fun getFirstAdditionalFile(): String? {
        return if (data.size > 1) {
            // With data of size 1 or less, the else branch returns null instead of indexing out of
            // range.
            data[1]
        } else {
            null
        }
    }


}
