/*
 * Shows a two-item list dialog over activity. Tapping the first item saves the image at url
 * through SDFileHelper, and either item dismisses the dialog.
 */
package cn.com.elrotor.mobile.common.views

import android.app.Activity
import android.app.AlertDialog
import cn.com.elrotor.mobile.common.utils.SDFileHelper

/**
 * 长按图片弹出的菜单：保存图片
 */
object PictureLongClickDialog {
    @JvmStatic
    fun show(activity: Activity, url: String) {
        AlertDialog.Builder(activity)
            .setItems(arrayOf("保存图片", "取消")) { dialog, which ->
                if (which == 0) {
                    SDFileHelper.saveImage(url)
                }
                dialog.dismiss()
            }
            .show()
    }
}
