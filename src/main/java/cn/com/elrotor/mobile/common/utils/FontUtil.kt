/*
 * Picks the body typeface: a bundled font in test builds, the system default otherwise.
 */
package cn.com.elrotor.mobile.common.utils

import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import cn.com.elrotor.composebase.ComposeBaseApplication

/**
 * 应用的正文字体：与 VocTextView 相同的规则，测试版用自带字体（fzbiaoysk），其他版本用系统字体
 */
object FontUtil {
    @JvmStatic
    fun getTypeface(): Typeface {
        // Before the application instance exists, the system default is returned.
        val app = ComposeBaseApplication.instance
        if (app != null && app.isTestBuild()) {
            val resId = app.resources.getIdentifier("fzbiaoysk", "font", app.packageName)
            // getFont can return null, and then the default is used.
            return ResourcesCompat.getFont(app, resId) ?: Typeface.DEFAULT
        }
        return Typeface.DEFAULT
    }
}
