/*
 * Sign-in status response; data and its boxed isSigned can both be null, so readers check before
 * use.
 */
package cn.com.elrotor.mobile.common.api.beans;

import cn.com.elrotor.composebase.network.beans.VocBaseResponse;

/**
 * 今日签到状态：isSigned 为 true 表示今天已签到；code 为 20001 表示登录已过期
 */
public class TodaySignResponseData extends VocBaseResponse {
    public int code;
    public Data data;

    public static class Data {
        public Boolean isSigned;
    }
}
