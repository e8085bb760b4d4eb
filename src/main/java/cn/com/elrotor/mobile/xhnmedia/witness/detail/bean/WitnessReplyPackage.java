/*
 * A page of replies to one comment, with that comment in origial; both use CommentDataBean, and
 * data starts as an empty list.
 */
package cn.com.elrotor.mobile.xhnmedia.witness.detail.bean;

import java.util.ArrayList;

import cn.com.elrotor.composebase.network.beans.VocBaseResponse;

/**
 * 一条评论的回复列表（一页）；origial 为被回复的原评论
 */
public class WitnessReplyPackage extends VocBaseResponse {
    public Data data;

    public static class Data {
        public WitnessCommentPackage.CommentDataBean origial;
        public ArrayList<WitnessCommentPackage.CommentDataBean> data = new ArrayList<>();
    }
}
