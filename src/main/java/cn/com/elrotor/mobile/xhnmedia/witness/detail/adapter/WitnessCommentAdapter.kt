/*
 * Binds each comment row of a witness video. Avatar, name, text, time and like count come from the
 * item, but the liked state comes from local preferences. The comment and like buttons are
 * registered as child clicks, so the adapter's item-child listener handles them. Each reply
 * becomes a TextView built in code; tapping it passes that reply's id and user name to
 * ChildReplyListener. Rows are recycled, so the reply box is emptied before it is filled.
 */
package cn.com.elrotor.mobile.xhnmedia.witness.detail.adapter

import android.graphics.Color
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ViewFlipper
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.common.utils.CommonTools
import cn.com.elrotor.mobile.common.utils.DateUtil
import cn.com.elrotor.mobile.xhnmedia.R
import cn.com.elrotor.mobile.xhnmedia.witness.detail.bean.WitnessCommentPackage
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 目击视频的评论列表：头像、昵称、内容、时间、点赞数（本机点过赞的显示已赞并加一），
 * 评论下的回复逐条列出，点一条回复即回复它的作者
 */
class WitnessCommentAdapter(
    layoutResId: Int,
    data: List<WitnessCommentPackage.CommentDataBean>,
    private val witnessId: String,
    private val childReplyListener: ChildReplyListener
) : BaseQuickAdapter<WitnessCommentPackage.CommentDataBean, BaseViewHolder>(layoutResId, data) {

    interface ChildReplyListener {
        fun onChildReply(replyId: String, userName: String)
    }

    override fun convert(helper: BaseViewHolder, item: WitnessCommentPackage.CommentDataBean) {
        CommonTools.loadImage(mContext, item.avatar, helper.getView<ImageView>(R.id.iv_head), R.mipmap.ic_user_head, R.mipmap.ic_user_head)
        helper.setText(R.id.tv_username, item.userName)
        helper.setText(R.id.tv_comment_content, item.content)
        // addTime is a string of seconds; the bean's default "0" is what gets passed when the
        // server leaves it out.
        helper.setText(R.id.tv_time, DateUtil.formatTime(item.addTime.toLong()))
        // A non-numeric upvote is treated as 0.
        val upvote = item.upvote.toIntOrNull() ?: 0
        val liked = SharedPreferencesTools.isCommentLiked(mContext, item.id)
        helper.getView<ViewFlipper>(R.id.comment_like_vf).displayedChild = if (liked) 1 else 0
        helper.getView<TextView>(R.id.lv_Item_likes_count).apply {
            // A like recorded on this device adds one to the count: upvote "12" shows 13 when
            // liked and 12 otherwise.
            text = CommonTools.formatCount(if (liked) upvote + 1 else upvote)
            setTextColor(if (liked) Color.parseColor("#F6261E") else Color.parseColor("#9EA4A9"))
        }
        // Taps on these two views go to the adapter's child-click listener rather than being
        // handled in convert.
        helper.addOnClickListener(R.id.btn_comment, R.id.btn_zan)

        val replies = helper.getView<LinearLayout>(R.id.reply_layout)
        // A recycled row still holds the previous item's reply views, so they are cleared before
        // this item's are added.
        replies.removeAllViews()
        for (reply in item.reply) {
            replies.addView(TextView(mContext).apply {
                text = "${reply.userName}：${reply.content}"
                textSize = 13f
                setTextColor(Color.parseColor("#505154"))
                // Padding is in raw pixels and is not scaled like the text size.
                setPadding(0, 6, 0, 6)
                // Each listener captures its own loop value, so a tap reports the reply it belongs
                // to.
                setOnClickListener { childReplyListener.onChildReply(reply.id, reply.userName) }
            })
        }
        // In this setGone, true means visible, so the reply box is hidden only when the item has
        // no replies.
        helper.setGone(R.id.reply_layout, item.reply.isNotEmpty())
    }
}
