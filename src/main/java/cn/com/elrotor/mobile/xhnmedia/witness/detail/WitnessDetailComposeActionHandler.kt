/*
 * Turns user actions on the witness detail screen into updates on the shared
 * WitnessDetailComposeState and into Android work reached through the host-supplied Bridge. The
 * actions are liking, page changes, opening the author page, showing comments, sharing and
 * deleting. Deleting runs in order: showDeleteDialog shows a confirm dialog, the confirmation
 * calls deleteWitness, the API reply removes the item from state, and handleRemoveResult posts a
 * WitnessDeleteEvent and/or closes the screen. External removals reach the same last step through
 * onRemoveResult.
 */
package cn.com.elrotor.mobile.xhnmedia.witness.detail

import android.app.Dialog
import android.content.Context
import android.content.Intent
import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.composebase.mvvm.model.MvvmNetworkObserver
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable
import cn.com.elrotor.composebase.network.beans.VocBaseResponse
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.mobile.common.rxbusevent.WitnessDeleteEvent
import cn.com.elrotor.mobile.common.services.SPIInstance
import cn.com.elrotor.mobile.common.services.comment.CommentShowCallBack
import cn.com.elrotor.mobile.common.views.ZanAnimPopupView
import cn.com.elrotor.mobile.network.observerv2.BaseObserver
import cn.com.elrotor.mobile.xhnmedia.witness.api.WitnessApi
import cn.com.elrotor.mobile.xhnmedia.witness.detail.dialog.WitnessCommentListDialog
import cn.com.elrotor.mobile.xhnmedia.witness.detail.zan.WitnessZanUtil
import cn.com.elrotor.mobile.xhnmedia.witness.personalhomepage.WitnessPersonalHomePageActivity
import cn.com.elrotor.mobile.xhnmedia.witness.views.WitnessDeleteDialog

class WitnessDetailComposeActionHandler(
    private val state: WitnessDetailComposeState,
    private val bridge: Bridge
) {
    /**
     * Created on the first showDeleteDialog call and reused after that, until dismissDialog clears
     * it.
     */
    private var dialog: Dialog? = null

    /**
     * Implemented by the host screen, so this handler reaches context, toasts, loading UI and
     * screen closing only through these calls.
     */
    interface Bridge {
        fun getContext(): Context
        fun showToast(message: String)
        fun finish()
        fun showLoading()
        fun hideLoading()
    }

    fun onZanClicked(item: WitnessDetailItemUiModel) {
        // An already liked item returns at once, so repeated taps neither add to the count nor
        // replay the animation; incrementUpvote also checks this.
        if (item.isLiked) {
            return
        }
        state.incrementUpvote(item.witnessId)
        WitnessZanUtil.recordZan(item.witnessId)
        ZanAnimPopupView.showAnimation()
    }

    fun onRemoveResult(result: WitnessDetailRemoveResult) {
        handleRemoveResult(result)
    }

    fun onIndexChanged(index: Int) {
        state.setSelectedIndex(index)
    }

    fun openPersonalHomePage(item: WitnessDetailItemUiModel) {
        // News-tagged items and items with a blank author id have no personal page to open.
        if (item.showNewsTag || item.authorId.isBlank()) {
            return
        }

        val context = bridge.getContext()
        Intent(bridge.getContext(), WitnessPersonalHomePageActivity::class.java).apply {
            putExtra("uid", item.authorId)
            putExtra("userName", item.authorName)
            putExtra("userHead", item.authorAvatar)
            putExtra("isFromPersonalCenter", false)
            context.startActivity(this)
        }
    }

    fun showComments(item: WitnessDetailItemUiModel) {
        // The loading flag is true while the comment dialog is showing, set by onShow and cleared
        // by dismiss, so a second tap during that time does nothing.
        if (state.isLoading()) {
            return
        }

        WitnessCommentListDialog.show(bridge.getContext(), item.witnessId, object : CommentShowCallBack {
            override fun onShow() {
                state.setLoading(true)
            }

            override fun dismiss() {
                state.setLoading(false)
            }
        })
    }

    fun shareWitness(item: WitnessDetailItemUiModel) {
        // A blank shareUrl falls back to playUrl, and a blank classId falls back to classIds.
        SPIInstance.shareService.share(
            bridge.getContext(),
            item.shareUrl.ifBlank { item.playUrl },
            item.title,
            item.content,
            null,
            null,
            null,
            true,
            !ComposeBaseApplication.isSpecialBuild,
            null,
            null,
            0,
            item.witnessId,
            item.classId.ifBlank { item.classIds },
            null,
            { null }
        )
    }

    fun showDeleteDialog() {
        if (dialog == null) {
            dialog = WitnessDeleteDialog(bridge.getContext()) { deleteWitness() }
        }
        dialog?.show()
    }

    private fun deleteWitness() {
        // The index is taken when the user confirms and reused in onSuccess, so the item removed
        // is the one at that position when the reply arrives.
        val index = state.getSafeSelectedIndex()
        val model = state.items.getOrNull(index) ?: return
        try {
            bridge.showLoading()
            WitnessApi.deleteShortVideo(
                model.witnessId,
                BaseObserver(
                    null,
                    object : MvvmNetworkObserver<VocBaseResponse> {
                        override fun onSuccess(value: VocBaseResponse, msgCode: Boolean) {
                            bridge.showToast(value.message ?: "")
                            // emitEvent is true here, so a successful server delete always posts
                            // WitnessDeleteEvent; the screen finishes only if the list is now
                            // empty.
                            handleRemoveResult(state.removeAt(index, true))
                            bridge.hideLoading()
                        }

                        override fun onFailure(responseThrowable: ResponseThrowable?) {
                            bridge.hideLoading()
                            bridge.showToast("删除失败,请重试")
                        }
                    }
                )
            )
        } catch (_: Exception) {
            // This catches exceptions thrown while sending the request; server or network errors
            // arrive through onFailure instead.
            bridge.hideLoading()
            bridge.showToast("删除失败,请重试")
        } finally {
            // The confirm dialog is closed once the request has been issued, whatever its outcome
            dialog?.dismiss()
        }
    }

    private fun handleRemoveResult(result: WitnessDetailRemoveResult) {
        if (result.shouldEmitEvent) {
            RxBus.getDefault().post(WitnessDeleteEvent(0))
        }
        if (result.shouldFinish) {
            bridge.finish()
        }
    }

    fun dismissDialog() {
        // Clearing the reference makes the next showDeleteDialog build a new dialog from the
        // current context.
        dialog?.dismiss()
        dialog = null
    }
}
