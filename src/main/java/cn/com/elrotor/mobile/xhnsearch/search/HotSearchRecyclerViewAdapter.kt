/*
 * Adapter for the hot-search ranking: it keeps its own copy of HotSearchInstance.hotSearchList,
 * taken at construction and again in refreshData, which redraws every row. Each row shows its
 * 1-based rank and keyword, and a tap posts a HotSearchEvent carrying that keyword on RxBus.
 */
package cn.com.elrotor.mobile.xhnsearch.search

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.mobile.common.basicdata.hotsearch.HotSearchInstance
import cn.com.elrotor.mobile.xhnsearch.R
import cn.com.elrotor.mobile.xhnsearch.search.hotsearchview.HotSearchEvent

/**
 * 热搜榜：HotSearchInstance 的热搜词按名次排列，前三名的名次标红；点击以该词搜索（HotSearchEvent）
 */
class HotSearchRecyclerViewAdapter : RecyclerView.Adapter<HotSearchRecyclerViewAdapter.Holder>() {
    private val items = ArrayList(HotSearchInstance.hotSearchList)

    fun refreshData() {
        items.clear()
        items.addAll(HotSearchInstance.hotSearchList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_hot_search, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val word = items[position]
        holder.rank.text = (position + 1).toString()
        // Positions 0–2 (ranks 1–3) are red #E62129 and all later ranks grey, so position 3 shows
        // "4" in #999999. The colour is set on every bind, so a recycled holder never keeps an old
        // colour.
        holder.rank.setTextColor(if (position < 3) Color.parseColor("#E62129") else Color.parseColor("#999999"))
        holder.keyword.text = word.keyword
        holder.itemView.setOnClickListener { RxBus.getDefault().post(HotSearchEvent(word.keyword)) }
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val rank: TextView = view.findViewById(R.id.hotSearchRank)
        val keyword: TextView = view.findViewById(R.id.hotSearchKeyword)
    }
}
