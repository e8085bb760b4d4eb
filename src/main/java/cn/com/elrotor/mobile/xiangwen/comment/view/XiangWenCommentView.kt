/*
 * Custom item view that inflates item_xw_comment_view and binds each XiangWenCommentViewModel
 * through data binding.
 */
package cn.com.elrotor.mobile.xiangwen.comment.view

import android.content.Context
import android.view.View
import cn.com.elrotor.mobile.base.customview.BaseCustomView
import cn.com.elrotor.mobile.common.basicdata.comment.XiangWenCommentViewModel
import cn.com.elrotor.mobile.xiangwen.R
import cn.com.elrotor.mobile.xiangwen.databinding.ItemXwCommentViewBinding

class XiangWenCommentView : BaseCustomView<ItemXwCommentViewBinding, XiangWenCommentViewModel> {
    constructor(context: Context?) : super(context)
    constructor(context: Context?, index: Int) : super(context)

    override fun setViewLayoutId(): Int {
        return R.layout.item_xw_comment_view
    }

    override fun setDataToView(data: XiangWenCommentViewModel) {
        // Assigning the binding's data variable lets the layout's binding expressions read this
        // model's fields.
        dataBinding.data = data
    }

    override fun onRootClick(v: View?) {

    }
}
