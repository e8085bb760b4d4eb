/*
 * Response listing the complaint types at data.data; each type carries an id and a title.
 */
package cn.com.elrotor.mobile.zhengwu.zhengwu_main.bean;

import java.io.Serializable;
import java.util.ArrayList;

import cn.com.elrotor.composebase.network.beans.VocBaseResponse;

/**
 * 问政（投诉、报料）的类型
 */
public class WenZhengTypePackage extends VocBaseResponse {
    public DataBean data;

    public static class DataBean {
        public ArrayList<DataListBean> data;
    }

    /** 一个类型；选择类型时整个对象作为结果（"type"）返回 */
    public static class DataListBean implements Serializable {
        /**
         * Serializable needs every field to be serializable as well, and both fields are Strings,
         * so a whole type object can be passed back as a result.
         */
        public String id;
        public String title;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
