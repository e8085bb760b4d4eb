/*
 * Department-list response. Each govBean exposes its public id and name fields through getters as
 * well.
 */
package cn.com.elrotor.mobile.xhnnews.xiangzheng.bean;

import java.util.List;

import cn.com.elrotor.composebase.network.beans.VocBaseResponse;

/**
 * 组织（部门）列表
 */
public class XhnCloudGovBean extends VocBaseResponse {
    public List<govBean> data;

    public static class govBean {
        public int gov_id;
        public String gov_name;

        public int getGov_id() {
            return gov_id;
        }

        public String getGov_name() {
            return gov_name;
        }
    }
}
