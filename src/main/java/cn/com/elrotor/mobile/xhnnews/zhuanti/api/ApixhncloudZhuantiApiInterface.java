package cn.com.elrotor.mobile.xhnnews.zhuanti.api;

import cn.com.elrotor.mobile.xhnnews.zhuanti.bean.XhnCloudZhuantiPackage;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * 专题接口（ApixhncloudApi）
 */
public interface ApixhncloudZhuantiApiInterface {
    /** 专题详情：头部、轮播图、栏目及各栏目的前几条稿件（参数 appid、classid、from） */
    @GET("zhuanti/getZhuantiPackage")
    Observable<XhnCloudZhuantiPackage> getZhuantiPackage(@QueryMap Map<String, String> params);
}
