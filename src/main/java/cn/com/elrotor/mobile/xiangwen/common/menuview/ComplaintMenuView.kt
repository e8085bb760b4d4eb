/*
 * Inflates a menu button layout and attaches a MenuPopupView anchored to that button. The popup is
 * built once in the constructor and shown through showPopup. Its share and collect buttons report
 * to the MenuCallBack passed to setComplaintMenuCallBack.
 */
package cn.com.elrotor.mobile.xiangwen.common.menuview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import cn.com.elrotor.mobile.xiangwen.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView

/**
 * 投诉列表右上角的更多按钮
 * */
class ComplaintMenuView : FrameLayout {
    private var menuButton: View
    private lateinit var menuPopupView: MenuPopupView
    private lateinit var publishPopupWindow: BasePopupView

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val rootView: View =
            inflater.inflate(R.layout.item_complaint_menu_layout, this, false)

        // menuButton must be found before initPopup runs, because the popup uses it as its anchor.
        menuButton = rootView.findViewById(R.id.btnMenu)
        initPopup()
        addView(rootView)
    }

    private fun initPopup() {
        menuPopupView = MenuPopupView(context)
        // Starts from the default popup info of a new XPopup builder, then anchors it to
        // menuButton with no shadow background.
        menuPopupView.popupInfo = XPopup.Builder(context).popupInfo.apply {
            atView = menuButton
            hasShadowBg = false
        }
        // Both fields point to the same popup object, so showPopup shows the popup that holds the
        // callback.
        publishPopupWindow = menuPopupView
    }

    fun showPopup() {
        publishPopupWindow.show()
    }

    /**
     * 投诉列表右上角的更多按钮事件回调
     */
    fun setComplaintMenuCallBack(callBack: MenuCallBack) {
        menuPopupView.setComplaintMenuCallBack(callBack)
    }

    interface MenuCallBack {
        fun onShare()
        fun onCollect()
    }

}
