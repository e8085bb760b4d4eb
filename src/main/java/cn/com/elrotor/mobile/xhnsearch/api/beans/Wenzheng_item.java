/*
 * A result row whose five private string fields have getters only; no setter or constructor in the
 * class assigns them.
 */
package cn.com.elrotor.mobile.xhnsearch.api.beans;

/**
 * 政务（问政）搜索结果的一行
 */
public class Wenzheng_item {
    private String id;
    private String title;
    private String type_id;
    private String update_time;
    private String url;

    public String getId() { return id; }
    public String getTitle() { return title; }
    public String getType_id() { return type_id; }
    public String getUpdate_time() { return update_time; }
    public String getUrl() { return url; }
}
