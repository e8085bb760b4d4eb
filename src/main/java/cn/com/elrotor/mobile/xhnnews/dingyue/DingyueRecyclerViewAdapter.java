/*
 * Adapts a list of BaseViewModel entries to a RecyclerView in which every row is a TitleGridView,
 * whatever the view type. Both listeners are handed to each view once, when it is created. Binding
 * only passes the view model at that position to BaseViewHolder.bind, so a recycled row keeps the
 * listeners it was created with.
 */
package cn.com.elrotor.mobile.xhnnews.dingyue;

import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import cn.com.elrotor.mobile.base.customview.IActionListener;
import cn.com.elrotor.mobile.base.recyclerview.BaseViewHolder;
import cn.com.elrotor.mobile.common.customview.BaseViewModel;
import cn.com.elrotor.mobile.xhnnews.dingyue.views.TitleGridView;

/**
 * 频道订阅页右侧的频道分类，每个分类一个 TitleGridView；点中分类里的频道交给 itemClickListener
 */
public class DingyueRecyclerViewAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private final List<BaseViewModel> items;
    private final IActionListener actionListener;
    private final AdapterView.OnItemClickListener itemClickListener;

    public DingyueRecyclerViewAdapter(List<BaseViewModel> items, IActionListener actionListener, AdapterView.OnItemClickListener itemClickListener) {
        this.items = items;
        this.actionListener = actionListener;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TitleGridView view = new TitleGridView(parent.getContext());
        // The row takes the full width and wraps its height, so each category row is as tall as
        // its grid content.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setActionListener(actionListener);
        view.setGridItemClickListener(itemClickListener);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
