/*
 * Shows a paged, pull-to-refresh list of complaints whose heading, selector views and filter bar
 * depend on the integer "type" extra from the launching intent. onCreate copies the intent extras
 * into fields before calling super.onCreate, and both createViewModel and onViewCreated read those
 * fields. onViewCreated wires the adapter, the refresh and load-more listeners and the selector
 * callbacks. The selectors then push their choices into ComplaintListViewModel. onNetworkResponded
 * closes the refresh animations and hands the results to the adapter.
 */
package cn.com.elrotor.mobile.xiangwen.complaint.list

import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import cn.com.elrotor.mobile.base.mvvm.view.MvvmActivity
import cn.com.elrotor.mobile.base.tips.DefaultTipsHelper
import cn.com.elrotor.mobile.common.customview.BaseViewModel
import cn.com.elrotor.mobile.xiangwen.R
import cn.com.elrotor.mobile.xiangwen.common.selectview.realm.ComplaintRealmSelectView
import cn.com.elrotor.mobile.xiangwen.common.selectview.region.ComplaintRegionSelectView
import cn.com.elrotor.mobile.xiangwen.common.sortview.ComplaintComplaintSortView
import cn.com.elrotor.mobile.xiangwen.complaint.XiangWenComplaintTypeActivity
import cn.com.elrotor.mobile.xiangwen.databinding.ActivityXiangWenComplaintListBinding

import com.scwang.smartrefresh.layout.header.ClassicsHeader

import org.jetbrains.anko.internals.AnkoInternals

class XiangWenComplaintListActivity : MvvmActivity<ActivityXiangWenComplaintListBinding, ComplaintListViewModel, BaseViewModel>(),
    View.OnClickListener, ComplaintRegionSelectView.RegionCallBack, ComplaintRealmSelectView.RealmCallBack, ComplaintComplaintSortView.SortCallBack {
    override fun getLayoutId(): Int {
        return R.layout.activity_xiang_wen_complaint_list
    }

    private var type = 0
    private var title = ""
    private var areaId = ""
    private var areaName = ""
    private val keyword = ""
    //是否显示顶部菜单
    private var showMenu = true

    private var adapter = ComplaintListAdapter()

    private var complaintType: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        // A missing "type" extra gives 0, which is TYPE_ALL.
        type = intent.getIntExtra("type", 0)
        title = intent.getStringExtra("title") ?: ""
        // Without a "complaint_type" extra the value "xhn" is used, and onClick later forwards it
        // to XiangWenComplaintTypeActivity.
        complaintType = intent.getStringExtra("complaint_type") ?: "xhn"
        // Area extras are read only for the region list; for every other type areaId stays empty
        // when it reaches createViewModel.
        if (type == TYPE_REGION) {
            areaId = intent.getStringExtra("areaId") ?: ""
            areaName = intent.getStringExtra("areaName") ?: ""
            showMenu = intent.getBooleanExtra("showMenu", true)
        }
        // The fields must be filled before this call, so the base class sees them if it builds the
        // view model or views from here.
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated() {
        viewDataBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        viewDataBinding.recyclerView.adapter = adapter

        //下拉刷新
        viewDataBinding.smartRefreshLayout.setOnRefreshListener { viewModel.refresh() }
        //加载更多
        viewDataBinding.smartRefreshLayout.setOnLoadMoreListener { viewModel.loadNextPage() }
        viewDataBinding.smartRefreshLayout.setRefreshHeader(ClassicsHeader(mContext))
        //设置异常提示监听
        initTips(viewDataBinding.smartRefreshLayout, DefaultTipsHelper.RefreshListener {
            // Retrying from the error tips runs the same refresh as pulling down the list.
            viewModel.refresh()
        }, false)
        viewDataBinding.realmSelectView.setComplaintReamCallBack(this)
        viewDataBinding.sortView.setComplaintTypeCallBack(this)
        viewDataBinding.sortView.setRefreshLayout(viewDataBinding.smartRefreshLayout)
        // A type outside the five constants matches no branch, so the heading keeps the layout's
        // text unless a title extra is present.
        when (type) {
            TYPE_REGION -> {
                // The region list swaps the general region selector for the area selector and
                // preselects the area name passed in.
                viewDataBinding.regionSelectView.visibility = View.GONE
                viewDataBinding.areaRegionSelectView.visibility = View.VISIBLE
                viewDataBinding.titleText.text = "市州投诉"
                viewDataBinding.areaRegionSelectView.setComplaintRegionCallBack(this)
                viewDataBinding.areaRegionSelectView.setAreaName(areaName)
            }
            TYPE_SELECTED -> {
                viewDataBinding.titleText.text = "精选投诉"
            }
            TYPE_DEPARTMENT_REPLY -> {
                viewDataBinding.titleText.text = "部门回复"

            }
            TYPE_COMPLAINT -> {
                viewDataBinding.titleText.text = "投诉"
            }
            TYPE_ALL -> {
                // Among the five types, only TYPE_ALL registers a callback on regionSelectView, so
                // that selector reports choices to onRegionSelected only on this list.
                viewDataBinding.regionSelectView.setComplaintRegionCallBack(this)
                viewDataBinding.titleText.text = "全部投诉"
            }
        }
        // A non-empty title extra overrides the heading set by the branch above.
        if (!TextUtils.isEmpty(title)) {
            viewDataBinding.titleText.text = title
        }
        // Type 2 or 3 hides the filter bar. Types 0, 1 and 4 show it.
        viewDataBinding.filterLayout.visibility = if (type == TYPE_SELECTED || type == TYPE_DEPARTMENT_REPLY) View.GONE else View.VISIBLE
    }

    /**
     * A synthetic ACTION_CANCEL is sent to the RecyclerView to end any touch in progress before
     * reloading. autoRefresh then fires the refresh listener, which calls viewModel.refresh() with
     * the new keyword.
     */
    override fun onSortSelected(sort: String) {
        viewDataBinding.recyclerView.dispatchTouchEvent(
            MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, 0f, 0f, 0)
        )
        viewModel.setSearchKeyword(sort)
        viewDataBinding.smartRefreshLayout.autoRefresh()
    }

    /**
     * Both finish calls run, so whichever of refresh or load-more was active is stopped. The list
     * and the success state change only when notifyDataChanged is true.
     */
    override fun onNetworkResponded(list: List<BaseViewModel?>?, notifyDataChanged: Boolean) {
        viewDataBinding.smartRefreshLayout.finishRefresh()
        viewDataBinding.smartRefreshLayout.finishLoadMore()
        if (notifyDataChanged) {
            showSuccess()
            adapter.setItems(list)
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btnBack -> finish()
            R.id.btnComplaint -> {
                AnkoInternals.internalStartActivity(
                    this,
                    XiangWenComplaintTypeActivity::class.java,
                    arrayOf("complaint_type" to complaintType)
                )
            }
        }
    }

    override fun onRegionSelected(index: Int) {
        // The index from either region selector is passed on as a status filter.
        viewModel.setStatusFilter(index)
    }

    override fun onRealmSelected(index: Int) {
        // The realm selector's index sets the sort mode.
        viewModel.setSortMode(index)
    }

    override fun getImmersedTopView(): View = viewDataBinding.rootView
    override fun getFragmentTag(): String {
        return "XiangWenComplaintListActivity"
    }

    /**
     * The keyword field is a constant, so only type and areaId come from the intent.
     */
    override fun createViewModel(): ComplaintListViewModel = ComplaintListViewModel(type, areaId, keyword)

    companion object {
        /**
         * 全部投诉
         */
        const val TYPE_ALL = 0
        /**
         * 市州投诉
         */
        const val TYPE_REGION = 1
        /**
         * 精选投诉
         */
        const val TYPE_SELECTED = 2
        /**
         * 部门回复
         */
        const val TYPE_DEPARTMENT_REPLY = 3
        /**
         * 投诉
         */
        const val TYPE_COMPLAINT = 4
    }
}
