/*
 * Builds a clickable row that shows a title and, when tapped, opens a realm picker dialog; the
 * picked realm's name replaces the title and its id goes to a registered callback. The constructor
 * inflates the row layout, reads the initial title from styled attributes and wires the click. The
 * companion object runs the picker flow and writes into the view's private titleView and callBack.
 * The view's context must be an AppCompatActivity, because it is cast to one to reach its fragment
 * manager. The callback must be set before a pick, or the id is dropped.
 */
package cn.com.elrotor.mobile.xiangwen.common.selectview.realm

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
import cn.com.elrotor.mobile.base.widget.VocTextView
import cn.com.elrotor.mobile.xiangwen.R
import cn.com.elrotor.mobile.xiangwen.common.selectview.region.RegionDataUtil

class ComplaintRealmSelectView : FrameLayout {

    companion object {
        // 选择领域
        fun showRealmPicker(
            context: Context,
            complaintRealmSelectView: ComplaintRealmSelectView,
            view: View,
        ) {
            val fragment = RealmPickerDialogFragment.newInstance(true)
            // The listener receives an index and item pair for each of three wheel columns. All
            // six are forwarded, but only the first item is used.
            fragment.optionsListener =
                OnOptionsSelectedListener<RealmEntity> { options1: Int, option1: RealmEntity?, options2: Int, option2: RealmEntity?, options3: Int, option3: RealmEntity? ->
                    onRealmPicked(
                        complaintRealmSelectView,
                        options1,
                        option1,
                        options2,
                        option2,
                        options3,
                        option3
                    )
                }
            (context as AppCompatActivity).apply {
                // The cast throws ClassCastException if the context passed to the constructor is
                // not an AppCompatActivity.
                fragment.show(supportFragmentManager)
            }
        }

        private fun onRealmPicked(
            complaintRealmSelectView: ComplaintRealmSelectView,
            options1: Int,
            option1: RealmEntity?,
            options2: Int,
            option2: RealmEntity?,
            options3: Int,
            option3: RealmEntity?
        ) {
            // A null first-column item leaves the title, its color and the callback untouched.
            if (option1 != null) {
                val title: String = option1.name
                with(complaintRealmSelectView) {
                    titleView!!.text = title
                    titleView!!.setTextColor(Color.parseColor("#1070D1"))
                    // The callback is skipped silently when none is registered. The id is
                    // converted with toInt() before it is delivered.
                    callBack?.onRealmSelected(option1.id.toInt())
                }
            }

        }

    }

    interface RealmCallBack {
        fun onRealmSelected(id: Int)
    }

    /**
     * This is public, so it can be set directly as well as through setComplaintReamCallBack.
     */
    var callBack: RealmCallBack? = null

    fun setComplaintReamCallBack(callBackParam: RealmCallBack) {
        this.callBack = callBackParam
    }

    /**
     * This holds only the initial attribute text. A later pick changes titleView, not this field.
     */
    private var title: String = ""
    private var titleView: TextView? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    @SuppressLint("CustomViewStyleable", "Recycle")
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // The styleable is the same one the region select view reads, so both views take the same
        // title attribute.
        val typedArray: TypedArray =
            context.obtainStyledAttributes(attrs, R.styleable.xw_complaint_type, defStyleAttr, 0)
        val inflater: LayoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToRoot is false, so the row is added explicitly by addView at the end of the
        // constructor.
        val parent: View = inflater.inflate(R.layout.item_complaint_type_select_layout, this, false)
        // A missing title attribute yields an empty title.
        title = typedArray.getString(R.styleable.xw_complaint_type_title) ?: ""
        typedArray.recycle()
        parent.findViewById<VocTextView>(R.id.tvTitle).text = title
        titleView = parent.findViewById(R.id.tvTitle)
        val _rootView = this
        // The whole inflated row is the click target, not just the text. Each tap creates and
        // shows a new dialog fragment.
        parent.setOnClickListener(OnClickListener {
            showRealmPicker(context, _rootView, it)
        })
        // This runs on every construction of this view.
        RegionDataUtil.init()
        addView(parent)
    }

}
