/*
 * Retrofit endpoints on the XhnCloud host that return RxJava Observables; both take their query
 * parameters as a single map.
 */
package cn.com.elrotor.mobile.common.api;

import cn.com.elrotor.mobile.common.beans.AppConfigBean;
import cn.com.elrotor.mobile.common.beans.EmojiConfigBean;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * XhnCloud endpoints (host: ApixhncloudApi).
 */
public interface XhnCloudNewsListApiInterface {
    /**
     * App configuration as an AppConfigBean, built from the query map the caller passes.
     */
    @GET("config/getAppConfig")
    Observable<AppConfigBean> getAppConfig(@QueryMap Map<String, String> params);

    /** 评论表情面板的配置（默认表情开关、动图组） */
    @GET("config/getEmojiConfig")
    Observable<EmojiConfigBean> getEmojiConfig(@QueryMap Map<String, String> params);
}
