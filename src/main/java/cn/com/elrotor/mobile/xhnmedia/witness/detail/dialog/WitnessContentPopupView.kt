/*
 * Bottom popup that shows a title and content passed at construction, filling the two text views
 * of its layout when the popup is created.
 */
package cn.com.elrotor.mobile.xhnmedia.witness.detail.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import cn.com.elrotor.mobile.xhnmedia.R
import com.lxj.xpopup.core.BottomPopupView

/**
 * 微见证内容弹窗视图
 */
class WitnessContentPopupView(
    context: Context,
    private var title: String,
    private var content: String
) : BottomPopupView(context) {

    private val titleView by lazy { findViewById<View>(R.id.tv_title) as TextView }
    private val contentView by lazy { findViewById<View>(R.id.tv_content) as TextView }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_witness_content_layout
    }

    /**
     * The lazy views are first resolved here, after the layout has been inflated.
     */
    override fun onCreate() {
        titleView.text = title
        contentView.text = content
    }
}
