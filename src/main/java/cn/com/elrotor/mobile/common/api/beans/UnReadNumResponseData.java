/*
 * Unread-count response that wraps a single count in data, which stays null until set.
 */
package cn.com.elrotor.mobile.common.api.beans;

import cn.com.elrotor.composebase.network.beans.VocBaseResponse;

/**
 * 登录用户未读消息的条数
 */
public class UnReadNumResponseData extends VocBaseResponse {
    public Data data;

    public static class Data {
        public int num;
    }
}
