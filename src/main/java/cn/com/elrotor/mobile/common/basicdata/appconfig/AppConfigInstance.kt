/*
 * Holds the app-wide configuration as a singleton model and pushes each new version out to
 * preferences, the theme manager and Compose state. On first access it restores the last cached
 * config under its cache key, parsing with Moshi in the special build and Gson otherwise, and
 * registers itself as a foreground listener. load() builds the request parameters and fetches the
 * config, either through an Rx observer or a suspend call whose NetworkResponse is routed to
 * onSuccess or onFailure. onSuccess applies a response only when its serialized data differs from
 * rawConfigJson, which it records as its last step.
 */
package cn.com.elrotor.mobile.common.basicdata.appconfig

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.text.TextUtils
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.composebase.composables.preloadImage
import cn.com.elrotor.composebase.foreground.ForegroundListener
import cn.com.elrotor.composebase.foreground.ForegroundManager
import cn.com.elrotor.composebase.moshi.MoshiUtils
import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable
import cn.com.elrotor.composebase.network.kotlincoroutine.networkresponse.NetworkResponse
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.composebase.splashactivity.splashmainpagetask.mainpage.mainpagefactory.AppConfigFinishEvent
import cn.com.elrotor.composebase.utils.GsonUtils
import cn.com.elrotor.mobile.common.actionbar.tablayout.ThemeManager
import cn.com.elrotor.mobile.common.api.XhnCloudNewsListApiInterface
import cn.com.elrotor.mobile.common.api.XhnRmtNewsListApiInterface
import cn.com.elrotor.mobile.common.basicdata.welcome.bean.NewsTopBg
import cn.com.elrotor.mobile.common.beans.AppConfigBean
import cn.com.elrotor.mobile.common.beans.AppConfigData
import cn.com.elrotor.mobile.common.beans.MoshiHuodong
import cn.com.elrotor.mobile.common.beans.MoshiNewsTopBg
import cn.com.elrotor.mobile.common.beans.ShortVideoNavBean
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.common.rxbusevent.HuodongEvent
import cn.com.elrotor.mobile.common.utils.Tools
import cn.com.elrotor.mobile.network.environment.EnvironmentDebugTool
import cn.com.elrotor.mobile.network.observerv2.BaseObserver
import cn.com.elrotor.mobile.network.xhn.XhnRmtApi
import cn.com.elrotor.mobile.network.xhncloud.ApixhncloudApi
import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.net.URL
import kotlin.random.Random

/**
 * Singleton model whose response type is AppConfigBean and whose payload is AppConfigData; it is
 * not paged, and its cacheKey is the key that init reads the cached config from.
 */
object AppConfigInstance:MvvmBaseModel<AppConfigBean, AppConfigData>(
    isPaging = false,
    cacheKey = "pref_key_xhn_cloud_app_config",
    preset = "",
    coroutineScope = null,
    foregroundManager = ForegroundManager.instance), ForegroundListener {
    /**
     * Every branch in this object reads ComposeBaseApplication.isSpecialBuild rather than this
     * override.
     */
    override val isSpecialBuild: Boolean = false

    /**
     * Bumped once for each config that onSuccess actually applies, so Compose readers can key
     * recomposition on it.
     */
    val configVersionState: MutableState<Int> = mutableStateOf(0)
    /**
     * Moshi JSON of the last applied AppConfigData, used only as the change check in onSuccess.
     */
    var rawConfigJson = ""

    /**
     * Created in onSuccess the first time a config carries detail CSS or JS, then reused for later
     * configs.
     */
    private var newsDetailModel: NewsDetailCssAndJsModel? = null
    /**
     * The newsTopBg.bg value of the last applied config, or "" when that config has no newsTopBg.
     */
    val newsTopBgState: MutableState<String> = mutableStateOf("")
    /**
     * The setter copies every write into updateConfig, so Java readers of that field see the same
     * value.
     */
    var updateRequired = false
        set(value) {
            field = value
            updateConfig = value
        }
    /**
     * Written from an io thread by watermarkLoad and stays null until a download has been decoded.
     */
    var shortVideoWatermarkBitmap: Bitmap? = null
        private set
    /**
     * The setter mirrors each write into appConfig, including the assignment made in init.
     */
    var appConfigData: AppConfigData? = null
        set(value) {
            field = value
            appConfig = value
        }

    /** appConfigData under the name Java callers read as a field */
    @JvmField
    var appConfig: AppConfigData? = null

    /** updateRequired under the name Java callers read as a field */
    @JvmField
    var updateConfig = false

    /** 是否强制更新（应用配置 update 为 1） */
    val isForceUpdate: Boolean
        get() = updateRequired

    val instance: AppConfigInstance
        get() = this

    fun getAppConfig(): AppConfigData? = appConfigData
    /**
     * Starts at "1"; onSuccess sets it from show_password_login, or, when that is absent, to "0"
     * in the special build and "1" otherwise.
     */
    val passwordLoginState = mutableStateOf("1")

    /** 横幅自动翻页：不小于 0 时每隔 lbo_time 秒翻一页，负数时不自动翻页 */
    val bannerAutoScroll: MutableState<Int> = mutableStateOf(0)

    /** 横幅视频的低状态模式：为 true 时横幅里的视频不自动播放 */
    val bannerPlayInLowStateMode: MutableState<Boolean> = mutableStateOf(false)

    /**
     * Runs once, on first access to the object. In the special build a null or empty cache leaves
     * appConfigData null; otherwise the cached string goes straight to Gson.
     */
    init {
        if (ComposeBaseApplication.isSpecialBuild) {
            val cached = readCachedConfig(cacheKey)
            appConfigData = if (!TextUtils.isEmpty(cached)) {
                MoshiUtils.fromJson(cached!!, AppConfigBean::class.java)?.data
            } else null
        } else{
            appConfigData = Gson().fromJson(readCachedConfig(cacheKey), AppConfigBean::class.java)?.data
        }
        // Registration is what routes foreground callbacks such as onBackground to this object.
        ForegroundManager.addListener(this)
    }

    override suspend fun load() {
        // The cast throws ClassCastException if the common params are not a HashMap, and the map
        // is then filled in place.
        val params = ApixhncloudApi.getCommonParams() as HashMap<String, String>
        params["os"] = "0"
        params["phone"] = "android"
        params["zimeiti_version"] = "2"
        params["version"] = ComposeBaseApplication.pendingCount.toString()
        params["osvr"] = Build.VERSION.SDK_INT.toString()
        // The !! throws NullPointerException if cachedString has not been set before load runs.
        params["RMT-App-Version"] = ComposeBaseApplication.cachedString!!
        params["isBigScreen"] = if (Tools.isBigScreen()) "1" else "0"
        val skinIndex = EnvironmentDebugTool.getSkinIndex()
        // The ph parameter is sent only for a non-zero skin index.
        if (skinIndex != 0) {
            params["ph"] = skinIndex.toString()
        }

        if (!ComposeBaseApplication.isSpecialBuild) {
            // Non-special path: the request is subscribed with this object as the BaseObserver
            // callback and load returns at once, so the result arrives later through that
            // observer.
            ApixhncloudApi.createService(XhnCloudNewsListApiInterface::class.java).getAppConfig(params).subscribe(BaseObserver(null,this))
            return
        }
        // Special path: suspends until the response arrives. An ApiError reports its body as the
        // message, the other failures report the error message, and all of them use code 0.
        when (val response = XhnRmtApi.createService(XhnRmtNewsListApiInterface::class.java).loadAppConfig(params)) {
            is NetworkResponse.ApiError -> onFailure(ResponseThrowable(response.body?.toString(), null, 0))
            is NetworkResponse.NetworkError -> onFailure(ResponseThrowable(response.error?.message, null, 0))
            is NetworkResponse.Success -> onSuccess(response.body, false)
            is NetworkResponse.UnknownError -> onFailure(ResponseThrowable(response.error?.message, null, 0))
        }
    }

    override fun onError(e: ResponseThrowable) {
        e.printStackTrace()
        // Failures post the same AppConfigFinishEvent(0) as a successful change, so anything
        // waiting on the config moves on either way.
        RxBus.getDefault().post(AppConfigFinishEvent(0))
    }

    override fun onTimeout() {
        // A timeout retries through the base model's refresh().
        refresh()
    }

    /**
     * The server the app config (and the app's other requests) goes to, as EnvironmentDebugTool
     * picks it for this build's API host.
     */
    fun getServerUrl(): String =
        if (ComposeBaseApplication.isSpecialBuild) {
            EnvironmentDebugTool.getServerUrl(XhnRmtApi.getBaseUrl(), XhnRmtApi.getDevBaseUrl())
        } else {
            EnvironmentDebugTool.getServerUrl(ApixhncloudApi.getBaseUrl(), ApixhncloudApi.getDevBaseUrl())
        }

    /**
     * Picks one refresh background at random; with three images, Random.nextInt(3) yields an index
     * from 0 to 2. A null or empty list, or a null imageUrl, gives "".
     */
    fun getRandomRefreshBg() =
            if (appConfigData?.refreshBgImage != null && appConfigData!!.refreshBgImage!!.isNotEmpty()) {
            appConfigData?.refreshBgImage!![Random.nextInt(appConfigData?.refreshBgImage!!.size)].imageUrl ?: ""
        } else ""

    /**
     * Returns the shortVideo list of the first tab whose id is "3" and whose list is non-empty;
     * the return inside forEach exits the whole function, and null is returned when no tab
     * matches.
     */
    fun getShortVideoNavList(): List<ShortVideoNavBean>? {
        appConfigData?.let {
            it.tabs?.forEach { item ->
                if (item.id == "3" && !item.shortVideo.isNullOrEmpty()) {
                    return item.shortVideo
                }
            }
        }
        return null
    }

    override fun onSuccess(t: AppConfigBean, showLoadingView: Boolean) {
        t.data?.let { data ->
            val dataJson = MoshiUtils.getMoshi().adapter(AppConfigData::class.java).toJson(data)
            // A response whose data serializes to the same JSON as the applied one skips
            // everything below, including the listener notification and the finish event.
            if (dataJson != rawConfigJson) {
                configVersionState.value++
                appConfigData = t.data
                notifyResultToListener(t, t.data, showLoadingView)
                RxBus.getDefault().post(AppConfigFinishEvent(0))

                // 注入 CSS 和 JavaScript
                if (appConfigData?.detail != null && !(TextUtils.isEmpty(appConfigData!!.detail!!.contentCss) && TextUtils.isEmpty(appConfigData!!.detail!!.contentJs))) {
                    if (AppConfigInstance.newsDetailModel == null) {
                        AppConfigInstance.newsDetailModel = NewsDetailCssAndJsModel()
                    }
                    AppConfigInstance.newsDetailModel!!.setContent(appConfigData!!.detail!!.contentCss, appConfigData!!.detail!!.contentJs)
                }

                // Refresh backgrounds, comment uid lists, short-video limits and tab image
                // preloading are handled only in the special build.
                if (ComposeBaseApplication.isSpecialBuild) {
                    if (t.data!!.refreshBg != null) {
                        val json = MoshiUtils.getMoshi().adapter(List::class.java).toJson(t.data!!.refreshBg)
                        if (!TextUtils.isEmpty(json)) {
                            SharedPreferencesTools.setRefreshBg(ComposeBaseApplication.instance, json)
                        } else {
                            SharedPreferencesTools.setRefreshBg(ComposeBaseApplication.instance, "")
                        }
                    }
                    if (t.data!!.uidComemt != null) {
                        val json = MoshiUtils.getMoshi().adapter(List::class.java).toJson(t.data!!.uidComemt)
                        if (!TextUtils.isEmpty(json)) {
                            SharedPreferencesTools.setUidComment(ComposeBaseApplication.instance, json)
                        } else {
                            SharedPreferencesTools.setUidComment(ComposeBaseApplication.instance, "")
                        }
                    }
                    if (t.data!!.shortVideo != null) {
                        // A null duration falls back to -1 and is not saved, while 0 is saved.
                        if (t.data!!.shortVideo!!.recordMaxDuration?.toInt() ?: -1 >= 0) {
                            SharedPreferencesTools.setRecordMaxDuration(t.data!!.shortVideo!!.recordMaxDuration!!)
                        }
                        if ((t.data!!.shortVideo!!.videoMaxSize?.toInt() ?: -1 )>= 0) {
                            SharedPreferencesTools.setVideoMaxSize(t.data!!.shortVideo!!.videoMaxSize)
                        }
                    }

                    // Warms the image cache for each top tab's logo, selected logo and style
                    // background so tabs can draw without waiting.
                    t.data!!.top_tabs?.forEach {
                        it.logo?.let(::preloadImage)
                        it.logo_selected?.let(::preloadImage)
                        it.style?.background?.let(::preloadImage)
                    }
                }
                // Only update == 1 forces an update; any other value, including null, clears the
                // flag.
                updateRequired = appConfigData!!.update == 1

                // A present newsTopBg goes to ThemeManager (re-parsed from Moshi JSON into the
                // Gson NewsTopBg type), to preferences and to newsTopBgState; an absent one clears
                // all three.
                if (t.data!!.newsTopBg != null) {
                    val json = MoshiUtils.getMoshi().adapter(MoshiNewsTopBg::class.java).toJson(t.data!!.newsTopBg)
                    ThemeManager.instance().setNewsTopBg(GsonUtils.fromJson(json, NewsTopBg::class.java))
                    SharedPreferencesTools.setNewsTopBg(ComposeBaseApplication.instance, MoshiUtils.getMoshi().adapter(MoshiNewsTopBg::class.java).toJson(t.data!!.newsTopBg))
                    newsTopBgState.value = t.data!!.newsTopBg?.bg ?: ""
                } else {
                    SharedPreferencesTools.setNewsTopBg(ComposeBaseApplication.instance, "")
                    ThemeManager.instance().setNewsTopBg(null)
                    newsTopBgState.value = ""
                }

                if (t.data!!.show_password_login != null) {
                    if (ComposeBaseApplication.isSpecialBuild) {
                        passwordLoginState.value =  t.data!!.show_password_login.toString()
                    } else {
                        passwordLoginState.value =  t.data!!.show_password_login.toString()
                    }
                } else {
                    if (ComposeBaseApplication.isSpecialBuild) {
                        passwordLoginState.value = "0"
                    } else {
                        passwordLoginState.value =  "1"
                    }
                }

                //需要在白名单地址内才允许跳转schema
                if (t.data!!.allowScheme != null && t.data!!.allowScheme!!.size > 0) {
                    SharedPreferencesTools.setAllowScheme(MoshiUtils.getMoshi().adapter(List::class.java).toJson(t.data!!.allowScheme))
                } else {
                    SharedPreferencesTools.setAllowScheme("")
                }

                if (t.data!!.allowSchemeToast != null && t.data!!.allowSchemeToast!!.size > 0) {
                    SharedPreferencesTools.setAllowSchemeToast( MoshiUtils.getMoshi().adapter(List::class.java).toJson(t.data!!.allowSchemeToast))
                } else {
                    SharedPreferencesTools.setAllowSchemeToast("")
                }

                appConfigData!!.shortVideo?.let {
                    // The watermark is fetched only for a non-empty URL; otherwise the bitmap from
                    // an earlier config stays in place.
                    if (!TextUtils.isEmpty(it.shortVideoWatermark)) {
                        watermarkLoad(it.shortVideoWatermark!!)
                    }
                }

                // HuodongEvent is posted whenever the config carries huodong, after the preference
                // has been written.
                appConfigData!!.huodong?.let {
                    val json = MoshiUtils.getMoshi().adapter(MoshiHuodong::class.java).toJson(it)
                    if (!TextUtils.isEmpty(json)) {
                        SharedPreferencesTools.setHuodong(ComposeBaseApplication.instance, json)
                    } else {
                        SharedPreferencesTools.setHuodong(ComposeBaseApplication.instance, "")
                    }
                    //发送消息
                    RxBus.getDefault().post(HuodongEvent(0))
                }

                // Recorded last, so if any step above throws, a later response with the same data
                // is applied again.
                rawConfigJson = MoshiUtils.getMoshi().adapter(AppConfigData::class.java).toJson(t.data)
            }
        }
    }

    @SuppressLint("CheckResult")
    fun watermarkLoad(url: String) {
        // Decodes on the io scheduler. Any exception is printed and leaves the previous bitmap,
        // while a stream BitmapFactory cannot decode sets the field to null.
        Observable.just(url)
                .subscribeOn(Schedulers.io())
                .subscribe {
                    try {
                        if (TextUtils.isEmpty(it)) return@subscribe
                        val url = URL(url)
                        shortVideoWatermarkBitmap = url.openStream().use { stream -> BitmapFactory.decodeStream(stream) }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
    }

    /**
     * Going to the background needs no action here.
     */
    override fun onBackground() {
    }
}
