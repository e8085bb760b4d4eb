package cn.com.elrotor.mobile.xhnmedia.live.ui.notice

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.elrotor.mobile.base.mvvm.view.MvvmActivity
import cn.com.elrotor.mobile.base.recyclerview.BaseViewHolder
import cn.com.elrotor.mobile.xhnmedia.R
import cn.com.elrotor.mobile.xhnmedia.databinding.ActivityLiveNoticeBinding
import cn.com.elrotor.mobile.xhnmedia.live.views.live.LiveListViewModel
import cn.com.elrotor.mobile.xhnmedia.live.views.notice.LiveNoticeListView

/**
 * 直播预告列表（intent 的 module_id 栏目）：下拉刷新、上拉加载下一页，点开一场直播打开它的播放页
 */
class LiveNoticeActivity :
    MvvmActivity<ActivityLiveNoticeBinding, LiveNoticeListViewModel, LiveListViewModel>() {
    private val items = ArrayList<LiveListViewModel>()

    private val adapter = object : RecyclerView.Adapter<BaseViewHolder<LiveNoticeListView>>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<LiveNoticeListView> {
            val view = LiveNoticeListView(parent.context)
            view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            return BaseViewHolder(view)
        }

        override fun onBindViewHolder(holder: BaseViewHolder<LiveNoticeListView>, position: Int) {
            holder.bind(items[position])
        }

        override fun getItemCount(): Int = items.size
    }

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

    override fun getFragmentTag(): String {
        return LiveNoticeActivity::class.java.simpleName
    }

    override fun onViewCreated() {
        viewDataBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        viewDataBinding.recyclerView.adapter = adapter
        viewDataBinding.refreshLayout.setOnRefreshListener { viewModel.refresh() }
        viewDataBinding.refreshLayout.setOnLoadMoreListener { viewModel.loadNextPage() }
        initTips(viewDataBinding.refreshLayout, { viewModel.refresh() })
        viewDataBinding.backButton.setOnClickListener { finish() }
    }

    override fun onNetworkResponded(list: List<LiveListViewModel>, success: Boolean) {
        viewDataBinding.refreshLayout.finishRefresh()
        viewDataBinding.refreshLayout.finishLoadMore()
        if (success) {
            showSuccess()
            items.clear()
            items.addAll(list)
            adapter.notifyDataSetChanged()
        }
    }

    override fun getImmersedTopView(): View {
        return viewDataBinding.topBar
    }
}
