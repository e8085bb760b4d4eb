/*
 * A centered XPopup dialog that tells the user a task is done and shows the points earned.
 * onCreate fills the task and points text from the constructor arguments and wires both buttons.
 * Close only dismisses, while exchange opens url through the web view service before dismissing.
 */
package cn.com.elrotor.mobile.common.basicdata.usergrow.pointconfig

import android.content.Context
import android.view.View
import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.mobile.base.widget.VocTextView
import cn.com.elrotor.mobile.common.R
import cn.com.elrotor.mobile.common.services.SPIInstance
import com.lxj.xpopup.core.CenterPopupView

class NewRegisterGiftDialog(context: Context, val url: String, private val taskName: String, private val pointsNumber: String) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.new_register_task_dialog
    }

    override fun onCreate() {
        popupContentView.apply {
            findViewById<View>(R.id.close).setOnClickListener {
                onCloseClicked(it)
            }
            findViewById<View>(R.id.exchange).setOnClickListener {
                onExchangeClicked(it)
            }
            // For example, taskName "注册" shows "完成注册任务".
            findViewById<VocTextView>(R.id.task_name).text = "完成${taskName}任务"
            findViewById<VocTextView>(R.id.point_number).text = pointsNumber
        }
    }

    private fun onCloseClicked(it: View?) {
        dismiss()
    }

    private fun onExchangeClicked(it: View?) {
        // The page is opened with the application context, then the dialog closes.
        SPIInstance.webViewService.openUrl(ComposeBaseApplication.instance, url)
        dismiss()
    }
}
