/*
 * Bottom sheet where the user types a comment. onCreate wires the close and OK buttons and sets
 * the input hint. submitComment checks the typed text before passing it to the ICommentCallback.
 * Closing and publishing each report an analytics event. Publishing dismisses the sheet only when
 * a listener is set.
 */
package cn.com.elrotor.mobile.xiangwen.comment.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import cn.com.elrotor.mobile.base.util.Logcat
import cn.com.elrotor.mobile.base.widget.MyToast
import cn.com.elrotor.mobile.base.widget.NoCopyCutShareEditText
import cn.com.elrotor.mobile.common.services.SPIInstance
import cn.com.elrotor.mobile.common.utils.ICommentCallback
import cn.com.elrotor.mobile.xiangwen.R
import com.lxj.xpopup.core.BottomPopupView

@SuppressLint("ViewConstructor")
class CommentPopView : BottomPopupView {
    private var commentText: String = ""
    private var listener: ICommentCallback? = null
    private var hintContent: String = ""

    constructor(context: Context, listener: ICommentCallback) :
            super(context) {
        this.listener = listener
    }

    constructor(context: Context, listener: ICommentCallback, hintContent: String) :
            super(context) {
        this.listener = listener
        this.hintContent = hintContent
    }
    /**
     * These lookups resolve against popupContentView on first use, and onCreate is the first to
     * touch them.
     */
    private val ivClose by lazy { popupContentView.findViewById<View>(R.id.iv_close) as ImageView }
    private val btnOk by lazy{ popupContentView.findViewById<View>(R.id.btn_ok) as Button }
    private val editContent by lazy{ popupContentView.findViewById<View>(R.id.edit_content) as NoCopyCutShareEditText }


    override fun getImplLayoutId(): Int {
        return R.layout.item_xiangwen_comment_dialog
    }

    override fun onCreate() {
        ivClose.setOnClickListener {
            SPIInstance.analyticsService().onEvent("comment_page_off")
            dismiss()
        }
        btnOk.setOnClickListener {
            submitComment()
        }
        // An empty hintContent, as left by the two-argument constructor, falls back to the
        // built-in default hint.
        if (!TextUtils.isEmpty(hintContent)) {
            editContent.hint = hintContent
        } else {
            editContent.hint = "留下你的评论..."
        }
    }

    private fun submitComment() {
        commentText = editContent.text.toString()
        if (TextUtils.isEmpty(commentText)) {
            MyToast.show(context, "评论内容不能为空")
            return
        } else if (commentText.length > 500) {
            MyToast.show(context, "请输入500字以内的评论")
            return
        } else {
            Logcat.I("评论内容：" + commentText)
            // With a null listener nothing is sent, no event is logged and the sheet stays open.
            // For example, hint "Re: " and typed text "ok" are sent as "Re: ok".
            listener?.apply {
                // the hint is sent in front of the typed text
                onCommentSubmit(if (hintContent.isNotEmpty()) hintContent + commentText else commentText)
                SPIInstance.analyticsService().onEvent("comment_page_publish")
                // Inside apply, this refers to the listener, so the label is needed to dismiss the
                // popup itself.
                this@CommentPopView.dismiss()
            }
        }
    }
}
