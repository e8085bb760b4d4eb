/*
 * Plain holder of display strings for one reply row, bound as the viewModel variable by
 * CommentReplyIView.
 */
package cn.com.elrotor.mobile.xhnmessage.mycomment.itemview;

import cn.com.elrotor.mobile.common.customview.BaseViewModel;

/**
 * 一条“回复我的”：回复内容、我的原评论、所在文章
 */
public class CommentReplyViewModel extends BaseViewModel {
    public String content;//回复内容
    public String time;
    public String title;//文章标题
    public String subTitle;
    public String thisReplyContent;//昵称：回复
    public String thisReplyTime;
    public String orginReplyContent;//我的原评论
    public String replyShowState;
}
