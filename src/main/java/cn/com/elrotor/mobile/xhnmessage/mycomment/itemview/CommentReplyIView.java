/*
 * Row view for one reply, whose layout reads a CommentReplyViewModel through its data binding.
 */
package cn.com.elrotor.mobile.xhnmessage.mycomment.itemview;

import android.content.Context;
import android.view.View;

import cn.com.elrotor.mobile.base.customview.BaseCustomView;
import cn.com.elrotor.mobile.xhnmessage.R;
import cn.com.elrotor.mobile.xhnmessage.databinding.CommentReplyViewBinding;

/**
 * 一条“回复我的”：回复、我的原评论、文章标题、回复时间
 */
public class CommentReplyIView extends BaseCustomView<CommentReplyViewBinding, CommentReplyViewModel> {
    public CommentReplyIView(Context context) {
        super(context);
    }

    /**
     * Tapping a reply row does nothing, because the handler is empty.
     */
    @Override
    public void onRootClick(View view) {
    }

    @Override
    public int setViewLayoutId() {
        return R.layout.comment_reply_view;
    }

    @Override
    public void setDataToView(CommentReplyViewModel data) {
        // The object is handed to the binding as it is; the layout reads its public fields.
        dataBinding.setViewModel(data);
    }
}
