/*
 * Retrofit declarations for the witness detail endpoints. Each one posts a form-encoded field map
 * and returns an RxJava Observable of its response bean. The caller decides every field that is
 * sent.
 */
package cn.com.elrotor.mobile.xhnmedia.witness.detail.api;

import cn.com.elrotor.composebase.network.beans.VocBaseResponse;
import cn.com.elrotor.mobile.xhnmedia.witness.detail.bean.WitnessCommentPackage;
import cn.com.elrotor.mobile.xhnmedia.witness.detail.bean.WitnessReplyPackage;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 目击视频详情：点赞、评论与回复（form 提交）
 */
public interface WitnessDetailApiInterface {
    /** 给视频点赞：id、status、device_number */
    @POST("shortvideo/upvote")
    @FormUrlEncoded
    Observable<VocBaseResponse> postZan(@FieldMap Map<String, String> fieldMap);

    /**
     * Takes a field map in the same way as postZan but posts to the v5 path.
     */
    @POST("v5/shortvideo/upvote")
    @FormUrlEncoded
    Observable<VocBaseResponse> postZanRmt(@FieldMap Map<String, String> fieldMap);

    /** 视频的评论：id、page */
    @POST("shortvideo/getCommentList")
    @FormUrlEncoded
    Observable<WitnessCommentPackage> getCommentList(@FieldMap Map<String, String> fieldMap);

    /** 评论的回复：cid、page */
    @POST("shortvideo/getReplyList")
    @FormUrlEncoded
    Observable<WitnessReplyPackage> getReplyList(@FieldMap Map<String, String> fieldMap);

    /** 发表评论：id、content（cid 为被回复的评论时是回复） */
    @POST("shortvideo/addComment")
    @FormUrlEncoded
    Observable<VocBaseResponse> addComment(@FieldMap Map<String, String> fieldMap);

    /** 给评论点赞：id、cid */
    @POST("shortvideo/commentUpvote")
    @FormUrlEncoded
    Observable<VocBaseResponse> likeComment(@FieldMap Map<String, String> fieldMap);
}
