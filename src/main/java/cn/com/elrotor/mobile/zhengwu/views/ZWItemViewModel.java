/*
 * Serializable holder of one complaint entry's strings; ZhengWuRecyclerViewAdapter copies every
 * field except id into a text view.
 */
package cn.com.elrotor.mobile.zhengwu.views;

import java.io.Serializable;

/**
 * 投诉报料列表的一条：标题、内容、投诉的部门、类型、时间和回复状态。
 */
public class ZWItemViewModel implements Serializable {
    public String id;
    public String title;
    public String content;
    public String gov_name;
    public String type_name;
    public String time;
    public String status;
    public String reply;
}
