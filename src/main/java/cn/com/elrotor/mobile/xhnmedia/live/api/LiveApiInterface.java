package cn.com.elrotor.mobile.xhnmedia.live.api;

import cn.com.elrotor.mobile.xhnmedia.benshipin.baoliao.bean.BenBaoLiaoListBean;
import cn.com.elrotor.mobile.xhnmedia.live.bean.LiveNoticeListBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 直播与爆料的接口（form 提交）
 */
public interface LiveApiInterface {
    /** 爆料列表：appid、page、show_type */
    @POST("baoliao/getList")
    @FormUrlEncoded
    Observable<BenBaoLiaoListBean> getBaoLiaoList(@FieldMap Map<String, String> fieldMap);

    /** 直播预告列表：appid、module_id、page */
    @POST("live/getNoticeList")
    @FormUrlEncoded
    Observable<LiveNoticeListBean> getNoticeList(@FieldMap Map<String, String> fieldMap);
}
