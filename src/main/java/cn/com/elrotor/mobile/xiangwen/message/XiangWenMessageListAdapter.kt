/*
 * Shows one row per message category in a RecyclerView. setItems replaces the whole list and
 * redraws every row. Each bound row fills title, content and time from a
 * XiangWenMessageBean.MessageTag and shows the unread badge only for a positive count. A tap asks
 * the xiangwen service to open that tag's type.
 */
package cn.com.elrotor.mobile.xiangwen.message

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.com.elrotor.mobile.common.customview.BaseViewModel
import cn.com.elrotor.mobile.common.services.SPIInstance
import cn.com.elrotor.mobile.xiangwen.R
import cn.com.elrotor.mobile.xiangwen.api.beans.XiangWenMessageBean

/**
 * 我的消息列表：每类消息一行，点击按类型打开对应的列表
 */
class XiangWenMessageListAdapter : RecyclerView.Adapter<XiangWenMessageListAdapter.Holder>() {
    private var items: List<BaseViewModel> = emptyList()

    fun setItems(list: List<BaseViewModel>?) {
        // A null list is treated as empty, so getItemCount returns 0 instead of failing.
        items = list ?: emptyList()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_xw_message_view, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // Every item must be a MessageTag; any other BaseViewModel throws ClassCastException here.
        val tag = items[position] as XiangWenMessageBean.MessageTag
        holder.title.text = tag.title
        holder.content.text = tag.content
        holder.time.text = tag.time
        // Example: unread 0 hides the badge; unread 3 shows it with the text 3.
        holder.unread.visibility = if (tag.unread > 0) View.VISIBLE else View.GONE
        holder.unread.text = tag.unread.toString()
        // If xiangWenService is null, the tap does nothing.
        holder.itemView.setOnClickListener { SPIInstance.xiangWenService?.openMessageByType(tag.type, null) }
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.xw_message_title)
        val content: TextView = view.findViewById(R.id.xw_message_content)
        val time: TextView = view.findViewById(R.id.xw_message_time)
        val unread: TextView = view.findViewById(R.id.xw_message_unread)
    }
}
