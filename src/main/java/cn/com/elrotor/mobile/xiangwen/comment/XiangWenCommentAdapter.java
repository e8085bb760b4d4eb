/*
 * Adapter that shows BaseViewModel items in a RecyclerView, each row being a new
 * XiangWenCommentView wrapped in a BaseViewHolder that binds the item at its position.
 */
package cn.com.elrotor.mobile.xiangwen.comment;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.recyclerview.BaseViewHolder;
import cn.com.elrotor.mobile.common.customview.BaseViewModel;
import cn.com.elrotor.mobile.xiangwen.comment.view.XiangWenCommentView;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论列表：每条评论一个 XiangWenCommentView
 */
public class XiangWenCommentAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    public List<BaseViewModel> items = new ArrayList<>();

    /**
     * Keeps the given list itself, not a copy, and redraws every row. A null list is accepted and
     * shows no rows.
     */
    public void setItems(List<BaseViewModel> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row is built from the same view class.
        return new BaseViewHolder(new XiangWenCommentView(parent.getContext(), 0));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
