/*
 * Attached popup with share and collect buttons. onCreate wires each button so that it calls the
 * matching MenuCallBack method, if a callback is set, and then dismisses the popup.
 */
package cn.com.elrotor.mobile.xiangwen.common.menuview

import android.content.Context
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import cn.com.elrotor.mobile.xiangwen.R
import com.lxj.xpopup.core.AttachPopupView

@StabilityInferred(parameters = 0)
class MenuPopupView : AttachPopupView {
    /**
     * Set through setComplaintMenuCallBack. While it is null, a tap only closes the popup.
     */
    var callBack: ComplaintMenuView.MenuCallBack? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, defStyle: Int) : super(context)

    override fun getImplLayoutId(): Int {
        return R.layout.complaint_menu_pop_layout
    }

    fun setComplaintMenuCallBack(callBack: ComplaintMenuView.MenuCallBack) {
        this.callBack = callBack
    }

    override fun onCreate() {
        findViewById<View>(R.id.btnShare).setOnClickListener {
            callBack?.onShare()
            dismiss()
        }
        findViewById<View>(R.id.btnCollect).setOnClickListener {
            callBack?.onCollect()
            dismiss()
        }
    }
}
