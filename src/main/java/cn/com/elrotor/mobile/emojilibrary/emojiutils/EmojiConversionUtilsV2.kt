package cn.com.elrotor.mobile.emojilibrary.emojiutils

import android.content.Context
import cn.com.elrotor.mobile.common.R

/**
 * 表情转换工具
 */
object EmojiConversionUtilsV2 {
    lateinit var context: Context

    /** 默认表情（loadEmojis 之后） */
    @JvmField
    var emojiList: MutableList<EmojiEntry> = ArrayList()

    /**
     * Keeps the application context, which the emoji lookups use to reach the emoji drawables.
     */
    fun init(context: Context) {
        this.context = context.applicationContext
    }

    /**
     * Reads the default emoji (names and pictures of the app's emoji arrays); each is written
     * as [name] in a comment.
     */
    fun loadEmojis(context: Context) {
        val res = context.resources
        val names = res.getStringArray(R.array.emoji_names)
        val icons = res.obtainTypedArray(R.array.emoji_icons)
        emojiList = names.mapIndexedTo(ArrayList()) { i, name ->
            EmojiEntry().apply {
                setName(name)
                setCode("[$name]")
                setResId(icons.getResourceId(i, 0))
            }
        }
        icons.recycle()
    }
}
