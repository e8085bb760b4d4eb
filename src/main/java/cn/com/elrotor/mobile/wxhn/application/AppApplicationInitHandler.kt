/*
 * Sets up the app through the framework's init hooks. @AutoService registers
 * AppApplicationInitHandler as an IApplicationInitHandler, so a service loader can find it.
 * onPreInit writes fixed values into ComposeBaseApplication's static fields, gives
 * ForegroundManager a list of activity class names and starts APNG loading. onAppInit does work
 * only when isMainProcess is true. In that case it installs UnCatchHandler, registers the
 * background ad instance, gives the network layer an INetworkRequiredInfo that reads app data when
 * asked, and clears the cache when it has grown too large.
 */
package cn.com.elrotor.mobile.wxhn.application

import android.app.Activity
import android.app.Application
import android.content.Context

import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.composebase.IApplicationInitHandler
import cn.com.elrotor.composebase.foreground.ForegroundManager
import cn.com.elrotor.composebase.network.base.INetworkRequiredInfo
import cn.com.elrotor.composebase.network.base.KotlinCoroutineBaseNetworkApi
import cn.com.elrotor.loginutil.setting.AppCacheManager
import cn.com.elrotor.mobile.base.util.Logcat
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.common.services.SPIInstance
import cn.com.elrotor.mobile.common.utils.Tools
import cn.com.elrotor.mobile.network.environment.EnvironmentActivity
import cn.com.elrotor.mobile.wxhn.ad.BackgroundAdInstance
import cn.com.elrotor.mobile.wxhn.push.MiPushActivity
import cn.com.elrotor.mobile.wxhn.scheme.SchemeActivity

import com.evnedor.xsn.R
import com.github.sahasbhop.apngview.ApngImageLoader
import com.google.auto.service.AutoService
import com.karumi.dexter.DexterActivity

@AutoService(IApplicationInitHandler::class)
class AppApplicationInitHandler : IApplicationInitHandler {
    override fun onAppInit(composeBaseApplication: ComposeBaseApplication, isMainProcess: Boolean) {
        // Everything in this method is skipped outside the main process, so other processes get no
        // crash handler, network info or cache check from here.
        if (isMainProcess) {
            // 全局异常捕获，防止闪退
            UnCatchHandler.register(composeBaseApplication)
            BackgroundAdInstance.register()
            // The object is stored in a static field, and each method reads its value when called,
            // not here. Methods that use ComposeBaseApplication.instance!! throw a
            // NullPointerException if instance is null at that moment.
            KotlinCoroutineBaseNetworkApi.networkRequiredInfo = object :
                INetworkRequiredInfo {
                override fun getApplication(): Application = ComposeBaseApplication.instance!!

                override fun getAppId(): String {
                    return ComposeBaseApplication.instance!!.resources.getString(R.string.appid)
                }

                override fun getUaKey(): String {
                    return ComposeBaseApplication.instance!!.getResources().getString(R.string.app_ua_key)
                }

                // Version name and version code are fixed literals. onPreInit stores the same two
                // values in ComposeBaseApplication.cachedString and pendingCount, so a change must
                // be made in both places.
                override fun getVersionName(): String {
                    return "3.0.0"
                }

                override fun getVersionCode(): String {
                    return 2026061001.toString()
                }

                override fun getClientId(): String {
                    return Tools.getClientId()
                }

                // Forwards the nine received values in the same order and passes null for the four
                // remaining parameters of saveAppParams.
                override fun saveCommonParams(
                    externalSharedProterties: String,
                    chanel: String,
                    source: String,
                    siteid: String,
                    product: String,
                    appKey: String,
                    version: String,
                    phoneMessage: String,
                    identification: String
                ) {
                    SharedPreferencesTools.saveAppParams(
                        externalSharedProterties,
                        chanel,
                        source,
                        siteid,
                        product,
                        appKey,
                        version,
                        phoneMessage,
                        identification,
                        null,
                        null,
                        null,
                        null,
                    )
                }

                override fun showPicture(
                    context: Context,
                    pictrueOriginURL: String,
                    pictureURL: String
                ) {
                    SPIInstance.pictureService.openPicture(context, pictrueOriginURL, pictureURL)
                }

                override fun isSettingEnabled(): Boolean {
                    return SharedPreferencesTools.isSettingEnabled()
                }

                override fun isOpenMock(): Boolean {
                    return false
                }

                // Read on every call, so it follows the current value of
                // EnvironmentActivity.isDebugVisible.
                override fun isDebugEnvironment(): Boolean {
                    return EnvironmentActivity.isDebugVisible;
                }

                // Uses the same preference key as XApplication.userAgent.
                override fun getToken(): String {
                    return SharedPreferencesTools.getUserInfo("oauth_token")
                }

                override fun openWebPage(activity: Activity, url: String, title: String) {
                    SPIInstance.routerService.openUrl(activity, url, title)
                }

            }
            // The size check runs on this thread, but clearCache runs on a new thread. An
            // exception thrown while clearing is therefore not caught by this try; it goes to the
            // default handler installed above.
            try {
                //如果当前目录下的缓存文件超过600M，清空缓存，
                val cacheSize: Long = 300 * 1024 * 1024
                if (AppCacheManager.getCacheSize(composeBaseApplication) > cacheSize * 2) {
                    Thread {
                        // 清空当前应用缓存
                        AppCacheManager.clearCache(composeBaseApplication)
                    }.start()
                }
            } catch (e: Exception) {
                Logcat.D(e.message)
            }
        }
    }

    companion object {
        @JvmStatic
        fun setUpAppCache(composeBaseApplication: ComposeBaseApplication) {
            // 清空当前应用缓存
            AppCacheManager.clearCache(composeBaseApplication)
        }

        @JvmStatic
        fun setUpAppCacheFallback(composeBaseApplication: ComposeBaseApplication) {
            // 清空当前应用缓存
            AppCacheManager.clearCache(composeBaseApplication)
        }
    }

    /**
     * Stores the literals used by getVersionCode and getVersionName, plus the application_name
     * string, in ComposeBaseApplication's static fields. apply only makes getString resolve
     * against composeBaseApplication.
     */
    override fun onPreInit(composeBaseApplication: ComposeBaseApplication) {
        composeBaseApplication.apply {
            ComposeBaseApplication.pendingCount = 2026061001
            ComposeBaseApplication.cachedString = "3.0.0"
            ComposeBaseApplication.pendingMessage = getString(R.string.application_name)
        }
        // The list holds four activity class names; the last is given as a string, not as a class
        // reference.
        ForegroundManager.init(
            composeBaseApplication, arrayListOf(
                SchemeActivity::class.java.name,
                MiPushActivity::class.java.name,
                DexterActivity::class.java.name,
                "com.evnedor.xsn.wxapi.WXEntryActivity"
            )
        )
        // 初始化 APNG 支持
        ApngImageLoader.getInstance().init(ComposeBaseApplication.instance)
    }

    /**
     * Nothing runs in the post-init step.
     */
    override fun onPostInit(composeBaseApplication: ComposeBaseApplication) {
    }


}
