/*
 * Sends comment-count, follow and unfollow requests for an item named by id and type, each through
 * the RxJava API interface from TsApi with the stored "oauth_token" value, and hands the reply to
 * the caller's BaseObserver; the three methods share no state and may be called in any order.
 */
package cn.com.elrotor.mobile.xiangwen.detail

import android.annotation.SuppressLint
import android.text.TextUtils

import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.network.observerv2.BaseObserver
import cn.com.elrotor.mobile.network.xhn.TsApi
import cn.com.elrotor.mobile.xiangwen.api.XiangWenApiInterface
import cn.com.elrotor.mobile.xiangwen.api.beans.XiangWenCommentNumBean
import cn.com.elrotor.mobile.xiangwen.api.beans.XiangWenFollowBean

@SuppressLint("CheckResult")
class XiangWenDetailModel {
    fun getCommentNum(id: String, type: String, callbackInterface: BaseObserver<XiangWenCommentNumBean>) {
        // If id or type is null or empty, no request is made and the observer is never called, so
        // the caller gets neither a result nor an error.
        if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(type)) {
            TsApi.getApiForRxJava(XiangWenApiInterface::class.java).getCommentNum(id, type, SharedPreferencesTools.getUserInfo("oauth_token")).subscribe(callbackInterface)
        }
    }

    fun follow(id: String, type: String, callbackInterface: BaseObserver<XiangWenFollowBean>) {
        if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(type)) {
            TsApi.getApiForRxJava(XiangWenApiInterface::class.java).follow(id, type, SharedPreferencesTools.getUserInfo("oauth_token")).subscribe(callbackInterface)
        }
    }

    fun unfollow(id: String, type: String, callbackInterface: BaseObserver<XiangWenFollowBean>) {
        if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(type)) {
            TsApi.getApiForRxJava(XiangWenApiInterface::class.java).unfollow(id, type, SharedPreferencesTools.getUserInfo("oauth_token")).subscribe(callbackInterface)
        }
    }
}
