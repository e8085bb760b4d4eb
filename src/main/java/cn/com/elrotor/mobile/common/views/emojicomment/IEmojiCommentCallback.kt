/*
 * CommentDialogV2 calls onSend before dismiss on each send, and calls only dismiss on other
 * closes.
 */
package cn.com.elrotor.mobile.common.views.emojicomment

/**
 * 评论输入框的回调：发送时给出文字与表情图（没有表情图时为空串），关闭时调用 dismiss
 */
interface IEmojiCommentCallback {
    fun onSend(content: String, gif: String)
    fun dismiss()
}
