/*
 * A button-driven switch that reports its on/off state as "1" or "0" to a registered SortCallBack.
 * The constructor inflates the layout, wires the sort button and adds the view. Each tap flips the
 * switch and then notifies the callback. Taps are ignored while the attached SmartRefreshLayout is
 * refreshing or loading. Both setters are optional: with no refresh layout every tap toggles, and
 * with no callback the switch still flips silently.
 */
package cn.com.elrotor.mobile.xiangwen.common.sortview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import cn.com.elrotor.mobile.common.utils.CommonTools
import cn.com.elrotor.mobile.xiangwen.R
import com.kyleduo.switchbutton.SwitchButton
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class ComplaintComplaintSortView : FrameLayout {

    private var complaintTypeCallBack: SortCallBack? = null
    private var refreshLayout: SmartRefreshLayout? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated with attachToRoot false, so it appears only because of the addView call at the
        // end of the constructor.
        val view = inflater.inflate(R.layout.item_complaint_sort_layout, this, false)
        val swContact = view.findViewById<View>(R.id.sbContact) as SwitchButton
        view.findViewById<View>(R.id.btnSort).setOnClickListener {

            // While a refresh or load is running, the switch keeps its state and the callback is
            // not called, so the list and the switch cannot drift apart mid-request.
            if (refreshLayout != null && (refreshLayout!!.isRefreshing || refreshLayout!!.isLoading)) {
                // 刷新或加载中时忽略点击
            } else {
                swContact.isChecked = !swContact.isChecked
                if (complaintTypeCallBack != null)
                    // Reads the state after flipping: a switch that was off is now on, so "1" is
                    // sent.
                    complaintTypeCallBack!!.onSortSelected(if (swContact.isChecked) "1" else "0")
            }
            // Runs after every tap, including ignored ones, with a 1000 ms argument.
            CommonTools.preventRepeatedClick(it, 1000)
        }
        addView(view)
    }

    fun setRefreshLayout(refreshLayout: SmartRefreshLayout) {
        this.refreshLayout = refreshLayout
    }


    fun setComplaintTypeCallBack(complaintTypeCallBack: SortCallBack) {
        this.complaintTypeCallBack = complaintTypeCallBack
    }

    interface SortCallBack {
        /**
         * @param item 开关打开时为 "1"，否则为 "0"
         */
        fun onSortSelected(item: String)
    }
}
