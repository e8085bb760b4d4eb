/*
 * "Reply to me" screen: it hands its ViewModel class, a reply-row adapter and the fixed title to
 * MessageListActivity.
 */
package cn.com.elrotor.mobile.xhnmessage.mycomment;

import cn.com.elrotor.mobile.xhnmessage.MessageListActivity;

/**
 * 回复我的列表
 */
public class CommentReplyListActivity extends MessageListActivity<CommentReplyListViewModel> {
    public CommentReplyListActivity() {
        super(CommentReplyListViewModel.class, new CommentReplyListRecyclerViewAdapter(), "回复我的");
    }
}
