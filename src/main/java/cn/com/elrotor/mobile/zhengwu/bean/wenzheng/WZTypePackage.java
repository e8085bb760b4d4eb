/*
 * Response for the complaint type list: the VocBaseResponse status plus data.list, each entry a
 * WZType from the db table package.
 */
package cn.com.elrotor.mobile.zhengwu.bean.wenzheng;

import cn.com.elrotor.composebase.network.beans.VocBaseResponse;
import cn.com.elrotor.mobile.zhengwu.db.table.WZType;

import java.util.ArrayList;

/**
 * 投诉报料的类型（投诉报料列表页的标签）
 */
public class WZTypePackage extends VocBaseResponse {
    public DataBean data;

    public static class DataBean {
        public ArrayList<WZType> list;
    }
}
