package cn.com.elrotor.mobile.common.basicdata.comment;

import cn.com.elrotor.mobile.common.customview.BaseViewModel;

/**
 * 湘问稿件（投诉）的一条评论
 */
public class XiangWenCommentViewModel extends BaseViewModel {
    public String id;
    public String nickname;
    public String photo;
    public String content;
    public String time;
}
