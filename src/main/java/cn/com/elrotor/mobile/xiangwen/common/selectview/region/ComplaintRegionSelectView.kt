/*
 * Builds a clickable row that opens a three-level region picker and shows the deepest picked
 * region's wheel text as the title. On a pick, a location icon is also revealed and the region id
 * goes to a registered callback. The constructor reads the title attribute, inflates the shared
 * row layout and wires the click. The companion object runs the dialog and writes into the view's
 * private fields. The view's context must be an AppCompatActivity for its fragment manager to be
 * reached.
 */
package cn.com.elrotor.mobile.xiangwen.common.selectview.region

import com.zyyoona7.picker.listener.OnOptionsSelectedListener
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import cn.com.elrotor.mobile.xiangwen.R

class ComplaintRegionSelectView : FrameLayout {

    companion object {
        // 选区
        fun showRegionPicker(
            context: Context,
            complaintRegionSelectView: ComplaintRegionSelectView,
            view: View
        ) {
            val fragment = RegionPickerDialogFragment.newInstance(true)
            // Despite their names, the 1st, 3rd and 5th lambda parameters are column indexes
            // (Int). The 2nd, 4th and 6th are the picked CityEntity items.
            fragment.optionsSelectedListener =
                OnOptionsSelectedListener<CityEntity> { cityEntity, cityEntity2, cityEntity3, cityEntity4, cityEntity5, cityEntity6 ->
                    onRegionPicked(
                        complaintRegionSelectView,
                        cityEntity,
                        cityEntity2,
                        cityEntity3,
                        cityEntity4,
                        cityEntity5,
                        cityEntity6
                    )
                }
            (context as AppCompatActivity).apply {
                fragment.show(supportFragmentManager)
            }
        }

        private fun onRegionPicked(
            complaintRegionSelectView: ComplaintRegionSelectView,
            cityEntity: Int,
            cityEntity2: CityEntity?,
            cityEntity3: Int,
            cityEntity4: CityEntity?,
            cityEntity5: Int,
            cityEntity6: CityEntity?
        ) {
            // Only the third-column entity counts. A pick whose third item is null changes nothing
            // and fires no callback.
            if (cityEntity6 != null) {
                val title = cityEntity6.wheelText
                with(complaintRegionSelectView) {
                    titleView!!.text = title
                    titleView!!.setTextColor(Color.parseColor("#1070D1"))
                    // The icon is made visible here after a pick and is not hidden again by this
                    // class.
                    locationIcon!!.visibility = View.VISIBLE
                    // The callback is skipped when none is set.
                    callBack?.onRegionSelected(cityEntity6.id.toInt())
                }
            }
        }
    }

    interface RegionCallBack{
        fun onRegionSelected (id: Int)
    }
    var callBack: RegionCallBack? = null

    fun setComplaintRegionCallBack (callBackParam: RegionCallBack){
        this.callBack = callBackParam
    }

    private var title: String = ""
    private var titleView: TextView? = null
    /**
     * Both this and titleView are looked up in the constructor, and the picker flow dereferences
     * them with !!.
     */
    private var locationIcon: View? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    @SuppressLint("CustomViewStyleable", "Recycle")
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val typedArray: TypedArray =
            context.obtainStyledAttributes(attrs, R.styleable.xw_complaint_type, defStyleAttr, 0)
        val inflater: LayoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val parent: View =
            inflater.inflate(R.layout.item_complaint_type_select_layout, this, false)
        // A missing title attribute gives an empty title.
        title = typedArray.getString(R.styleable.xw_complaint_type_title) ?: ""
        typedArray.recycle()

        titleView = parent.findViewById(R.id.tvTitle)
        locationIcon = parent.findViewById(R.id.ivLocation)

        titleView!!.text = title
        val _rootView = this
        // Each tap on the row opens a new picker dialog.
        parent.setOnClickListener {
            showRegionPicker(context, _rootView, it)
        }
        addView(parent)
    }

}
