/*
 * Adapter for the single-type message list that only decides the row view; the rest is inherited
 * from MessageListRecyclerViewAdapter.
 */
package cn.com.elrotor.mobile.xhnmessage.tougao;

import android.view.ViewGroup;

import cn.com.elrotor.mobile.base.recyclerview.BaseViewHolder;
import cn.com.elrotor.mobile.xhnmessage.MessageListRecyclerViewAdapter;
import cn.com.elrotor.mobile.xhnmessage.tougao.itemview.TougaoIView;

public class TougaoListRecyclerViewAdapter extends MessageListRecyclerViewAdapter {
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row is a TougaoIView.
        return new BaseViewHolder<TougaoIView>(new TougaoIView(parent.getContext()));
    }
}
