/*
 * A centered popup with confirm and cancel buttons; each button reports to the given callback and
 * then dismisses the popup. OverLayPermissionDialog shows it.
 */
package cn.com.elrotor.mobile.videoplayer

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import cn.com.elrotor.mobile.video.R
import com.lxj.xpopup.core.CenterPopupView

@SuppressLint("ViewConstructor")
class OverLayConfirmView(context: Context, var callBack: OverLayPermissionDialog.OverLayPermissionCallback) : CenterPopupView(context) {
    override fun onCreate() {
        val btnConfirmBtn = popupContentView.findViewById<View>(R.id.btn_confirm) as View
        btnConfirmBtn.setOnClickListener {
            // The callback runs before dismiss, so the popup is still showing while the callback
            // runs.
            callBack.onConfirm()
            dismiss()
        }
        val btnCancelBtn = popupContentView.findViewById<View>(R.id.btn_cancel) as View
        btnCancelBtn.setOnClickListener {
            callBack.cancel()
            dismiss()
        }
    }


    override fun getImplLayoutId(): Int {
        return R.layout.overlay_confirm_view_layout
    }
}
