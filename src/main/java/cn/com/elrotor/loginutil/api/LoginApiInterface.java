/*
 * Retrofit declarations for the account endpoints, each declared twice with the same path, body
 * format and response type. Paths are relative, so each one resolves against the base URL of the
 * Retrofit instance that creates the proxy. Every call except the avatar upload form-encodes a
 * string map. Each returned Observable sends its POST only when subscribed, then emits the parsed
 * response.
 */
package cn.com.elrotor.loginutil.api;

import cn.com.elrotor.composebase.network.beans.VocBaseResponse;
import cn.com.elrotor.loginutil.bean.*;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * 账号接口：rmt* 走 XhnRmtApi（特别版），cloud* 走 ApixhncloudApi；两者路径相同，参数为表单字段
 */
public interface LoginApiInterface {
    /**
     * Map keys and values become form fields, URL-encoded by Retrofit; a null map, key or value
     * makes the call fail with IllegalArgumentException. The reply is parsed only into
     * VocBaseResponse, so no user data comes back.
     */
    @FormUrlEncoded
    @POST("user/socialLogin")
    Observable<VocBaseResponse> rmtSocialLogin(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("user/socialLogin")
    Observable<VocBaseResponse> cloudSocialLogin(@FieldMap Map<String, String> params);

    /**
     * Replies are parsed into UserBindPackage, whose data holds the qq, wechat and sina values and
     * isBind.
     */
    @FormUrlEncoded
    @POST("user/bindThirdParty")
    Observable<UserBindPackage> rmtBindThirdParty(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("user/bindThirdParty")
    Observable<UserBindPackage> cloudBindThirdParty(@FieldMap Map<String, String> params);

    /**
     * UserFindPwdPackage adds no fields, so only the base status is read.
     */
    @FormUrlEncoded
    @POST("user/resetPassword")
    Observable<UserFindPwdPackage> rmtResetPassword(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("user/resetPassword")
    Observable<UserFindPwdPackage> cloudResetPassword(@FieldMap Map<String, String> params);

    /**
     * Shares UserBindPackage with the bind call, so its reply is read through the same data
     * fields.
     */
    @FormUrlEncoded
    @POST("user/checkOpenIdBinding")
    Observable<UserBindPackage> rmtCheckOpenIdBinding(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("user/checkOpenIdBinding")
    Observable<UserBindPackage> cloudCheckOpenIdBinding(@FieldMap Map<String, String> params);

    /**
     * SMSCodePackage adds nothing to the base response; only its status fields are available.
     */
    @FormUrlEncoded
    @POST("user/sendSmsCode")
    Observable<SMSCodePackage> rmtSendSmsCode(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("user/sendSmsCode")
    Observable<SMSCodePackage> cloudSendSmsCode(@FieldMap Map<String, String> params);

    /**
     * Parsed into UserInfoPackage, whose data holds profile strings including the bound qq, wechat
     * and sina values.
     */
    @FormUrlEncoded
    @POST("user/getUserInfo")
    Observable<UserInfoPackage> rmtRequestUserInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("user/getUserInfo")
    Observable<UserInfoPackage> cloudRequestUserInfo(@FieldMap Map<String, String> params);

    /**
     * Returns only the base response, so any result is in its shared status fields.
     */
    @FormUrlEncoded
    @POST("user/checkSmsCode")
    Observable<VocBaseResponse> rmtCheckSmsCode(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("user/checkSmsCode")
    Observable<VocBaseResponse> cloudCheckSmsCode(@FieldMap Map<String, String> params);

    /**
     * The reply's data carries auth along with uid, mobile and photo.
     */
    @FormUrlEncoded
    @POST("user/login")
    Observable<UserLoginPackage> rmtLoginWithPassword(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("user/login")
    Observable<UserLoginPackage> cloudLoginWithPassword(@FieldMap Map<String, String> params);

    /**
     * UserLoginOutPackage also adds no fields beyond the base status.
     */
    @FormUrlEncoded
    @POST("user/logout")
    Observable<UserLoginOutPackage> rmtLogout(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("user/logout")
    Observable<UserLoginOutPackage> cloudLogout(@FieldMap Map<String, String> params);

    /**
     * The reply's data holds hasPicCaptcha as a string.
     */
    @FormUrlEncoded
    @POST("user/verifyMobile")
    Observable<MobileVerifyPackage> rmtVerifyMobile(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("user/verifyMobile")
    Observable<MobileVerifyPackage> cloudVerifyMobile(@FieldMap Map<String, String> params);

    /**
     * The reply types of this pair and of the modifyPassword pair add no fields to the base
     * response.
     */
    @FormUrlEncoded
    @POST("user/modifyNickName")
    Observable<UserModifyNickNamePackage> rmtModifyNickName(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("user/modifyNickName")
    Observable<UserModifyNickNamePackage> cloudModifyNickName(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("user/modifyPassword")
    Observable<UserModifyPwdPackage> rmtModifyPassword(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("user/modifyPassword")
    Observable<UserModifyPwdPackage> cloudModifyPassword(@FieldMap Map<String, String> params);

    /**
     * These replies share UserLoginPackage with password login, register and mobile-code login.
     */
    @FormUrlEncoded
    @POST("user/loginWithAccessToken")
    Observable<UserLoginPackage> rmtLoginWithAccessToken(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("user/loginWithAccessToken")
    Observable<UserLoginPackage> cloudLoginWithAccessToken(@FieldMap Map<String, String> params);

    /**
     * RefreshTokenBean declares no fields of its own, so only base fields are parsed.
     */
    @FormUrlEncoded
    @POST("user/refreshToken")
    Observable<RefreshTokenBean> rmtRefreshToken(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("user/refreshToken")
    Observable<RefreshTokenBean> cloudRefreshToken(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("user/register")
    Observable<UserLoginPackage> rmtRegister(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("user/register")
    Observable<UserLoginPackage> cloudRegister(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("user/loginWithMobileCode")
    Observable<UserLoginPackage> rmtLoginWithMobileCode(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("user/loginWithMobileCode")
    Observable<UserLoginPackage> cloudLoginWithMobileCode(@FieldMap Map<String, String> params);

    /**
     * Social registration also replies with UserLoginPackage.
     */
    @FormUrlEncoded
    @POST("user/registerWithSocial")
    Observable<UserLoginPackage> rmtRegisterWithSocial(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("user/registerWithSocial")
    Observable<UserLoginPackage> cloudRegisterWithSocial(@FieldMap Map<String, String> params);

    /**
     * Unbinding replies with the base response only.
     */
    @FormUrlEncoded
    @POST("user/unbindThirdParty")
    Observable<VocBaseResponse> rmtUnbindThirdParty(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("user/unbindThirdParty")
    Observable<VocBaseResponse> cloudUnbindThirdParty(@FieldMap Map<String, String> params);

    /**
     * The multipart body is built from the given parts. Each part carries its own name and
     * headers, so the annotation names none, as Retrofit requires for MultipartBody.Part lists.
     */
    @Multipart
    @POST("user/uploadAvatar")
    Observable<UpdateAvatarBean> rmtUploadAvatar(@Part List<MultipartBody.Part> parts);

    @Multipart
    @POST("user/uploadAvatar")
    Observable<UpdateAvatarBean> cloudUploadAvatar(@Part List<MultipartBody.Part> parts);

    /**
     * Logoff replies with the base response only.
     */
    @FormUrlEncoded
    @POST("user/logoff")
    Observable<VocBaseResponse> rmtLogoff(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("user/logoff")
    Observable<VocBaseResponse> cloudLogoff(@FieldMap Map<String, String> params);
}
