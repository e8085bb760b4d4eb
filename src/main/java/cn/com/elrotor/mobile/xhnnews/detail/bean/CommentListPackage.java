/*
 * Response shape for one comment page: VocBaseResponse fields plus a data block with the page
 * list, the hot list, the total, the page number and an end flag, where each entry is a Comment
 * with user name, avatar, content, time and support count.
 */
package cn.com.elrotor.mobile.xhnnews.detail.bean;

import cn.com.elrotor.composebase.network.beans.VocBaseResponse;

import java.util.List;

/**
 * 一页评论：list 为本页（新的在前），hot 为热门评论，total 为评论总数
 */
public class CommentListPackage extends VocBaseResponse {
    public Data data;

    public static class Data {
        public List<Comment> list;
        public List<Comment> hot;
        public int total;
        public int page;
        public boolean end;
    }

    public static class Comment {
        public String id;
        public String news_id;
        public String user_name;
        public String avatar;
        public String content;
        public String time;
        public int support;
    }
}
