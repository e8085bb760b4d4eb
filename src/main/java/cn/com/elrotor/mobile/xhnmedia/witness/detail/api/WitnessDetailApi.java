/*
 * Static helpers that send comment, reply and comment-like requests for a witness video. Each call
 * starts from the map returned by getCommonParams, adds its own form fields, creates the
 * WitnessDetailApiInterface service and subscribes the caller's observer, so results and errors go
 * only to that observer. submitComment is submitReply with an empty replyId, so comments and
 * replies use the same addComment endpoint and differ only in cid.
 */
package cn.com.elrotor.mobile.xhnmedia.witness.detail.api;

import android.annotation.SuppressLint;

import cn.com.elrotor.composebase.network.beans.VocBaseResponse;
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.network.xhncloud.ApixhncloudApi;
import cn.com.elrotor.mobile.xhnmedia.witness.detail.bean.WitnessCommentPackage;
import cn.com.elrotor.mobile.xhnmedia.witness.detail.bean.WitnessReplyPackage;

import io.reactivex.Observer;

import java.util.Map;

/**
 * 目击视频详情的评论请求：在公共参数上加字段，结果直接交给调用方的 observer（同 WitnessApi）
 */
@SuppressLint({"CheckResult"})
public class WitnessDetailApi {
    // The video id is sent under id and the page number as its decimal string, e.g. 2 is sent as
    // "2".
    public static void getCommentList(String witnessId, int page, Observer<WitnessCommentPackage> observer) {
        Map<String, String> params = ApixhncloudApi.getCommonParams();
        params.put("id", witnessId);
        params.put("page", String.valueOf(page));
        ApixhncloudApi.createService(WitnessDetailApiInterface.class).getCommentList(params).subscribe(observer);
    }

    // Replies are looked up by the comment's id under cid, not by the video id.
    public static void getReplyList(String commentId, int page, Observer<WitnessReplyPackage> observer) {
        Map<String, String> params = ApixhncloudApi.getCommonParams();
        params.put("cid", commentId);
        params.put("page", String.valueOf(page));
        ApixhncloudApi.createService(WitnessDetailApiInterface.class).getReplyList(params).subscribe(observer);
    }

    public static void submitComment(String witnessId, String content, Observer<VocBaseResponse> observer) {
        // An empty cid is what marks this as a comment on the video itself.
        submitReply(witnessId, "", content, observer);
    }

    /** replyId 为空时是对视频的评论 */
    public static void submitReply(String witnessId, String replyId, String content, Observer<VocBaseResponse> observer) {
        Map<String, String> params = ApixhncloudApi.getCommonParams();
        params.put("id", witnessId);
        params.put("cid", replyId);
        params.put("content", content);
        // The poster's uid, nickname and photo are read from stored user info when the call is
        // made and are sent as uid, username and avatar.
        params.put("uid", SharedPreferencesTools.getUserInfo("uid"));
        params.put("username", SharedPreferencesTools.getUserInfo("nickname"));
        params.put("avatar", SharedPreferencesTools.getUserInfo("photo"));
        ApixhncloudApi.createService(WitnessDetailApiInterface.class).addComment(params).subscribe(observer);
    }

    // Sends both the video id and the comment id; the local liked mark that the comment adapter
    // reads is not written here.
    public static void likeComment(String witnessId, String commentId, Observer<VocBaseResponse> observer) {
        Map<String, String> params = ApixhncloudApi.getCommonParams();
        params.put("id", witnessId);
        params.put("cid", commentId);
        ApixhncloudApi.createService(WitnessDetailApiInterface.class).likeComment(params).subscribe(observer);
    }
}
