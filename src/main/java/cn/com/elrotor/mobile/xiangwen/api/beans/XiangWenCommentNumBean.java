/*
 * Response whose data holds the comment count as a string.
 */
package cn.com.elrotor.mobile.xiangwen.api.beans;

import cn.com.elrotor.composebase.network.beans.VocBaseResponse;

/**
 * 投诉的评论数
 */
public class XiangWenCommentNumBean extends VocBaseResponse {
    public String data;
}
