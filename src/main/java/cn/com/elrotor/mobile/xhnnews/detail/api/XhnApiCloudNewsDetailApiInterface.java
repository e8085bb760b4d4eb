package cn.com.elrotor.mobile.xhnnews.detail.api;

import cn.com.elrotor.composebase.network.beans.VocBaseResponse;
import cn.com.elrotor.mobile.xhnnews.detail.bean.CommentListPackage;
import cn.com.elrotor.mobile.xhnnews.detail.bean.NewsDetailPackage;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * 新闻详情与评论（云端接口）。参数由 ApixhncloudApi.getCommonParams() 起头（appid）。
 */
public interface XhnApiCloudNewsDetailApiInterface {
    /** 新闻详情：tid 或 id 为新闻 id，class_id、from 可选 */
    @GET("news/getNewsDetail")
    Observable<NewsDetailPackage> getNewsDetail(@QueryMap Map<String, String> params);

    /** 图集类（类型 1）新闻详情 */
    @GET("news/getAtlasDetail")
    Observable<NewsDetailPackage> getNewsDetailOfTypeOne(@QueryMap Map<String, String> params);

    /** 新闻的评论：news_id、page */
    @GET("comment/getCommentList")
    Observable<CommentListPackage> getCommentList(@QueryMap Map<String, String> params);

    /** 发表评论：news_id、content，回复时带 reply_id */
    @POST("comment/addComment")
    @FormUrlEncoded
    Observable<VocBaseResponse> addComment(@FieldMap Map<String, String> params);
}
