/*
 * Acts as the Umeng share listener for one shared link and turns each stage of a share into a
 * toast plus, except at start, a ShareResultEvent on RxBus: 1 for success, -1 for failure and 2
 * for cancel. On success it also sends a "share" monitoring event and tries the one-time share
 * points award through takeActionForPoints. In special builds with a non-empty url, success also
 * reports the share to the server in a coroutine and only logs the outcome. The points award is
 * deduplicated by a SharedPreferences boolean that is set just before the rule is executed.
 */
package com.elrotor.xhn.social_sdk_library

import android.text.TextUtils
import android.util.Log
import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.composebase.foreground.ForegroundManager
import cn.com.elrotor.composebase.network.kotlincoroutine.networkresponse.NetworkResponse
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.mobile.base.widget.MyToast
import cn.com.elrotor.mobile.common.basicdata.appinfo.AppInfoManager
import cn.com.elrotor.mobile.common.basicdata.usergrow.pointconfig.AppPointsInfo
import cn.com.elrotor.mobile.common.basicdata.usergrow.pointconfig.PointsApiUtil
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.common.rxbusevent.ShareResultEvent
import cn.com.elrotor.mobile.common.services.MonitorParams
import cn.com.elrotor.mobile.common.services.SPIInstance
import cn.com.elrotor.mobile.network.xhn.XhnRmtApi
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.elrotor.xhn.social_sdk_library.api.XhnRmtApiInterface
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * description ：分享监听回调
 */
class ShareCallback(
    private val mUrl: String,
    private val newsId: String? = null,
    private val classId: String? = null,
    private val title: String? = null
) : UMShareListener {
    companion object {
        const val sharePointsKey = "share_points"

        /**
         * Grants share points only if points are switched on, the share rule exists, the user is
         * logged in and this user, url and platform have no saved flag yet. With mobile value m,
         * url u and platform WEIBO, the key is "m_u_WEIBO", so sharing the same url to another
         * platform still earns points.
         */
        fun takeActionForPoints(share_media: SHARE_MEDIA, url: String, newsId : String? = null, classId : String? = null) {
            // 每条新闻每个渠道只有一次积分机会
            val shareSPKey = SharedPreferencesTools.getUserInfo("mobile") + "_" + url + "_" + share_media.name
            // 规则配置中有分享积分规则
            // 积分操作开关有开启
            // 以前没把这篇文章分享到这个渠道
            if (AppInfoManager.instance.isPointsOpen() && AppPointsInfo.hasRule(
                    AppPointsInfo.ruleIdFive)
                && SharedPreferencesTools.isLogin()
                && !SharedPreferencesTools.getBoolean(shareSPKey, false)
            ) {
                // A zero-second timer emits once, which moves the flag write and rule call onto
                // the Android main thread after subscribing on the io scheduler.
                Single.timer( 0, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : SingleObserver<Long> {
                        // If the timer errors, neither the flag nor the rule runs, so a later
                        // share can try again.
                        override fun onError(e: Throwable) {
                        }

                        override fun onSubscribe(d: Disposable) {
                        }

                        // The flag is written before executeRule and does not depend on its
                        // result, so this url and platform pair is never tried twice.
                        override fun onSuccess(t: Long) {
                            /**
                             * 保存分享积分操作到本地
                             */
                            SharedPreferencesTools.putBoolean(shareSPKey, true)
                            /**
                             * 执行分享积分规则
                             */
                            PointsApiUtil.executeRule(
                                AppPointsInfo.ruleIdFive,
                                classId = classId, newsId = newsId
                            )
                        }
                    })
            }
        }
    }
    /**
     * @descrption 分享成功的回调
     * @param share_media 平台类型
     */

    override fun onResult(share_media: SHARE_MEDIA) {
        MyToast.show("分享成功")
        // Every successful share logs a monitoring event, with null newsId, classId or title sent
        // as empty strings.
        val monitorService = SPIInstance.monitorService
        val event = MonitorParams.create()
        event.put("news_id", newsId ?: "")
        event.put("class_id", classId ?: "")
        event.put("title", title ?: "")
        event.put("url", mUrl)
        monitorService.onEvent("share", event)

        /**
         * 做积分动作
         */

        takeActionForPoints(share_media,  mUrl, newsId, classId)
        // 1分享成功
        RxBus.getDefault().post(ShareResultEvent(1))
        // 分享监测接口
        if (!TextUtils.isEmpty(mUrl) && ComposeBaseApplication.isSpecialBuild) {
            // Reported only when the url is non-empty and this is a special build; channelId needs
            // ComposeBaseApplication.instance to be non-null, or the !! throws inside the
            // coroutine.
            GlobalScope.launch {
                val result = XhnRmtApi.instance.getApi(
                    XhnRmtApiInterface::class.java
                ).reportShare(ComposeBaseApplication.instance!!.channelId, mUrl)
                // Every branch only logs at error level, even on success, so a failed report does
                // not change what the user sees.
                when (result) {
                    is NetworkResponse.Success -> {
                        // 处理成功逻辑
                        Log.e("ShareCallback",result.body.toString())
                    }
                    is NetworkResponse.ApiError -> {
                        // 处理错误逻辑
                        Log.e("ShareCallback",result.body.toString())
                    }
                    is NetworkResponse.NetworkError -> {
                        // 处理网络错误逻辑
                        Log.e("ShareCallback",result.error.toString())
                    }
                    is NetworkResponse.UnknownError -> {
                        // 处理未知错误逻辑
                        Log.e("ShareCallback",result.error.toString())
                    }
                    else -> {
                        // 后续可能新增的扩展类型
                    }
                }
            }
        }
    }

    /**
     * @descrption 分享失败的回调
     * @param share_media 平台类型
     * @param throwable 错误原因
     */

    override fun onError(share_media: SHARE_MEDIA, throwable: Throwable) {
        // Failure shows a toast and posts -1; the throwable is not logged or passed on.
        MyToast.show("分享失败")
        //-1 分享失败
        RxBus.getDefault().post(ShareResultEvent(-1))
    }

    /**
     * @descrption 分享取消的回调
     * @param share_media 平台类型
     */

    override fun onCancel(share_media: SHARE_MEDIA) {
        // Cancel posts 2, which subscribers can tell apart from failure (-1).
        MyToast.show("取消分享")
        // 2取消分享
        RxBus.getDefault().post(ShareResultEvent(2))

    }

    /**
     * @descrption 分享开始的回调
     * @param share_media 平台类型
     */

    override fun onStart(share_media: SHARE_MEDIA) {
        // This toast is shown against the current foreground activity; no RxBus event is posted at
        // start.
        MyToast.show(ForegroundManager.getCurrentActivity(),"分享中...",0)
    }
}
