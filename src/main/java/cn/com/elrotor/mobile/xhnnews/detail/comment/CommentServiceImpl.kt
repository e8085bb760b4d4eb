/*
 * Implements the comment service that AutoService registers for ICommentService. One entry opens
 * the shared emoji input dialog and posts what the user sends. The other builds a bottom sheet
 * that lists page one of a news item's comments and has a line for writing another. Both paths go
 * through post, which sends the text with the stored oauth token. post runs its completion only
 * when the server answers with stateCode 1, and the sheet uses that completion to reload its list.
 */
package cn.com.elrotor.mobile.xhnnews.detail.comment

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import cn.com.elrotor.mobile.base.widget.MyToast
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.common.services.comment.CommentShowCallBack
import cn.com.elrotor.mobile.common.services.comment.ICommentService
import cn.com.elrotor.mobile.common.views.emojicomment.CommentDialogV2
import cn.com.elrotor.mobile.common.views.emojicomment.IEmojiCommentCallback
import cn.com.elrotor.mobile.network.xhncloud.ApixhncloudApi
import cn.com.elrotor.mobile.xhnnews.detail.api.XhnApiCloudNewsDetailApiInterface
import com.google.auto.service.AutoService

/**
 * 评论服务：评论经云端评论接口发表和读取
 */
@SuppressLint("CheckResult")
@AutoService(ICommentService::class)
class CommentServiceImpl : ICommentService {
    /**
     * This is a getter, so createService is called on every access and no service instance is
     * held.
     */
    private val api: XhnApiCloudNewsDetailApiInterface
        get() = ApixhncloudApi.createService(XhnApiCloudNewsDetailApiInterface::class.java)

    override fun showCommentDialog(
        context: Context,
        newsId: String?,
        classId: String?,
        title: String?,
        content: String?,
        callback: CommentShowCallBack?,
        onCommented: () -> Unit,
    ) {
        // The caller's onShow fires before the dialog opens, and the dialog's dismiss is passed
        // on, so the caller sees a matching pair.
        callback?.onShow()
        CommentDialogV2.show(context, callback = object : IEmojiCommentCallback {
            override fun onSend(content: String, gif: String) {
                // A null newsId is sent as an empty string, and onCommented runs only after the
                // server accepts the post.
                post(context, newsId.orEmpty(), content, gif, onCommented)
            }

            override fun dismiss() {
                callback?.dismiss()
            }
        })
    }

    override fun showComments(context: Context, newsId: String?, classId: String?, callback: CommentShowCallBack?) {
        val dialog = Dialog(context)
        val list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        // load always asks for page 1 and clears the list before adding rows, so calling it again
        // after a post refreshes the list instead of appending to it.
        fun load() {
            val params = ApixhncloudApi.getCommonParams()
            params["news_id"] = newsId.orEmpty()
            params["page"] = "1"
            // On failure a grey line is appended without clearing the rows already shown.
            api.getCommentList(params).subscribe({ res ->
                list.removeAllViews()
                val comments = res.data?.list.orEmpty()
                // A missing or empty list shows one grey placeholder row.
                if (comments.isEmpty()) list.addView(line(context, "暂无评论", Color.GRAY))
                comments.forEach { list.addView(line(context, "${it.user_name}：${it.content}", Color.BLACK)) }
            }, { list.addView(line(context, "评论加载失败", Color.GRAY)) })
        }
        val write = line(context, "写评论...", Color.GRAY).apply {
            setOnClickListener {
                CommentDialogV2.show(context, callback = object : IEmojiCommentCallback {
                    override fun onSend(content: String, gif: String) {
                        // A successful post reloads page 1, so the new comment shows if the server
                        // returns it on the first page.
                        post(context, newsId.orEmpty(), content, gif) { load() }
                    }

                    // The input dialog's own dismiss is ignored here; the caller is told only when
                    // the outer sheet closes, through the dismiss listener.
                    override fun dismiss() {}
                })
            }
        }
        dialog.setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            addView(line(context, "评论", Color.BLACK))
            // A height of 0 with weight 1 gives the scroll area all the space between the header
            // and the write line.
            addView(ScrollView(context).apply { addView(list) },
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(write)
        })
        dialog.window?.apply {
            setGravity(Gravity.BOTTOM)
            // The sheet takes two thirds of the screen height; for example 2400 px gives 1600 px,
            // and integer division drops any remainder.
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, context.resources.displayMetrics.heightPixels * 2 / 3)
        }
        dialog.setOnDismissListener { callback?.dismiss() }
        callback?.onShow()
        dialog.show()
        // Loading starts after show, so the sheet is empty until the first response arrives.
        load()
    }

    private fun line(context: Context, text: String, color: Int) = TextView(context).apply {
        this.text = text
        setTextColor(color)
        // These padding values are raw pixels, not dp.
        setPadding(32, 20, 32, 20)
    }

    private fun post(context: Context, newsId: String, content: String, gif: String, done: () -> Unit) {
        val params = ApixhncloudApi.getCommonParams()
        params["news_id"] = newsId
        params["content"] = content
        params["gif"] = gif
        // A missing token is sent as an empty string rather than leaving the key out.
        params["oauth_token"] = SharedPreferencesTools.getUserInfo("oauth_token") ?: ""
        api.addComment(params).subscribe({ res ->
            MyToast.show(context, res.message ?: if (res.stateCode == 1) "评论成功" else "评论失败")
            if (res.stateCode == 1) done()
        }, { MyToast.show(context, "评论失败") })
    }
}
