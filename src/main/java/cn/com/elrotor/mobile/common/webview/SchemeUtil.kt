/*
 * Routes links. http(s) addresses go to WebPageActivity. Links with other schemes must pass an
 * allowlist check, then go to SchemeHandlerInstance, and finally to the system through
 * ACTION_VIEW. The allowlist is a JSON string array read from SharedPreferencesTools and parsed on
 * every check.
 */
package cn.com.elrotor.mobile.common.webview

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.composebase.autoservice.handlers.SchemeHandlerInstance
import cn.com.elrotor.composebase.utils.GsonUtils
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools
import com.google.gson.reflect.TypeToken

/**
 * scheme 链接（xhnscheme:// 与其他应用的 scheme）的处理：应用自己的链接交给 scheme 处理器，
 * 其他应用的链接只在应用配置的 allowScheme 白名单内才打开；http(s) 链接在网页页面中打开
 */
object SchemeUtil {
    const val SCHEME = "xhnscheme"

    /**
     * 链接是否为 scheme 链接（不是 http(s) 网页）
     */
    @JvmStatic
    fun isCustomScheme(url: String?): Boolean {
        // Null, empty or scheme-less input such as "news/1" is not custom. "HTTPS" also counts as
        // web, because the comparison ignores case.
        if (url.isNullOrEmpty()) return false
        val scheme = Uri.parse(url).scheme ?: return false
        return !scheme.equals("http", true) && !scheme.equals("https", true)
    }

    /**
     * scheme 链接在这里打开并返回 true；网页链接（或空）返回 false，由调用者打开
     */
    @JvmStatic
    fun handleScheme(url: String?): Boolean {
        if (!isCustomScheme(url)) return false
        // The application is the context here. Starting an activity from it needs
        // FLAG_ACTIVITY_NEW_TASK, which openScheme adds. If instance is unset, the !! throws.
        openScheme(ComposeBaseApplication.instance!!, Uri.parse(url))
        return true
    }

    /**
     * 打开链接：网页在网页页面中打开，scheme 链接交给 scheme 处理器，都不接手时交给系统（其他应用）
     */
    @JvmStatic
    fun openScheme(context: Context, uri: Uri) {
        val url = uri.toString()
        if (!isCustomScheme(url)) {
            WebPageActivity.start(context, url, null)
            return
        }
        // A disallowed scheme is dropped without notice. The !! holds because isCustomScheme
        // returns true only for a non-null scheme.
        if (!isAllowed(uri.scheme!!)) return
        if (SchemeHandlerInstance.handle(context, url)) return
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            // When no app can open the link, the exception is only printed.
            e.printStackTrace()
        }
    }

    /**
     * 微信启动应用时带来的内容（messageExt）转为 scheme 链接：没有 scheme 的内容加上应用的 scheme
     */
    @JvmStatic
    fun toSchemeUrl(messageExt: String): String =
        if (Uri.parse(messageExt).scheme != null) messageExt else "$SCHEME://$messageExt"

    /**
     * 白名单为空（还没有取到应用配置）时只允许应用自己的 scheme
     */
    private fun isAllowed(scheme: String): Boolean {
        val json = SharedPreferencesTools.getAllowScheme()
        // The app's own scheme passes regardless of case. With a stored list ["abc"], "ABC" passes
        // too. A parse that yields null leaves only the app's own scheme allowed.
        if (json.isNullOrEmpty()) return scheme.equals(SCHEME, true)
        val allowed: List<String> = GsonUtils.fromJson(json, object : TypeToken<List<String>>() {}.type) ?: emptyList()
        return scheme.equals(SCHEME, true) || allowed.any { it.equals(scheme, true) }
    }
}
