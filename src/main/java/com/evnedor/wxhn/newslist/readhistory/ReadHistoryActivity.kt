/*
 * Shows the reading history as a vertical list with pull-to-refresh and no load-more.
 * onViewCreated binds the views, the list adapter and the refresh and retry callbacks, and each of
 * those callbacks asks the HistoryViewModel to refresh. Results come back through
 * onNetworkResponded, which stops the refresh animation and replaces the list contents.
 */
package com.evnedor.wxhn.newslist.readhistory

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.elrotor.mobile.base.mvvm.view.MvvmActivity
import cn.com.elrotor.mobile.common.customview.BaseViewModel
import com.evnedor.wxhn.newslist.R
import com.evnedor.wxhn.newslist.databinding.ActivityReadHistoryBinding
import com.evnedor.wxhn.newslist.willremove.basenewslist.BaseNewsListRecyclerViewAdapter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader

class ReadHistoryActivity : MvvmActivity<ActivityReadHistoryBinding, HistoryViewModel, BaseViewModel>(), View.OnClickListener {
    lateinit var smartLayout: SmartRefreshLayout
    lateinit var recyclerview: RecyclerView
    /**
     * Created empty with the activity and only refilled through setItems, so the RecyclerView can
     * take it before any data arrives.
     */
    private var adapter: BaseNewsListRecyclerViewAdapter = BaseNewsListRecyclerViewAdapter(
        ArrayList()
    )

    override fun getLayoutId(): Int = R.layout.activity_read_history

    override fun getFragmentTag(): String = ReadHistoryActivity::class.java.simpleName
    override fun createViewModel(): HistoryViewModel = HistoryViewModel()

    override fun onClick(view: View) {
        if (view.id == R.id.common_left) finish()
    }

    /**
     * Must run before onNetworkResponded, because smartLayout and recyclerview are lateinit and
     * are assigned only here.
     */
    override fun onViewCreated() {
        smartLayout = findViewById<View>(R.id.smartLayout) as SmartRefreshLayout
        recyclerview = findViewById<View>(R.id.recyclerview) as RecyclerView
        initCommonTitleBar("阅读历史", this)

        recyclerview.layoutManager = LinearLayoutManager(mContext)
        recyclerview.adapter = adapter
        smartLayout.setEnableLoadMore(false)

        smartLayout.setOnRefreshListener { (viewModel as HistoryViewModel).refresh() }
        smartLayout.setRefreshHeader(ClassicsHeader(mContext))
        initTips(smartLayout, { (viewModel as HistoryViewModel).refresh() }, false)
    }

    override fun onNetworkResponded(list: List<BaseViewModel>?, isRefresh: Boolean) {
        smartLayout.finishRefresh()
        // The spinner stops on every response, but items change only on a refresh, so a
        // non-refresh response leaves the list as it was.
        if (isRefresh) {
            showSuccess()
            // A null list becomes an empty copy, so a refresh that yields nothing clears the list.
            adapter.setItems(ArrayList<BaseViewModel>().apply { list?.forEach { add(it) } })
        }
    }
}
