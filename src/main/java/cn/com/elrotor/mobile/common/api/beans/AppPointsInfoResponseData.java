/*
 * Response fields are public and read directly; data, pointsConfig and rules are object references
 * that stay null until set, so readers check them before use.
 */
package cn.com.elrotor.mobile.common.api.beans;

import java.util.List;

import cn.com.elrotor.composebase.network.beans.VocBaseResponse;

/**
 * 积分配置：积分的名称，以及各条积分规则（规则 id、所加积分、按接口地址与请求方式匹配的规则）
 */
public class AppPointsInfoResponseData extends VocBaseResponse {
    public Data data;

    public static class Data {
        public PointsConfig pointsConfig;
        public List<PointsRule> rules;
    }

    public static class PointsConfig {
        /** 积分的名称，如“积分”“金币” */
        public String pointsName;
    }

    public static class PointsRule {
        /**
         * A boxed Integer, so a missing id can be null, unlike points, which is a primitive int.
         */
        public Integer ruleId;
        public String name;
        /** 完成一次所得积分 */
        public int points;
        /** 规则的取值（如阅读时长） */
        public String value;
        /** 请求的地址含有它时加分 */
        public String appUrl;
        /** 匹配的请求方式，如 "get,post"；为空时不限 */
        public String appMethod;
    }
}
