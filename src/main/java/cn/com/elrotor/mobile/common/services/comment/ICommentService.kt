/*
 * Comment contract in which two methods have default bodies. openMyComments hands off to the
 * message service, and getMyCommentFragment builds a new fragment on every call. onCommented
 * defaults to an empty lambda, so callers may leave it out.
 */
package cn.com.elrotor.mobile.common.services.comment

import android.content.Context
import cn.com.elrotor.composebase.autoservice.VocServiceLoader
import cn.com.elrotor.mobile.common.commonview.comment.my.MyCommetFragment
import cn.com.elrotor.mobile.common.services.IMessageService

/**
 * 评论服务：在任意页面为一篇新闻（视频）写评论、看评论
 */
interface ICommentService {
    /** 弹出评论输入框，发表后提示结果；评论成功后调 onCommented */
    fun showCommentDialog(
        context: Context,
        newsId: String?,
        classId: String?,
        title: String?,
        content: String?,
        callback: CommentShowCallBack?,
        onCommented: () -> Unit = {},
    )

    /** 弹出评论列表（可在其中写评论） */
    fun showComments(context: Context, newsId: String?, classId: String?, callback: CommentShowCallBack?)

    /** 我的评论：消息中心的评论回复列表 */
    fun openMyComments(context: Context?) {
        // Loads IMessageService anew on each call instead of through SPIInstance; the ?. makes
        // this do nothing when no implementation is registered.
        VocServiceLoader.load(IMessageService::class.java)?.openCommentReplyList()
    }

    /** 我的评论，作为标签页的一页 */
    fun getMyCommentFragment(): MyCommetFragment = MyCommetFragment()
}
