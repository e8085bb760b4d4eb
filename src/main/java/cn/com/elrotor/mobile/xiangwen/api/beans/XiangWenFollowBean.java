/*
 * Response carrying the follow state as an int, returned by follow and unfollow.
 */
package cn.com.elrotor.mobile.xiangwen.api.beans;

import cn.com.elrotor.composebase.network.beans.VocBaseResponse;

/**
 * 关注状态：1 已关注，0 未关注
 */
public class XiangWenFollowBean extends VocBaseResponse {
    public int data;
}
