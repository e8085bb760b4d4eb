/*
 * Shows one interaction item through data binding and opens the detail screen when its row is
 * tapped. Root clicks do nothing.
 */
package cn.com.elrotor.mobile.xiangwen.common.interact

import android.content.Context
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import cn.com.elrotor.mobile.base.customview.BaseCustomView
import cn.com.elrotor.mobile.xiangwen.R
import cn.com.elrotor.mobile.xiangwen.databinding.ItemXwInteractViewBinding
import cn.com.elrotor.mobile.xiangwen.detail.XiangWenDetailActivity
import org.jetbrains.anko.startActivity

@StabilityInferred(parameters = 1)
class InteractView(context: Context?) : BaseCustomView<ItemXwInteractViewBinding, InteractViewModel>(context) {
    override fun onRootClick(view: View?) {
    }

    override fun setViewLayoutId(): Int = R.layout.item_xw_interact_view

    override fun setDataToView(data: InteractViewModel) {
        dataBinding.setViewModel(data)

        dataBinding.itemLayout.setOnClickListener {
            // The extras are read from the inherited viewModel at tap time, not from the data
            // argument. is_complaint is always sent as true.
            context.startActivity<XiangWenDetailActivity>(
                "id" to viewModel.id,
                "type" to viewModel.type,
                "url" to viewModel.url,
                "title" to viewModel.related_title,
                "is_complaint" to true,
            )
        }
    }

}
