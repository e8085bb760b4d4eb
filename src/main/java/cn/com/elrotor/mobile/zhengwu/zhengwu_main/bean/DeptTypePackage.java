/*
 * Response body for the department categories: the list sits at data.data, and each entry carries
 * a type_id and a title, one entry per tab.
 */
package cn.com.elrotor.mobile.zhengwu.zhengwu_main.bean;

import java.util.List;

import cn.com.elrotor.composebase.network.beans.VocBaseResponse;

/**
 * 部门机构的分类（每类一个标签页）
 */
public class DeptTypePackage extends VocBaseResponse {
    public DataBean data;

    public static class DataBean {
        public List<DataListBean> data;
    }

    public static class DataListBean {
        public String type_id;
        public String title;
    }
}
