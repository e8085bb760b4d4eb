/*
 * Shows OverLayConfirmView as a modal popup that only its buttons can close.
 */
package cn.com.elrotor.mobile.videoplayer

import android.content.Context
import com.lxj.xpopup.XPopup

object OverLayPermissionDialog {

    interface OverLayPermissionCallback {
        fun onConfirm()
        fun cancel()
    }

    fun showDialog(context: Context, callback: OverLayPermissionCallback) {
        XPopup.Builder(context).apply builder@{
            popupInfo.isDestroyOnDismiss = true
            popupInfo.hasShadowBg = true
            popupInfo.isDismissOnTouchOutside = false
            OverLayConfirmView(context, callback).apply {
                // The view takes the builder's popupInfo, so the flags set above apply: it is
                // destroyed on dismiss and taps outside do not close it.
                popupInfo = this@builder.popupInfo
                show()
            }
        }
    }
}
