/*
 * Adapter for the like list that only decides the row view; the rest of its behavior is inherited
 * from MessageListRecyclerViewAdapter.
 */
package cn.com.elrotor.mobile.xhnmessage.mysupportlist;

import android.view.ViewGroup;

import cn.com.elrotor.mobile.base.recyclerview.BaseViewHolder;
import cn.com.elrotor.mobile.xhnmessage.MessageListRecyclerViewAdapter;
import cn.com.elrotor.mobile.xhnmessage.mysupportlist.itemview.SupportIView;

public class MySupportListRecyclerViewAdapter extends MessageListRecyclerViewAdapter {
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row is a SupportIView.
        return new BaseViewHolder<SupportIView>(new SupportIView(parent.getContext()));
    }
}
