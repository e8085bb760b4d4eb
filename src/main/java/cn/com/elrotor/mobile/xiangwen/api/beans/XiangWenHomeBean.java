/*
 * Response body shared by the home, featured, latest feedback, complaint list and consumer
 * protection calls. DataBean carries the home header parts, a cursor and three complaint lists.
 * Each call fills only some of these, and a field left unset stays null, so a reader must check
 * the field its own call fills.
 */
package cn.com.elrotor.mobile.xiangwen.api.beans;

import java.util.List;

import cn.com.elrotor.composebase.network.beans.VocBaseResponse;
import cn.com.elrotor.mobile.common.beans.Complaint;

/**
 * 湘问首页与各投诉列表的返回：首页的头部（概况、功能入口、公告、横幅）和投诉列表
 */
public class XiangWenHomeBean extends VocBaseResponse {
    public DataBean data;

    /**
     * None of these fields has an initial value, so code reading a list must handle null as well
     * as empty.
     */
    public static class DataBean {
        public String summary;
        public List<FunctionBean> functions;
        public NoticeBean notice;
        public BannerBean banner;
        /** 下一页的游标 */
        public String cursor;
        /** 首页精选、最新反馈 */
        public List<Complaint> complaints;
        /** 投诉列表 */
        public List<Complaint> complaintList;
        /** 消费维权列表 */
        public List<Complaint> list;
    }

    public static class FunctionBean {
        public String count;
        public String name;
        public String icon;
        public String link;
        public String type;
    }

    public static class NoticeBean {
        public String title;
        public List<NoticeItem> data;
    }

    public static class NoticeItem {
        public String title;
        public String summary;
        public String source;
        public String date;
        public String link;
    }

    public static class BannerBean {
        public String imageUrl;
        public String targetUrl;
    }
}
