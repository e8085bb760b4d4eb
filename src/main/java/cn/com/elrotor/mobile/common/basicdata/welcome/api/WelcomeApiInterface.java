package cn.com.elrotor.mobile.common.basicdata.welcome.api;

import cn.com.elrotor.mobile.common.basicdata.welcome.bean.cloud.CloudWelcomeBean;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface WelcomeApiInterface {
    @GET("welcome/getWelcome")
    Observable<CloudWelcomeBean> getWelcome(@QueryMap Map<String, String> params);
}
