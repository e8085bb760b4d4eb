/*
 * Shared list screen. A private adapter shows items from the activity's own list. onViewCreated
 * wires up the RecyclerView, the refresh layout and the back button. onNetworkResponded replaces
 * the list with each successful result from the view model. Subclasses supply the row view through
 * newItemView.
 */
package cn.com.elrotor.mobile.xhnmedia.main

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.elrotor.mobile.base.mvvm.view.MvvmActivity
import cn.com.elrotor.mobile.base.mvvm.viewmodel.MvvmBaseViewModel
import cn.com.elrotor.mobile.base.recyclerview.BaseViewHolder
import cn.com.elrotor.mobile.xhnmedia.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * 一列条目 view（newItemView）的列表页（直播预告、爆料）：布局里有 top_bar、back_button、refreshLayout、
 * recyclerView；下拉刷新、上拉加载下一页，返回键关闭
 */
abstract class ItemViewListActivity<V : ViewDataBinding, VM : MvvmBaseViewModel<D>, D> : MvvmActivity<V, VM, D>() {
    /**
     * Only onNetworkResponded changes this list, and the adapter reads from it.
     */
    private val items = ArrayList<D>()
    private lateinit var refreshLayout: SmartRefreshLayout

    /** 一个条目的 view（IView，由 BaseViewHolder.bind 交给它条目） */
    abstract fun newItemView(context: Context): View

    private val adapter = object : RecyclerView.Adapter<BaseViewHolder<View>>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<View> {
            val view = newItemView(parent.context)
            // The view is built without a parent, so it gets RecyclerView params here: full width,
            // with height from its content.
            view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            return BaseViewHolder(view)
        }

        override fun onBindViewHolder(holder: BaseViewHolder<View>, position: Int) {
            holder.bind(items[position])
        }

        override fun getItemCount(): Int = items.size
    }

    override fun getFragmentTag(): String {
        return javaClass.simpleName
    }

    override fun onViewCreated() {
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        refreshLayout = findViewById(R.id.refreshLayout)
        refreshLayout.setOnRefreshListener { viewModel.refresh() }
        refreshLayout.setOnLoadMoreListener { viewModel.loadNextPage() }
        // The retry action of the tips view also calls refresh.
        initTips(refreshLayout, { viewModel.refresh() })
        findViewById<View>(R.id.back_button).setOnClickListener { finish() }
    }

    override fun onNetworkResponded(list: List<D>, success: Boolean) {
        // Both spinners stop on every response, whether it succeeded or not.
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()
        if (success) {
            showSuccess()
            // On success the list passed in replaces the shown items, so it must already hold
            // every page to show. On failure the old rows stay.
            items.clear()
            items.addAll(list)
            adapter.notifyDataSetChanged()
        }
    }

    override fun getImmersedTopView(): View {
        return findViewById(R.id.top_bar)
    }
}
