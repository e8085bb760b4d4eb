/*
 * Shows live notices as a flipping marquee. LiveNoticeMF turns each LiveListViewModel into a
 * marquee row, a row tap opens that notice's playerPageUrl, and the arrow opens LiveNoticeActivity
 * for the current module. init attaches the factory to the marquee view once. setDataToView then
 * sets the list on that same factory instance, shows the root view and starts flipping when there
 * is more than one notice.
 */
package cn.com.elrotor.mobile.xhnmedia.live.views.notice

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.mobile.base.customview.BaseCustomView
import cn.com.elrotor.mobile.common.services.SPIInstance
import cn.com.elrotor.mobile.xhnmedia.R
import cn.com.elrotor.mobile.xhnmedia.databinding.ItemLiveNoticeBinding
import cn.com.elrotor.mobile.xhnmedia.live.ui.notice.LiveNoticeActivity
import cn.com.elrotor.mobile.xhnmedia.live.views.live.LiveListViewModel
import com.gongwen.marqueen.MarqueeFactory
import org.jetbrains.anko.startActivity

@SuppressLint("ViewConstructor")
class LiveNoticeView(context: Context) :
    BaseCustomView<ItemLiveNoticeBinding, LiveNoticeViewModel>(context) {

    /**
     * One instance per view: init hands it to the marquee view and setDataToView fills it, so both
     * must refer to the same object.
     */
    var marqueeFactory: MarqueeFactory<LinearLayout, LiveListViewModel> = LiveNoticeMF(context)

    override fun setViewLayoutId(): Int = R.layout.item_live_notice

    init {
        dataBinding.marqueeView.setInAndOutAnim(R.anim.in_bottom, R.anim.out_top)
        dataBinding.marqueeView.setMarqueeFactory(marqueeFactory)
        dataBinding.marqueeView.setOnItemClickListener { _, item, _ ->
            item?.run {
                // The click callback gives the item without its type, so it is cast back to
                // LiveListViewModel, which is the factory's data type.
                SPIInstance.webViewService.openUrl(ComposeBaseApplication.instance, (this as LiveListViewModel).playerPageUrl)
            }
        }
        // The current view model's module_id is sent as an extra under the key "module_id".
        dataBinding.arrowTv.setOnClickListener { context.startActivity<LiveNoticeActivity>("module_id" to viewModel.module_id) }
    }

    override fun setDataToView(data: LiveNoticeViewModel) {
        dataBinding!!.setViewModel(data)
        // The root view is made visible every time data is bound.
        rootView.visibility = View.VISIBLE
        marqueeFactory.setData(data.dataList)
        // Flipping starts only with two or more notices. A list of size 1 keeps the single notice
        // still, and an empty list shows nothing to flip.
        if (data.dataList.size > 1) {
            dataBinding.marqueeView.startFlipping()
        }
    }

    fun onClick(v: View) {
    }

    /**
     * Root taps do nothing, because row taps are handled by the marquee item listener set in init.
     */
    override fun onRootClick(view: View) {
    }
}
