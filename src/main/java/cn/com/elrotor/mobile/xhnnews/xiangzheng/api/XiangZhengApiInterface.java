package cn.com.elrotor.mobile.xhnnews.xiangzheng.api;

import cn.com.elrotor.composebase.network.kotlincoroutine.networkresponse.NetworkResponse;
import cn.com.elrotor.mobile.xhnnews.xiangzheng.bean.XhnCloudGovBean;
import cn.com.elrotor.mobile.xhnnews.xiangzheng.bean.XhnCloudXiangZhengLeadBean;

import io.reactivex.Observable;

import java.util.Map;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * Declares Retrofit endpoints for the government list and the leader lists, with all query
 * parameters passed through one map.
 */
public interface XiangZhengApiInterface {

    /**
     * Relative paths like this one are resolved against the base URL of the service that
     * ApixhncloudApi creates.
     */
    @GET("leader/getGovList")
    Observable<XhnCloudGovBean> getGovList(@QueryMap Map<String, String> params);

    @GET("leader/getLeaderList")
    Observable<XhnCloudXiangZhengLeadBean> getLeaderList(@QueryMap Map<String, String> params);

    /**
     * The leading slash resolves against the host root, not the base path. The Continuation
     * parameter is how a Kotlin suspend function looks from Java, and its result arrives wrapped
     * in NetworkResponse.
     */
    @GET("/v5/topic/leaderList")
    @NotNull
    Object fetchLeaderList(@QueryMap @NotNull Map<String, String> params,
                           @NotNull Continuation<? super NetworkResponse<XhnRmtLeaderListBean>> continuation);
}
