package cn.com.elrotor.mobile.emojilibrary.emojiutils

import android.content.Context

/**
 * 表情转换工具
 */
object EmojiConversionUtilsV2 {
    lateinit var context: Context

    /**
     * Keeps the application context, which the emoji lookups use to reach the emoji drawables.
     */
    fun init(context: Context) {
        this.context = context.applicationContext
    }
}
