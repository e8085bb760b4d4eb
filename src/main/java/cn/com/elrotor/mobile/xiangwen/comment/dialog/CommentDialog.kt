/*
 * Builds and shows the bottom comment input. Each constructor creates a CommentPopView, wraps it
 * in an XPopup custom popup and shows it at once. The companion helpers construct a dialog this
 * way and then call show on it. Because isDestroyOnDismiss is set, the popup view is released once
 * it is dismissed.
 */
package cn.com.elrotor.mobile.xiangwen.comment.dialog

import android.content.Context
import cn.com.elrotor.mobile.common.utils.ICommentCallback
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView

class CommentDialog {

    private lateinit var popup: BasePopupView

    companion object {
        fun showDialog(dialog: CommentDialog) {
            dialog.show()
        }

        fun showComment(context: Context, listener: ICommentCallback) {
            CommentDialog(context, listener).show()
        }

        fun showCommentWithHint(context: Context, listener: ICommentCallback, hintContent: String) {
            CommentDialog(context, listener, hintContent).show()
        }
    }

    constructor(context: Context, listener: ICommentCallback) {
        popView = CommentPopView(context, listener)
        // The builder also sets view mode and a shadowed background. The two constructors differ
        // only in whether a hint is passed on to CommentPopView.
        popup = XPopup.Builder(context).apply {
            isDestroyOnDismiss(true)
            isViewMode(true)
            hasShadowBg(true)
        }.asCustom(popView)
        popup?.show()
    }

    constructor(context: Context, listener: ICommentCallback, hintContent: String) {
        popView = CommentPopView(context, listener, hintContent)
        popup = XPopup.Builder(context).apply {
            isDestroyOnDismiss(true)
            isViewMode(true)
            hasShadowBg(true)
        }.asCustom(popView)
        popup?.show()
    }

    private lateinit var popView: CommentPopView

    fun show() {
        popup?.show()
    }
}
