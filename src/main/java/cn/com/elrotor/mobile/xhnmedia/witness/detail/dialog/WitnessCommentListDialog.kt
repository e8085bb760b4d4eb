/*
 * Shows the witness comment list popup in one of two setups. In the first, a CommentShowCallBack
 * has its onShow and dismiss called on the popup's own show and dismiss events. In the second, a
 * comment id and a scroll flag are passed straight to the list view, with no callback. Both setups
 * drop the shadow, skip requesting focus and destroy the view on dismiss.
 */
package cn.com.elrotor.mobile.xhnmedia.witness.detail.dialog

import android.content.Context
import cn.com.elrotor.mobile.common.services.comment.CommentShowCallBack
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback

/**
 * 微评论列表对话框
 */
class WitnessCommentListDialog {
    private val listView: WitnessCommentListPopupView
    private val popupView: BasePopupView

    constructor(context: Context, witnessId: String, callback: CommentShowCallBack) {
        listView = WitnessCommentListPopupView(context, witnessId)

        val builder = XPopup.Builder(context).apply {
            // Connects the popup's lifecycle to the caller: onShow fires when the popup appears,
            // and dismiss fires when it is dismissed.
            popupInfo.xPopupCallback = object : SimpleCallback() {
                override fun onShow(popupView: BasePopupView?) {
                    callback.onShow()
                }

                override fun onDismiss(popupView: BasePopupView?) {
                    callback.dismiss()
                }
            }
            // The popup does not request focus and leaves the background undimmed.
            popupInfo.isRequestFocus = false
            popupInfo.isDestroyOnDismiss = true
            popupInfo.hasShadowBg = false
        }

        listView.popupInfo = builder.popupInfo
        popupView = listView
    }

    constructor(
        context: Context,
        witnessId: String,
        commentId: String,
        scrollToCommentInputDialog: Boolean
    ) {
        // commentId and scrollToCommentInputDialog are only passed through to the list view; this
        // class does not read them.
        listView = WitnessCommentListPopupView(context, witnessId, commentId, scrollToCommentInputDialog)

        val builder = XPopup.Builder(context).apply {
            popupInfo.isRequestFocus = false
            popupInfo.isDestroyOnDismiss = true
            popupInfo.hasShadowBg = false
        }

        listView.popupInfo = builder.popupInfo
        popupView = listView
    }

    /**
     * Shows the list view itself; the builder is used only for its popupInfo.
     */
    fun showPopup() {
        popupView.show()
    }

    companion object {
        fun show(context: Context, witnessId: String, callback: CommentShowCallBack) {
            val dialog = WitnessCommentListDialog(context, witnessId, callback)
            dialog.showPopup()
        }

        fun showWithCommentId(
            context: Context,
            witnessId: String,
            commentId: String,
            scrollToCommentInputDialog: Boolean
        ) {
            val dialog = WitnessCommentListDialog(context, witnessId, commentId, scrollToCommentInputDialog)
            dialog.showPopup()
        }
    }
}
