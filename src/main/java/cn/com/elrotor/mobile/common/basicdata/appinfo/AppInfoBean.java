package cn.com.elrotor.mobile.common.basicdata.appinfo;

import cn.com.elrotor.composebase.network.beans.VocBaseResponse;

/**
 * 应用信息（积分、用户成长开关与积分页地址）
 */
public class AppInfoBean extends VocBaseResponse {
    public DataBean data;

    public static class DataBean {
        /** 1: points are on. */
        public int points;
        /** 1: user growth (daily sign-in) is on. */
        public int userGrow;
        public String pointsUrl;
        public String pointsDetailUrl;

        public String getPointsUrl() {
            return pointsUrl;
        }

        public String getPointsDetailUrl() {
            return pointsDetailUrl;
        }
    }
}
