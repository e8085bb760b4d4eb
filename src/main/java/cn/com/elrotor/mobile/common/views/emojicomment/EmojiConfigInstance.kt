package cn.com.elrotor.mobile.common.views.emojicomment

/**
 * 评论表情配置单例
 */
object EmojiConfigInstance
