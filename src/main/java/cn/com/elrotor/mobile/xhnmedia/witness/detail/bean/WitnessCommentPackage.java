/*
 * A page of comments nested as data.list.data. Every comment field has a non-null starting value,
 * so a missing key leaves an empty string, "0" or an empty list.
 */
package cn.com.elrotor.mobile.xhnmedia.witness.detail.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import cn.com.elrotor.composebase.network.beans.VocBaseResponse;

/**
 * 目击视频的评论列表（一页）
 */
public class WitnessCommentPackage extends VocBaseResponse {
    public Data data;

    public static class Data {
        public CommentList list;
    }

    public static class CommentList {
        public ArrayList<CommentDataBean> data = new ArrayList<>();
    }

    /** 一条评论（或回复）；reply 为它下面的回复（评论列表里给出前几条） */
    public static class CommentDataBean {
        public String id = "";
        @SerializedName("username")
        public String userName = "";
        public String avatar = "";
        public String content = "";
        /** 发表时间（秒） */
        @SerializedName("addtime")
        public String addTime = "0";
        public String upvote = "0";
        /**
         * Uses the same type for replies, so a reply can in turn carry its own reply list.
         */
        public ArrayList<CommentDataBean> reply = new ArrayList<>();
    }
}
