/*
 * Adapter for the hot list that holds an untyped item list, builds each row in code as a
 * BenHot24ItemView and passes each item to BaseViewHolder.bind.
 */
package cn.com.elrotor.mobile.xhnnews.Hot24News.benshipin;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import cn.com.elrotor.mobile.base.recyclerview.BaseViewHolder;
import cn.com.elrotor.mobile.xhnnews.Hot24News.benshipin.viewModle.BenHot24ItemView;

/**
 * 24小时热榜的条目，每条一个 BenHot24ItemView。
 */
public class BenHot24RecyclerViewAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * Starts empty, so getItemCount is 0 until setItems is called.
     */
    private List<?> items = new ArrayList<>();

    /**
     * The list is kept by reference, not copied, and every row is redrawn. Passing null would make
     * getItemCount throw, so callers pass an empty list instead.
     */
    public void setItems(List<?> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BenHot24ItemView view = new BenHot24ItemView(parent.getContext());
        // The view is built without inflating from the parent, so its layout params are set here:
        // full width and height fitted to content.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The list is untyped, so each item must be of the type BenHot24ItemView accepts.
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
