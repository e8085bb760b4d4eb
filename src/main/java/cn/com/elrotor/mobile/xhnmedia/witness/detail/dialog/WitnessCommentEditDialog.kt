/*
 * Opens the comment-entry bottom sheet. Each constructor builds a WitnessCommentEditView, with or
 * without a hint, and setUp copies the options of a fresh XPopup builder onto that view. The view
 * itself is then kept as the popup to show. The companion helpers construct and show in one call,
 * and nothing is held after showing.
 */
package cn.com.elrotor.mobile.xhnmedia.witness.detail.dialog

import android.annotation.SuppressLint
import android.content.Context
import cn.com.elrotor.mobile.common.utils.ICommentCallback
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView

/**
 * 评论发布对话框，底部弹出
 */
@SuppressLint("ValidFragment")
class WitnessCommentEditDialog {
    private val editView: WitnessCommentEditView
    private val popupView: BasePopupView

    constructor(
        context: Context,
        listener: ICommentCallback
    ) {
        editView = WitnessCommentEditView(context, listener)
        popupView = setUp(context, editView)
    }

    constructor(
        context: Context,
        listener: ICommentCallback,
        hintContent: String
    ) {
        editView = WitnessCommentEditView(context, listener, hintContent)
        popupView = setUp(context, editView)
    }

    /**
     * Only the builder's popupInfo is used; the builder never creates the popup. The keyboard
     * opens on show, the view is destroyed on dismiss, and the background is dimmed. The same view
     * that was passed in is returned.
     */
    private fun setUp(context: Context, editView: WitnessCommentEditView): BasePopupView {
        val builder = XPopup.Builder(context).apply {
            popupInfo.autoOpenSoftInput = true
            popupInfo.isDestroyOnDismiss = true
            popupInfo.hasShadowBg = true
        }
        editView.popupInfo = builder.popupInfo
        return editView
    }

    fun showPopup() {
        popupView.show()
    }

    companion object {
        fun show(context: Context, listener: ICommentCallback) {
            val dialog = WitnessCommentEditDialog(context, listener)
            dialog.showPopup()
        }

        fun showWithHint(
            context: Context,
            listener: ICommentCallback,
            hintContent: String
        ) {
            val dialog = WitnessCommentEditDialog(context, listener, hintContent)
            dialog.showPopup()
        }
    }
}
