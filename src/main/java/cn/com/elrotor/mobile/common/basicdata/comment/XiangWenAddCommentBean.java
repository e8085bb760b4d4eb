package cn.com.elrotor.mobile.common.basicdata.comment;

import cn.com.elrotor.composebase.network.beans.VocBaseResponse;

/**
 * 发表评论（或回复）的结果，message 为服务器的提示
 */
public class XiangWenAddCommentBean extends VocBaseResponse {
}
