package cn.com.elrotor.mobile.common.services

import android.content.Context

/**
 * 各页面共用的功能入口
 */
interface ICommonService {
    /**
     * 为一篇新闻打开评论输入框；allowReply 为 0 时评论已关闭。发表成功后发出 PublishEvent(true)。
     */
    fun showCommentInput(context: Context, newsId: String, allowReply: Int)
}
