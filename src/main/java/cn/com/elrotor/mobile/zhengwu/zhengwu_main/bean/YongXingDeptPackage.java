/*
 * Response listing the organizations shown on the complaint list page, each with gov_id, gov_name
 * and gov_pic, directly under data.
 */
package cn.com.elrotor.mobile.zhengwu.zhengwu_main.bean;

import cn.com.elrotor.composebase.network.beans.VocBaseResponse;

import java.util.ArrayList;

/**
 * 机构列表（投诉报料列表页的机构）
 */
public class YongXingDeptPackage extends VocBaseResponse {
    public ArrayList<DataBean> data;

    public static class DataBean {
        public String gov_id;
        public String gov_name;
        public String gov_pic;
    }
}
