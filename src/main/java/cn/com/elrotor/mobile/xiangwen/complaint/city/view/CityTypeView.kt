/*
 * Draws one area cell bound to a CityTypeViewModel. A tap opens the complaint list for that area
 * and closes the screen that hosts the cell.
 */
package cn.com.elrotor.mobile.xiangwen.complaint.city.view

import android.app.Activity
import android.content.Context
import android.view.View
import cn.com.elrotor.mobile.base.customview.BaseCustomView
import cn.com.elrotor.mobile.xiangwen.R
import cn.com.elrotor.mobile.xiangwen.complaint.list.XiangWenComplaintListActivity
import cn.com.elrotor.mobile.xiangwen.databinding.ItemXwCityViewBinding
import org.jetbrains.anko.startActivity

class CityTypeView @JvmOverloads constructor(
    context: Context?
) : BaseCustomView<ItemXwCityViewBinding, CityTypeViewModel>(context) {

    override fun onRootClick(v: View?) {
        if (getContext() != null) {
            // Type 1 is the value that ComplaintListModel uses to choose getAreaComplaintList. The
            // cast on the next line needs the view's context to be an Activity, or it throws.
            getContext().startActivity<XiangWenComplaintListActivity>("type" to 1, "areaId" to viewModel.area_id,"areaName" to viewModel.area_name)
            (getContext() as Activity).finish()
        }
    }

    override fun setViewLayoutId(): Int {
        return R.layout.item_xw_city_view
    }

    override fun setDataToView(data: CityTypeViewModel) {
        dataBinding.viewModel = data
    }
}
