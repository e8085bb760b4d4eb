/*
 * Adapter for the system message list that only decides the row view; the rest is inherited from
 * MessageListRecyclerViewAdapter.
 */
package cn.com.elrotor.mobile.xhnmessage.sysmessage;

import android.view.ViewGroup;

import cn.com.elrotor.mobile.base.recyclerview.BaseViewHolder;
import cn.com.elrotor.mobile.xhnmessage.MessageListRecyclerViewAdapter;
import cn.com.elrotor.mobile.xhnmessage.sysmessage.itemview.SYSMessageIView;

public class SYSMessageListRecyclerViewAdapter extends MessageListRecyclerViewAdapter {
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row is a SYSMessageIView.
        return new BaseViewHolder<SYSMessageIView>(new SYSMessageIView(parent.getContext()));
    }
}
