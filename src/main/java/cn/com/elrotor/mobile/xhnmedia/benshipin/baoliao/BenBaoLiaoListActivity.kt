package cn.com.elrotor.mobile.xhnmedia.benshipin.baoliao

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.elrotor.mobile.base.mvvm.view.MvvmActivity
import cn.com.elrotor.mobile.base.recyclerview.BaseViewHolder
import cn.com.elrotor.mobile.common.customview.BaseViewModel
import cn.com.elrotor.mobile.xhnmedia.R
import cn.com.elrotor.mobile.xhnmedia.benshipin.baoliao.view.BenBaoLiaoItemView
import cn.com.elrotor.mobile.xhnmedia.databinding.ActivityBenBaoliaoListBinding

/**
 * 爆料列表：下拉刷新、上拉加载下一页
 */
class BenBaoLiaoListActivity :
    MvvmActivity<ActivityBenBaoliaoListBinding, BenBaoLiaoListViewModel, BaseViewModel>() {
    private val items = ArrayList<BaseViewModel>()

    private val adapter = object : RecyclerView.Adapter<BaseViewHolder<BenBaoLiaoItemView>>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BenBaoLiaoItemView> {
            val view = BenBaoLiaoItemView(parent.context)
            view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            return BaseViewHolder(view)
        }

        override fun onBindViewHolder(holder: BaseViewHolder<BenBaoLiaoItemView>, position: Int) {
            holder.bind(items[position])
        }

        override fun getItemCount(): Int = items.size
    }

    override fun createViewModel(): BenBaoLiaoListViewModel {
        return ViewModelProvider(this).get(BenBaoLiaoListViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_ben_baoliao_list
    }

    override fun getFragmentTag(): String {
        return BenBaoLiaoListActivity::class.java.simpleName
    }

    override fun onViewCreated() {
        viewDataBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        viewDataBinding.recyclerView.adapter = adapter
        viewDataBinding.refreshLayout.setOnRefreshListener { viewModel.refresh() }
        viewDataBinding.refreshLayout.setOnLoadMoreListener { viewModel.loadNextPage() }
        initTips(viewDataBinding.refreshLayout, { viewModel.refresh() })
        viewDataBinding.backButton.setOnClickListener { finish() }
    }

    override fun onNetworkResponded(list: List<BaseViewModel>, success: Boolean) {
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
