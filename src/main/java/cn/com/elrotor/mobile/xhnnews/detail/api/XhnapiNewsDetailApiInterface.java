/*
 * Retrofit declaration for a form-encoded PUT to comment/newsupdate. Each map entry becomes one
 * form field, and the reply arrives as an RxJava Observable of the base response.
 */
package cn.com.elrotor.mobile.xhnnews.detail.api;

import cn.com.elrotor.composebase.network.beans.VocBaseResponse;

import io.reactivex.Observable;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.PUT;

public interface XhnapiNewsDetailApiInterface {
    @PUT("comment/newsupdate")
    @FormUrlEncoded
    @NotNull
    Observable<VocBaseResponse> putNewsUpdate(@FieldMap @NotNull Map<String, String> params);
}
