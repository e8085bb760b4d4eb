/*
 * Wraps DatePopupView in an XPopup anchored to a given view and flips that view's arrow icon while
 * the popup is open. Construction builds everything through setup, so showPopup can be called
 * straight away. Picks go to the caller's ChangeDateType callback and are not handled here.
 */
package cn.com.elrotor.mobile.xhnsearch.search.datepop

import android.content.Context
import android.view.View
import android.widget.ImageView
import cn.com.elrotor.mobile.xhnsearch.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.XPopupCallback

class DateSelectManager(
    val mContext: Context,
    private val dateView: View,
    private val callBack: DatePopupView.ChangeDateType
) {
    /**
     * The lateinit fields below have no initializer, so the values setup assigns here are not
     * overwritten when their declarations run afterwards.
     */
    init {
        setup()
    }

    private lateinit var popupWindow: BasePopupView
    private lateinit var ivArrow: ImageView
    private lateinit var popupView: DatePopupView


    fun setup() {
        ivArrow = dateView.findViewById(R.id.dateArrow)
        popupView = DatePopupView(mContext, callBack)
        val builder = XPopup.Builder(mContext)
            .atView(dateView)
            .hasShadowBg(true)
            .setPopupCallback(object : XPopupCallback {
                override fun onCreated(popupView: BasePopupView?) {

                }

                override fun beforeShow(popupView: BasePopupView?) {

                }

                // The arrow points up while the popup shows and back down on any dismiss,
                // including the dismiss after a row is picked.
                override fun onShow(popupView: BasePopupView?) {
                    ivArrow.setImageResource(R.mipmap.icon_search_date_up)
                }

                override fun onDismiss(popupView: BasePopupView?) {
                    ivArrow.setImageResource(R.mipmap.icon_search_date_down)
                }

                override fun beforeDismiss(popupView: BasePopupView?) {
                }

                override fun onBackPressed(popupView: BasePopupView?): Boolean {
                    return false
                }

                override fun onKeyBoardStateChanged(popupView: BasePopupView?, height: Int) {
                }

                override fun onDrag(
                    popupView: BasePopupView?,
                    value: Int,
                    percent: Float,
                    upOrLeft: Boolean
                ) {
                }

                override fun onClickOutside(popupView: BasePopupView?) {
                }

            })
        // Calling setup again builds a new popup and replaces this reference.
        this.popupWindow = builder.asCustom(popupView)
    }

    fun showPopup() {
        this.popupWindow.show()
    }

}
