/*
 * Receives text sent from the comment input box and its closing.
 */
package cn.com.elrotor.mobile.common.utils

/**
 * 评论输入框的回调：onComment 为发送的评论内容（onCommentSubmit、onSubmit 是它的别名），dismiss 为输入框关闭
 */
interface ICommentCallback {
    fun onComment(content: String)

    fun dismiss()

    fun onCommentSubmit(content: String) = onComment(content)

    fun onSubmit(content: String) = onComment(content)
}
