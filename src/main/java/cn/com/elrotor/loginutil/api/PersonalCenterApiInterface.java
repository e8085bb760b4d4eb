/*
 * Single form-encoded POST to user/getPersonalSections, relative to the Retrofit base URL; the
 * reply's data is a list of SectionBean, each holding sections.
 */
package cn.com.elrotor.loginutil.api;

import java.util.Map;

import cn.com.elrotor.loginutil.bean.SectionBean;
import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/** 个人中心的分区配置（功能区、服务区） */
public interface PersonalCenterApiInterface {
    @FormUrlEncoded
    @POST("user/getPersonalSections")
    Observable<SectionBean.Response> getPersonalSections(@FieldMap Map<String, String> params);
}
