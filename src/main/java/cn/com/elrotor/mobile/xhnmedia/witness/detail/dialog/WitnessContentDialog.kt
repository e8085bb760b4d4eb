/*
 * Shows a title and its full text in a bottom popup built on the spot. A builder's popupInfo, set
 * to destroy on dismiss with no shadow, is given to a new WitnessContentPopupView, which is then
 * shown.
 */
package cn.com.elrotor.mobile.xhnmedia.witness.detail.dialog

import android.annotation.SuppressLint
import android.content.Context
import com.lxj.xpopup.XPopup

/**
 * 微见证内容全文对话框
 * 用于显示标题和内容
 */
@SuppressLint("ValidFragment")
class WitnessContentDialog {
    companion object {
        fun show(
            context: Context,
            title: String,
            content: String
        ) {
            val builder = XPopup.Builder(context).apply {
                popupInfo.isDestroyOnDismiss = true
                popupInfo.hasShadowBg = false
            }
            WitnessContentPopupView(context, title, content).apply {
                popupInfo = builder.popupInfo
                show()
            }
        }
    }
}
