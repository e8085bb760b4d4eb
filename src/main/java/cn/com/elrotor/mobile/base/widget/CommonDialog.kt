/*
 * Wraps the XPopup builder for confirm dialogs, bottom menus and a loading popup; each call builds
 * a new popup from the given context.
 */
package cn.com.elrotor.mobile.base.widget

import android.content.Context
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.lxj.xpopup.interfaces.OnSelectListener

/**
 * 常用对话框：确认框、底部菜单、加载中
 */
class CommonDialog {
    companion object {
        /** 确认框（无标题） */
        fun showConfirmDialog(
            context: Context,
            message: String?,
            cancelText: String?,
            confirmText: String?,
            confirmListener: OnConfirmListener,
        ) {
            // Passes an empty title to the full overload.
            showConfirmDialog(context, "", message, cancelText, confirmText, confirmListener)
        }

        fun showConfirmDialog(
            context: Context,
            title: String?,
            message: String?,
            cancelText: String?,
            confirmText: String?,
            confirmListener: OnConfirmListener,
        ) {
            // The arguments after confirmListener mean: no cancel callback, the cancel button is
            // not hidden, and 0 selects the library's default layout.
            XPopup.Builder(context)
                .asConfirm(title, message, cancelText, confirmText, confirmListener, null, false, 0)
                .show()
        }

        /** 底部菜单，选中第 position 项（text）时回调 */
        fun showBottomMenuDialog(context: Context, items: Array<String>, selectListener: OnSelectListener) {
            // The menu has an empty title; items appear in array order.
            XPopup.Builder(context)
                .asBottomList("", items, selectListener)
                .show()
        }

        /** 加载中弹窗（由调用者 show / dismiss） */
        fun createLoadingView(context: Context): LoadingPopupView =
            XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .asLoading()
    }
}
