/*
 * XApplication is the Application subclass that supplies ComposeBaseApplication's settings from
 * resources, preferences and fixed values. Most properties are getters, so each read queries
 * SharedPreferencesTools or resources again instead of caching. isSpecialBuild picks between two
 * welcome designs: it chooses the drawable in platformId and the branch in
 * getThemeBackgroundDrawable. The companion helpers apply that drawable to a NetworkImageView. The
 * remaining overrides pass exit, event tracking, login checks and low-memory handling to
 * SPIInstance, Tools and Glide.
 */
package cn.com.elrotor.mobile.wxhn.application

import android.content.Context

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale

import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.composebase.composables.VocAndroidView
import cn.com.elrotor.composebase.dimen.scaleHeight
import cn.com.elrotor.composebase.dimen.scaleWidth
import cn.com.elrotor.composebase.splashactivity.splashmainpagetask.mainpage.composables.NetworkImageView
import cn.com.elrotor.mobile.common.basicdata.appconfig.AppConfigInstance
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.common.services.MonitorParams
import cn.com.elrotor.mobile.common.services.SPIInstance
import cn.com.elrotor.mobile.common.utils.Tools
import cn.com.elrotor.mobile.common.views.VocAsyncImage

import com.bumptech.glide.Glide
import com.evnedor.xsn.R

class XApplication : ComposeBaseApplication() {
    /**
     * Returns the privacy_policy_pref_key_v2 flag, defaulting to false. isMainProcess below reads
     * the same key, so both give the same answer at any moment.
     */
    override fun shouldSkipInit(): Boolean {
         return SharedPreferencesTools.getBooleanValue("privacy_policy_pref_key_v2", false)
    }
    /**
     * A getter, so it returns whatever AppConfigInstance reports at the time of each read.
     */
    override val baseUrl: String get() = AppConfigInstance.getServerUrl()
    /**
     * channelId returns the appid string and appId returns app_ua_key, matching getAppId and
     * getUaKey in AppApplicationInitHandler's network info.
     */
    override val channelId: String get() = getString(R.string.appid)
    override val appId: String get() = instance!!.resources.getString(R.string.app_ua_key)
    override val appPackageName: String get() = "com.evnedor.xsn"
    override val defaultImageRes: Int get() = R.drawable.svg_default
    /**
     * Holds a drawable resource ID: welcome_drawable when isSpecialBuild is true, otherwise
     * welcome_xhncloud_drawable. applyWelcomeBackground uses it as a view background.
     */
    override val platformId: Int get() {
        return if (isSpecialBuild) {
            R.drawable.welcome_drawable
        } else {
            R.drawable.welcome_xhncloud_drawable
        }
    }


    companion object {
        /**
         * 设置启动页背景
         */
        fun applyWelcomeBackground(view: NetworkImageView) {
            // Goes through instance!!, so it throws if the application instance is null.
            // platformId resolves to XApplication's override above.
            view.setBackgroundResource(ComposeBaseApplication.instance!!.platformId);
        }

        fun createNetworkImageView(
            imageWidth: Int,
            imageHeight: Int,
            it: Context
        ) = NetworkImageView(
            it, imageWidth, imageHeight
        )

        /**
         * Passed as the update callback in getThemeBackgroundDrawable; it only delegates to
         * applyWelcomeBackground.
         */
        fun applyWelcomeBackgroundView(networkImageView: NetworkImageView) {
            XApplication.applyWelcomeBackground(networkImageView)
        }
    }

    @Composable
    override fun getThemeBackgroundDrawable(content: @Composable (() -> Unit)) {
        // In the special build the Box stacks its layers in order: a full-bounds background image,
        // the word image centered, the foreground image at the bottom, and then content drawn
        // above all three.
        if (isSpecialBuild) {// 启动页
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .fillMaxSize()
                    .background(Color.White),
            ) {
                // 主题背景图
                VocAsyncImage(
                    R.mipmap.default_welcome_background,
                    modifier = Modifier
                        .matchParentSize()
                        .fillMaxSize(),
                    contentScale = ContentScale.FillBounds
                )
                VocAsyncImage(
                    R.mipmap.wel_word,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .fillMaxWidth(),
                    contentScale = ContentScale.FillWidth
                )
                VocAsyncImage(
                    R.mipmap.wel_fg,
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth(),
                    contentScale = ContentScale.FillWidth
                )
                content()
            }
        } else {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(),
            ) {
                // 主题背景图
                val screenWidth = scaleWidth(320)
                // The image view's size comes from scaleWidth(320) and scaleHeight(480), computed
                // during composition and passed to the factory. The update callback sets its
                // background from platformId.
                val screenHeight = scaleHeight(480)

                VocAndroidView(factory = { context ->
                    createNetworkImageView(
                        imageWidth = screenWidth,
                        imageHeight = screenHeight,
                        context
                    )
                },
                    modifier = Modifier.fillMaxSize(),
                    update = { view ->
                        applyWelcomeBackgroundView(view)
                    })
                content()
            }
        }
    }

    /**
     * userId reads the uid preference; userAgent reads oauth_token, the same key that getToken
     * uses in AppApplicationInitHandler.
     */
    override val userId: String get() = SharedPreferencesTools.getUserInfo("uid")

    override val userAgent get() = SharedPreferencesTools.getUserInfo("oauth_token")
    override fun isDarkTheme() = false
    override fun onAppExit() {
        SPIInstance.appService.onExit();
    }

    /**
     * MonitorParams is always obtained and filled, but it is passed on only when the map has
     * entries. trackEvent("k", null) or an empty map calls onEvent("k"); a map with one entry
     * calls onEventWithParams with params.
     */
    override fun trackEvent(key: String, customValueMap: Map<String, Any>?) {
        val params = MonitorParams.obtain();
        params.addParams(customValueMap);
        if (customValueMap == null || customValueMap.isEmpty()) {
            SPIInstance.monitorService().onEvent(key)
        } else {
            SPIInstance.monitorService().onEventWithParams(key, params)
        }
    }

    /**
     * Returns the need_load_custom_fonts boolean resource, or false when instance or its resources
     * are null.
     */
    override fun isTestBuild(): Boolean {
        return instance?.resources?.getBoolean(R.bool.need_load_custom_fonts)
            ?: false
    }

    /**
     * Glide's memory cache is cleared before the superclass handles the callback.
     */
    override fun onLowMemory() {
        Glide.get(this).clearMemory();
        super.onLowMemory()
    }

    override fun isLoginRequired(): Boolean = Tools.needLogin()

    /**
     * Answers from the privacy_policy_pref_key_v2 preference, the same value shouldSkipInit
     * returns.
     */
    override fun isMainProcess(): Boolean =
        SharedPreferencesTools.getBooleanValue("privacy_policy_pref_key_v2", false)
}
