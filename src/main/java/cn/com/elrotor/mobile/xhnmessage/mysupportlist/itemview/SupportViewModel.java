/*
 * Plain holder of display strings for one like row; all fields are public strings, including
 * supportTime.
 */
package cn.com.elrotor.mobile.xhnmessage.mysupportlist.itemview;

import cn.com.elrotor.mobile.common.customview.BaseViewModel;

/**
 * 一条“赞了我的”：谁赞了我的哪条评论；点击时分享 share* 所指的文章
 */
public class SupportViewModel extends BaseViewModel {
    public String time;
    public String title;//文章标题
    public String subTitle;
    public String supportTime;
    public String supportContent;//昵称：我的评论
    public String thisReplyContent;
    public String replyContent;
    public String shareTitle;
    public String shareUrl;
    public String shareImage;
}
