/*
 * Connects the live notice list to the shared list screen. ItemViewListActivity supplies refresh,
 * paging, the adapter and the back button; this class supplies the view model, the layout and the
 * row view.
 */
package cn.com.elrotor.mobile.xhnmedia.live.ui.notice

import android.content.Context
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import cn.com.elrotor.mobile.xhnmedia.R
import cn.com.elrotor.mobile.xhnmedia.databinding.ActivityLiveNoticeBinding
import cn.com.elrotor.mobile.xhnmedia.live.views.live.LiveListViewModel
import cn.com.elrotor.mobile.xhnmedia.live.views.notice.LiveNoticeListView
import cn.com.elrotor.mobile.xhnmedia.main.ItemViewListActivity

/**
 * 直播预告列表（intent 的 module_id 栏目）：下拉刷新、上拉加载下一页，点开一场直播打开它的播放页
 */
class LiveNoticeActivity :
    ItemViewListActivity<ActivityLiveNoticeBinding, LiveNoticeListViewModel, LiveListViewModel>() {

    /**
     * The factory forwards the intent extras, and the view model reads module_id from them.
     */
    override fun createViewModel(): LiveNoticeListViewModel {
        return ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return LiveNoticeListViewModel(intent.extras) as T
            }
        })[LiveNoticeListViewModel::class.java]
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_live_notice
    }

    /**
     * Called once for each view holder, so every holder gets its own LiveNoticeListView.
     */
    override fun newItemView(context: Context): View = LiveNoticeListView(context)
}
