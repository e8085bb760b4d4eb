/*
 * Holds one page of reporter-action items from getReporterActions: data.actionList lists them,
 * each with id, title, publish time, type, url and subtitle lines.
 */
package cn.com.elrotor.mobile.xiangwen.api.beans;

import java.util.List;

import cn.com.elrotor.composebase.network.beans.VocBaseResponse;

/**
 * 记者行动（投诉简报）的一页
 */
public class ReporterActionBean extends VocBaseResponse {
    public DataBean data;

    public static class DataBean {
        public List<ActionBean> actionList;
    }

    public static class ActionBean {
        public String id;
        public String title;
        public String publishTime;
        public String type;
        public String url;
        public List<String> subtitleList;
    }
}
