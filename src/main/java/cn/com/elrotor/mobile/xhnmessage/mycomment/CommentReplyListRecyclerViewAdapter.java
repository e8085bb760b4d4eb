/*
 * Adapter for the reply list that only decides the row view; the rest of its behavior is inherited
 * from MessageListRecyclerViewAdapter.
 */
package cn.com.elrotor.mobile.xhnmessage.mycomment;

import android.view.ViewGroup;

import cn.com.elrotor.mobile.base.recyclerview.BaseViewHolder;
import cn.com.elrotor.mobile.xhnmessage.MessageListRecyclerViewAdapter;
import cn.com.elrotor.mobile.xhnmessage.mycomment.itemview.CommentReplyIView;

public class CommentReplyListRecyclerViewAdapter extends MessageListRecyclerViewAdapter {
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row is a CommentReplyIView.
        return new BaseViewHolder<CommentReplyIView>(new CommentReplyIView(parent.getContext()));
    }
}
