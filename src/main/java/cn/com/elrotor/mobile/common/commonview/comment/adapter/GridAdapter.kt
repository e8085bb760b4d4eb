/*
 * Backs a grid of picked images: each entry of paths fills one cell, an empty entry draws the add
 * icon, and a filled entry loads its picture and shows the delete mark only when showDelete is
 * true. setData swaps the list and asks the grid to redraw.
 */
package cn.com.elrotor.mobile.common.commonview.comment.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import cn.com.elrotor.mobile.common.R
import cn.com.elrotor.mobile.common.utils.CommonTools

/**
 * 选图网格：paths 里每个本地路径一格；空字符串是"添加"格。showDelete 为 true 时已选的格显示删除标记。
 */
class GridAdapter(private val context: Context, paths: List<String>?, private val showDelete: Boolean) : BaseAdapter() {
    /**
     * Null becomes an empty list, so getCount and getView never see null.
     */
    private var paths: List<String> = paths ?: emptyList()

    fun setData(paths: List<String>?) {
        this.paths = paths ?: emptyList()
        notifyDataSetChanged()
    }

    override fun getCount(): Int = paths.size

    override fun getItem(position: Int): String = paths[position]

    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * Both branches set the image and the delete visibility, so a recycled view never keeps
     * another cell's state; e.g. ["a.jpg", ""] with showDelete true gives a picture with a delete
     * mark, then the add cell.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.comment_grid_item, parent, false)
        val image = view.findViewById<ImageView>(R.id.comment_grid_item_image)
        val delete = view.findViewById<View>(R.id.comment_grid_item_delete)
        val path = paths[position]
        if (TextUtils.isEmpty(path)) {
            image.setImageResource(R.drawable.comment_grid_add)
            delete.visibility = View.GONE
        } else {
            CommonTools.loadImage(context, path, image)
            delete.visibility = if (showDelete) View.VISIBLE else View.GONE
        }
        return view
    }
}
