/*
 * Response bean with a nested list: data.data holds the departments, and each is a serializable
 * DataListBean of id, name, picture, intro and home-page url strings.
 */
package cn.com.elrotor.mobile.zhengwu.zhengwu_main.bean;

import java.io.Serializable;
import java.util.ArrayList;

import cn.com.elrotor.composebase.network.beans.VocBaseResponse;

/**
 * 一类部门机构的列表
 */
public class DeptListPackage extends VocBaseResponse {
    public DataBean data;

    public static class DataBean {
        public ArrayList<DataListBean> data;
    }

    /** 一个部门；选择部门时整个对象作为结果（"dept"）返回 */
    public static class DataListBean implements Serializable {
        public String gov_id;
        public String gov_name;
        public String gov_pic;
        public String gov_intro;
        /** 部门主页，有则打开它，否则显示简介 */
        public String gov_index_url;

        /**
         * Only id, name and picture have getters; gov_intro and gov_index_url are read directly as
         * fields.
         */
        public String getGov_id() {
            return gov_id;
        }

        public String getGov_name() {
            return gov_name;
        }

        public String getGov_pic() {
            return gov_pic;
        }
    }
}
