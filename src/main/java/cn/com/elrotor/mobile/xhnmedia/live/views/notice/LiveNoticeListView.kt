/*
 * Renders one live-notice list row: it binds a LiveListViewModel to the row layout and always
 * shows the live-state badge as living. A share button tap passes the page URL and title to the
 * share service, and a tap on the row opens that URL through the web view service.
 */
package cn.com.elrotor.mobile.xhnmedia.live.views.notice

import android.content.Context
import android.text.TextUtils
import android.view.View
import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.mobile.base.customview.BaseCustomView
import cn.com.elrotor.mobile.common.services.SPIInstance
import cn.com.elrotor.mobile.common.views.livestateview.LiveStatusType
import cn.com.elrotor.mobile.xhnmedia.R
import cn.com.elrotor.mobile.xhnmedia.databinding.ItemLiveNoticeListBinding
import cn.com.elrotor.mobile.xhnmedia.live.views.live.LiveListViewModel

class LiveNoticeListView(context: Context) :
    BaseCustomView<ItemLiveNoticeListBinding, LiveListViewModel>(
        context
    ) {
    override fun setViewLayoutId(): Int = R.layout.item_live_notice_list

    init {
        dataBinding.shareBtn.setOnClickListener {
            // Only context, url, title and the last two arguments are passed; the rest keep their defaults
            SPIInstance.shareService.share(this.context, viewModel.playerPageUrl, viewModel.title,
                    listener = null, activityTask = {})
        }
    }

    override fun setDataToView(data: LiveListViewModel) {
        dataBinding.setViewModel(data)
        // The badge state is fixed here and does not depend on any field of data.
        dataBinding.liveStateView.setLiveState(LiveStatusType.LiveSateLiving)
    }

    override fun onRootClick(view: View?) {
        // Does nothing when there is no view model or playerPageUrl is null or empty, because
        // TextUtils.isEmpty counts null as empty.
        if (viewModel != null && !TextUtils.isEmpty(viewModel.playerPageUrl)) {
            // Opens the page with the application instance rather than this view's own context.
            SPIInstance.webViewService.openUrl(ComposeBaseApplication.instance, viewModel.playerPageUrl)
        }
    }
}
