/*
 * Points response that wraps a single points value in data, which stays null until set.
 */
package cn.com.elrotor.mobile.common.api.beans;

import cn.com.elrotor.composebase.network.beans.VocBaseResponse;

/**
 * 登录用户当前的积分
 */
public class UserPointsResponseData extends VocBaseResponse {
    public Data data;

    public static class Data {
        public int points;
    }
}
