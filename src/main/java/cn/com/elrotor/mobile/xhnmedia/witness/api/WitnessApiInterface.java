/*
 * Retrofit declarations for the short-video service, grouped as nine operations that each have a
 * legacy and a v5 path. Every method is a form-encoded POST whose fields are exactly the map
 * passed in, returning an RxJava Observable of the response bean; which host a call reaches
 * depends on the client that built the proxy.
 */
package cn.com.elrotor.mobile.xhnmedia.witness.api;

import cn.com.elrotor.composebase.network.beans.VocBaseResponse;
import cn.com.elrotor.mobile.xhnmedia.witness.beans.ChannelListBean;
import cn.com.elrotor.mobile.xhnmedia.witness.beans.WitnessContentTagListBean;
import cn.com.elrotor.mobile.xhnmedia.witness.beans.WitnessVideoListBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface WitnessApiInterface {
    @POST("shortvideo/getList")
    @FormUrlEncoded
    Observable<WitnessVideoListBean> getVideoListLegacy(@FieldMap Map<String, String> fieldMap);

    @POST("v5/shortvideo/getList")
    @FormUrlEncoded
    Observable<WitnessVideoListBean> getVideoListV5(@FieldMap Map<String, String> fieldMap);

    /**
     * Typed with WitnessVideoListBean, the same response bean as the video list calls.
     */
    @POST("shortvideo/searchUser")
    @FormUrlEncoded
    Observable<WitnessVideoListBean> searchUsersLegacy(@FieldMap Map<String, String> fieldMap);

    @POST("v5/shortvideo/searchUser")
    @FormUrlEncoded
    Observable<WitnessVideoListBean> searchUsersV5(@FieldMap Map<String, String> fieldMap);

    @POST("shortvideo/myList")
    @FormUrlEncoded
    Observable<WitnessVideoListBean> getMyVideoListLegacy(@FieldMap Map<String, String> fieldMap);

    @POST("v5/shortvideo/myList")
    @FormUrlEncoded
    Observable<WitnessVideoListBean> getMyVideoListV5(@FieldMap Map<String, String> fieldMap);

    @POST("shortvideo/getCategory")
    @FormUrlEncoded
    Observable<ChannelListBean> getCategoryLegacy(@FieldMap Map<String, String> fieldMap);

    /**
     * A path that starts with "/" is resolved by Retrofit from the host root, discarding any path
     * in the base URL, whereas v5/shortvideo/getList without the slash is appended to it.
     */
    @POST("/v5/shortvideo/getCategory")
    @FormUrlEncoded
    Observable<ChannelListBean> getCategoryV5(@FieldMap Map<String, String> fieldMap);

    @POST("shortvideo/shortVideoNav")
    @FormUrlEncoded
    Observable<ChannelListBean> getShortVideoNavLegacy(@FieldMap Map<String, String> fieldMap);

    @POST("/v5/shortvideo/shortVideoNav")
    @FormUrlEncoded
    Observable<ChannelListBean> getShortVideoNavV5(@FieldMap Map<String, String> fieldMap);

    /**
     * Dislike, add and delete all parse into VocBaseResponse rather than a list bean.
     */
    @POST("shortvideo/shortVideoDislike")
    @FormUrlEncoded
    Observable<VocBaseResponse> dislikeShortVideoLegacy(@FieldMap Map<String, String> fieldMap);

    @POST("v5/shortvideo/shortVideoDislike")
    @FormUrlEncoded
    Observable<VocBaseResponse> dislikeShortVideoV5(@FieldMap Map<String, String> fieldMap);

    @POST("shortvideo/addShortVideo")
    @FormUrlEncoded
    Observable<VocBaseResponse> addShortVideoLegacy(@FieldMap Map<String, String> fieldMap);

    @POST("v5/shortvideo/addShortVideo")
    @FormUrlEncoded
    Observable<VocBaseResponse> addShortVideoV5(@FieldMap Map<String, String> fieldMap);

    /**
     * Another leading-slash v5 path, resolved from the host root like getCategoryV5 and
     * getShortVideoNavV5.
     */
    @POST("/v5/shortvideo/getVideoContentTags")
    @FormUrlEncoded
    Observable<WitnessContentTagListBean> getContentTagsV5(@FieldMap Map<String, String> fieldMap);

    @POST("shortvideo/getVideoContentTags")
    @FormUrlEncoded
    Observable<WitnessContentTagListBean> getContentTagsLegacy(@FieldMap Map<String, String> fieldMap);

    @POST("v5/shortvideo/delShortVideo")
    @FormUrlEncoded
    Observable<VocBaseResponse> deleteShortVideoV5(@FieldMap Map<String, String> fieldMap);

    @POST("shortvideo/delShortVideo")
    @FormUrlEncoded
    Observable<VocBaseResponse> deleteShortVideoLegacy(@FieldMap Map<String, String> fieldMap);
}
