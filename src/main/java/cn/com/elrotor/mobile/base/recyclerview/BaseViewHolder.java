/*
 * Wraps a row view and hands each item to it through IView.setData.
 */
package cn.com.elrotor.mobile.base.recyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.elrotor.mobile.base.customview.IView;

/**
 * 条目 view（IView）的 ViewHolder：bind 把数据交给条目 view
 */
public class BaseViewHolder<V extends View> extends RecyclerView.ViewHolder {

    public final V view;

    public BaseViewHolder(V view) {
        super(view);
        this.view = view;
    }

    /**
     * The cast is unchecked: the constructor's view must implement IView, or bind throws
     * ClassCastException.
     */
    @SuppressWarnings("unchecked")
    public void bind(Object data) {
        ((IView<Object>) view).setData(data);
    }
}
