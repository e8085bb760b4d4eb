/*
 * Clickable field that shows a title, lets the user pick an area in CityPickerDialogFragment and
 * displays the choice. The constructor reads the title attribute, inflates the layout and calls
 * CityDataUtil.initData. A selection updates the text, colour and location icon and reports the
 * area id to the RegionCallBack. setAreaName shows a name in the same style but does not notify
 * the callback.
 */
package cn.com.elrotor.mobile.xiangwen.common.selectview.city

import com.zyyoona7.picker.listener.OnOptionsSelectedListener
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import cn.com.elrotor.mobile.xiangwen.R
import cn.com.elrotor.mobile.xiangwen.common.selectview.region.ComplaintRegionSelectView

/**
 * 用来展示和选择投诉所在的市
 */
class ComplainCitySelectView : FrameLayout {
    /**
     * Holds only the attribute value. A later selection changes the shown text, not this field.
     */
    var title: String = ""
    private var regionCallBack: ComplaintRegionSelectView.RegionCallBack? = null
    private lateinit var titleView: TextView
    private lateinit var locationIcon: View

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    @SuppressLint("CustomViewStyleable", "Recycle")
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val array =
            context.obtainStyledAttributes(attrs, R.styleable.xw_complaint_type, defStyleAttr, 0)

        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val rootView: View =
            inflater.inflate(R.layout.item_complaint_type_select_layout, this, false)

        // A missing title attribute gives an empty string. The typed array is recycled once the
        // value has been read.
        title = array.getString(R.styleable.xw_complaint_type_title).orEmpty()
        array.recycle()
        titleView = rootView.findViewById(R.id.tvTitle)
        locationIcon = rootView.findViewById(R.id.ivLocation)
        titleView.text = title

        // The whole inflated row opens the picker, not only the title text.
        rootView.setOnClickListener { openCityPicker(context) }
        CityDataUtil.initData()
        addView(rootView)
    }


    private fun openCityPicker(context: Context) {
        CityPickerDialogFragment.newInstance().apply {
            // Only the province argument is used and the other picker levels are ignored. A null
            // province leaves the view and the callback untouched.
            optionsListener = OnOptionsSelectedListener { _, province, _, _, _, _ ->
                if (province != null) {
                    titleView.text = province.area_name
                    titleView.setTextColor(Color.parseColor("#1070D1"))
                    locationIcon.visibility = View.VISIBLE
                    regionCallBack?.onRegionSelected(province.area_id.toInt())
                }
            }
        }.show((context as AppCompatActivity).getSupportFragmentManager())
    }

    fun setAreaName(areaName: String) {
        titleView.text = areaName
        titleView.setTextColor(Color.parseColor("#1070D1"))
        locationIcon.visibility = View.VISIBLE
    }


    /**
     * 选择城市后的事件回调
     */
    fun setComplaintRegionCallBack(callBack: ComplaintRegionSelectView.RegionCallBack) {
        regionCallBack = callBack
    }

}
