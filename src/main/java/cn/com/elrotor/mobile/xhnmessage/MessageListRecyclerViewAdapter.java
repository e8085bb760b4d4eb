/*
 * A shared adapter for message lists. Subclasses create the holder, and binding passes the item at
 * each position to BaseViewHolder.bind.
 */
package cn.com.elrotor.mobile.xhnmessage;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.recyclerview.BaseViewHolder;
import cn.com.elrotor.mobile.common.customview.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息列表的适配器：一种条目视图（由子类的 onCreateViewHolder 建立），绑定 items 中的条目
 */
public abstract class MessageListRecyclerViewAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    public List<BaseViewModel> items = new ArrayList<>();

    public void setItems(List<BaseViewModel> items) {
        // Keeps the caller's list itself, not a copy, and redraws every row. Null is accepted and
        // counts as zero items.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.bind(items.get(position));
    }
}
