/*
 * Custom view whose click sends the user to the second-level channel of the current news detail
 * and then logs a click event. The target depends on the view model's news detail: media items
 * clear a focus cache instead of navigating, channel xhn_2736 is opened as a link, and other
 * channels open a column list.
 */
package cn.com.elrotor.mobile.xhnnews.detail.morelableview

import android.content.Context
import android.text.TextUtils
import android.view.View

import cn.com.elrotor.composebase.autoservice.VocServiceLoader
import cn.com.elrotor.mobile.base.customview.BaseCustomView
import cn.com.elrotor.mobile.common.R
import cn.com.elrotor.mobile.common.databinding.ViewMoreLabelBinding
import cn.com.elrotor.mobile.common.services.IXinHuNanHaoService
import cn.com.elrotor.mobile.common.services.SPIInstance

class MoreLabelView:BaseCustomView<ViewMoreLabelBinding, MoreLabelViewModel> {
    constructor(context: Context?) : super(context, false)

    constructor(context: Context?, flush: Boolean) : super(
        context,
        flush
    )

    override fun setViewLayoutId() = R.layout.view_more_label

    override fun onRootClick(view: View) {
        // The media check comes first; with no detail or no channel id nothing is opened, but the
        // click is still tracked below.
        if (viewModel!!.newsDetail?.is_media == 1) {
            VocServiceLoader.load(IXinHuNanHaoService::class.java).clearFocusCache()
        }else if (!TextUtils.isEmpty(viewModel!!.newsDetail?.channelId)) {
            if (viewModel!!.newsDetail?.channelId=="xhn_2736"){
                SPIInstance.newsService.openLink(viewModel!!.newsDetail?.channelName?:"",viewModel!!.newsDetail?.channelId?:"")
            }else{
                SPIInstance.newsService.startColumnListActivity(
                    channelName = viewModel!!.newsDetail?.channelName,
                    channelId = viewModel!!.newsDetail?.channelId,
                    classCn = viewModel!!.newsDetail?.ClassCn,
                    channelType = viewModel!!.newsDetail?.channelType,
                )
            }

        }
        SPIInstance.getMonitorService().trackClick("detail_secondchannel_entrance")
    }

    /**
     * Left empty, so a model passed here changes nothing in the view.
     */
    override fun setDataToView(model: MoreLabelViewModel?) {

    }
}
