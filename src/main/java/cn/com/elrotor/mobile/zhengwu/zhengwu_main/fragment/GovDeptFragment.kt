/*
 * Shows a searchable list of government departments fetched through GovDeptApi and lets the user
 * open or pick one. Fragment arguments choose the mode: when isBaoLiao is set and govIds is
 * non-empty, a linear list backed by mSelectAdapter returns the tapped department to
 * SelectGovDeptActivity; otherwise a grid backed by mAdapter either returns it to GovDeptActivity
 * or opens the department's page. Every fetch (first load, the initTips callback, pull to refresh)
 * reports to the shared deptListCallBack, which stores the full result in allDepts and fills the
 * adapter that the mode created. The search box filters allDepts in memory, and readArguments must
 * run before initListeners so that all mode checks see the same isBaoLiao and govIds.
 */
package cn.com.elrotor.mobile.zhengwu.zhengwu_main.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.composebase.mvvm.model.MvvmNetworkObserver
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable
import cn.com.elrotor.mobile.base.fragment.BaseFragment
import cn.com.elrotor.mobile.common.services.MonitorParams
import cn.com.elrotor.mobile.common.services.SPIInstance
import cn.com.elrotor.mobile.network.observerv2.BaseObserver
import cn.com.elrotor.mobile.zhengwu.R
import cn.com.elrotor.mobile.zhengwu.databinding.FragmetGovDeptListBinding
import cn.com.elrotor.mobile.zhengwu.zhengwu_main.activity.GovDeptActivity
import cn.com.elrotor.mobile.zhengwu.zhengwu_main.activity.GovDeptDescActivity
import cn.com.elrotor.mobile.zhengwu.zhengwu_main.activity.SelectGovDeptActivity
import cn.com.elrotor.mobile.zhengwu.zhengwu_main.adapter.GovDeptListAdapter
import cn.com.elrotor.mobile.zhengwu.zhengwu_main.adapter.SelectGovDeptListAdapter
import cn.com.elrotor.mobile.zhengwu.zhengwu_main.bean.DeptListPackage
import cn.com.elrotor.mobile.zhengwu.zhengwu_main.widget.GridDividerDecoration
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smartrefresh.layout.api.RefreshLayout
import org.jetbrains.anko.startActivity
import unnamed.GovDeptApi

class GovDeptFragment : BaseFragment() {
    /**
     * Request parameters copied from the fragment arguments; each stays an empty string when its
     * key is absent.
     */
    private var govType: String = ""
    private var govLevel: String = ""
    private var parentId: String = ""
    private var title: String = ""
    /**
     * A non-empty value combined with isBaoLiao switches the fragment into select mode.
     */
    private var govIds = ""

    /**
     * Sent to the API as "1" or "0"; when true, tapping a grid row hands the department back to
     * the caller instead of opening it.
     */
    private var isBaoLiao: Boolean = false


    /**
     * Created only in initDeptListView, so it stays uninitialized in select mode and must not be
     * touched there.
     */
    private lateinit var mAdapter: GovDeptListAdapter
    /**
     * Created only in initSelectDeptView, so only select-mode paths may use it.
     */
    private lateinit var mSelectAdapter: SelectGovDeptListAdapter

    private lateinit var viewBinding: FragmetGovDeptListBinding

    /**
     * Unfiltered result of the latest successful fetch; search filters from it and an empty query
     * restores it.
     */
    var allDepts = arrayListOf<DeptListPackage.DataListBean>()
    /**
     * A missing arguments bundle leaves every field at its default.
     */
    private fun readArguments() {
        arguments?.run {
            govType = getString("type") ?: ""
            title = getString("titile") ?: ""
            parentId = getString("parentId") ?: ""
            govLevel = getString("level") ?: ""
            // Bundle.getBoolean already yields false for a missing key.
            isBaoLiao = getBoolean("isBaoLiao") ?: false
            govIds = getString("gov_ids") ?: ""
        }

        // The lambda passed to initTips hands the fragment to loadDepts, which repeats the request
        // and logs a gov_org_list event.
        initTips(viewBinding.recyclerView) { loadDepts(this) }
    }

    private fun initRefresh() {
        viewBinding.refreshLayout.setEnableLoadMore(false)
        viewBinding.refreshLayout.setOnRefreshListener { refreshDepts(it) }
    }

    private fun initDeptListView() {
        viewBinding.recyclerView.run {
            setHasFixedSize(true)

            // A channel id equal to "47" gets a one-column grid with its own row layout; any other
            // channel gets three columns per row.
            if (!TextUtils.equals(ComposeBaseApplication.instance!!.channelId, "47")) {
                layoutManager = GridLayoutManager(mContext, 3)
                addItemDecoration(GridDividerDecoration(1))
                mAdapter = GovDeptListAdapter(R.layout.item_yongxing_dept_for_zhengwu, arrayListOf<Any>(), 0)
            } else {
                layoutManager = GridLayoutManager(mContext, 1)
                addItemDecoration(GridDividerDecoration(1))
                mAdapter = GovDeptListAdapter(R.layout.item_zhuzhouxinqu_dept, arrayListOf<Any>(), 0)
            }

            mAdapter.setOnItemClickListener { adapter, view, position -> onDeptItemClick(adapter, view, position) }

            adapter = mAdapter
        }
        // The adapter is assigned above this call because deptListCallBack writes into it when the
        // reply arrives.
        GovDeptApi.fetchDeptList(
                govType,
                parentId,
                govLevel,
                if (isBaoLiao) "1" else "0",
                govIds,
                BaseObserver(null, deptListCallBack)
        )
    }

    //选择部门列表
    fun initSelectDeptView() {
        // Select mode shows one department per row, and a tap returns it to SelectGovDeptActivity.
        viewBinding.recyclerView.run {
            setHasFixedSize(true)

            layoutManager = LinearLayoutManager(mContext)

            mSelectAdapter = SelectGovDeptListAdapter(R.layout.item_wz_type_layout, arrayListOf<Any>(), 0)

            mSelectAdapter.setOnItemClickListener { adapter, view, position -> onSelectDeptItemClick(adapter, view, position) }

            adapter = mSelectAdapter
        }
        GovDeptApi.fetchDeptList(
                govType,
                parentId,
                govLevel,
                if (isBaoLiao) "1" else "0",
                govIds,
                BaseObserver(null, deptListCallBack)
        )
    }

    private fun initListeners() {
        viewBinding.searchEdit.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The clear button is visible only while the box holds text.
                viewBinding.clearButton.visibility = if (s.isNotEmpty()) View.VISIBLE else View.INVISIBLE

                // Select mode shows mSelectAdapter; mAdapter is never made there.
                val shownAdapter = if (isBaoLiao && !TextUtils.isEmpty(govIds)) mSelectAdapter else mAdapter
                if (s.isNotEmpty()) {

                    // Example: the query "Tax" keeps "City Tax Bureau" but drops "city tax
                    // office", because filterDepts matches case-sensitively.
                    shownAdapter.setNewData(filterDepts(s.toString()))

                    shownAdapter.notifyDataSetChanged()
                } else {

                    // An empty query, which the clear button and refreshDepts also cause, puts the
                    // full list back.
                    shownAdapter.setNewData(allDepts)

                    shownAdapter.notifyDataSetChanged()
                }
            }

            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

        })

        viewBinding.clearButton.setOnClickListener { clearSearchText(it) }

        // Refresh setup and the first fetch come after the watcher and depend on the fields set by
        // readArguments.
        initRefresh()
        // The same mode test is repeated in the watcher and in deptListCallBack, so all three must
        // stay in step.
        if (isBaoLiao)
            if (!TextUtils.isEmpty(govIds)) {
                initSelectDeptView()
            } else {
                initDeptListView()
            }
        else {
            initDeptListView()
        }
    }

    /**
     * Returns a new list, so allDepts itself is never narrowed by a search.
     */
    fun filterDepts(s: String): ArrayList<DeptListPackage.DataListBean> {
        val filterArr: ArrayList<DeptListPackage.DataListBean> = arrayListOf()
        allDepts.forEach {
            // ignoreCase is false, so letter case must match exactly.
            if (it.gov_name.contains(s, false)) {
                filterArr.add(it)
            }
        }

        return filterArr
    }

    private val deptListCallBack = object : MvvmNetworkObserver<DeptListPackage> {
        override fun onSuccess(dlp: DeptListPackage, isFromCache: Boolean) {
            val deptsArr = dlp.data.data
            // allDepts is replaced even by an empty response, while the adapter keeps whatever
            // rows it already shows.
            allDepts = dlp.data.data
            if (deptsArr.isNotEmpty()) {
                if (isBaoLiao) {
                    if (!TextUtils.isEmpty(govIds)) {
                        mSelectAdapter.setNewData(deptsArr)
                    } else {
                        mAdapter.setNewData(deptsArr)
                    }
                } else {
                    mAdapter.setNewData(deptsArr)
                }
            } else {
                // An empty response shows the empty state only if the current adapter had no rows
                // before.
                if (isBaoLiao) {
                    if (!TextUtils.isEmpty(govIds)) {
                        if (mSelectAdapter.data.size <= 0) {
                            showEmpty()
                        }
                    } else {
                        if (mAdapter.data.size <= 0) {
                            showEmpty()
                        }
                    }
                } else {
                    if (mAdapter.data.size <= 0) {
                        showEmpty()
                    }
                }
            }

            // Initial loads and retries also land here, so the refresh animation is stopped only
            // when one is running.
            if (viewBinding.refreshLayout.isRefreshing()) {
                viewBinding.refreshLayout.finishRefresh()
            }

            hideLoading()
        }

        override fun onError(error: ResponseThrowable) {
            if (isBaoLiao) {
                if (!TextUtils.isEmpty(govIds)) {
                    // The first argument tells showError whether the list currently has no rows at
                    // all.
                    showError(mSelectAdapter.data.size <= 0, error.message)
                }
                else {
                    showError(mAdapter.data.size <= 0, error.message)
                }

            } else {
                showError(mAdapter.data.size <= 0, error.message)
            }

            if (viewBinding.refreshLayout.isRefreshing()) {
                viewBinding.refreshLayout.finishRefresh()
            }
            hideLoading()
        }
    }

    /**
     * Sends the same request as the initial fetch and also logs title and govType; refreshDepts
     * sends no monitor event.
     */
    private fun loadDepts(fragment: GovDeptFragment) {
        GovDeptApi.fetchDeptList(govType, parentId, govLevel, if (isBaoLiao) "1" else "0", govIds,
                BaseObserver(null, deptListCallBack))

        SPIInstance.monitorService.onEvent("gov_org_list", MonitorParams.newInstance().apply {
            put("title", title)
            put("gov_type", govType)
        })
    }

    /**
     * Clearing the search box fires the watcher with empty text, which restores allDepts in the
     * adapter before the new request is sent.
     */
    private fun refreshDepts(layout: RefreshLayout) {
        //清空EditText
        viewBinding.searchEdit.setText("")

        GovDeptApi.fetchDeptList(
                govType,
                parentId,
                govLevel,
                if (isBaoLiao) "1" else "0",
                govIds,
                BaseObserver(null, deptListCallBack)
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = FragmetGovDeptListBinding.inflate(inflater, container, false)

        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments must be read first, because initListeners picks the mode and starts the first
        // fetch.
        readArguments()

        initListeners()
    }

    private fun onDeptItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // position indexes the adapter's current data, so while a search is active it points into
        // the filtered list, not allDepts.
        val dept = (adapter.data)[position] as DeptListPackage.DataListBean

        // In this mode the host must be GovDeptActivity, which receives the department as the
        // "dept" extra and closes.
        if (isBaoLiao) {
            val intent = Intent()
            intent.putExtra("dept", dept)
            (mContext as GovDeptActivity).setResult(Activity.RESULT_OK, intent)
            (mContext as GovDeptActivity).finish()
        } else {
            // A department with an index URL opens that page through pageJumpService; otherwise
            // its name, picture and intro go to GovDeptDescActivity.
            if (!TextUtils.isEmpty(dept.gov_index_url)) {
                SPIInstance.pageJumpService.openGovDeptFromZhengWu(ComposeBaseApplication.instance,
                        dept.gov_index_url, dept.gov_name, true)
            } else {
                //跳转到部门简介页，显示部门名称、图片以及简介
                mContext.startActivity<GovDeptDescActivity>(
                        "gov_name" to dept.gov_name,
                        "gov_pic" to dept.gov_pic,
                        "gov_intro" to dept.gov_intro)

                // The gov_org_detail event is logged only on the description-page path.
                SPIInstance.monitorService.onEvent("gov_org_detail", MonitorParams.newInstance().apply {
                    put("gov_id", dept.gov_id)
                    put("org_name ", dept.gov_name)
                })
            }
        }
    }

    private fun onSelectDeptItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Same lookup as onDeptItemClick; the host must be SelectGovDeptActivity, which gets the
        // "dept" extra and finishes.
        val dept = (adapter.data)[position] as DeptListPackage.DataListBean

        //向调用页面返回部门信息
        val intent = Intent()
        intent.putExtra("dept", dept)
        (mContext as SelectGovDeptActivity).setResult(Activity.RESULT_OK, intent)
        (mContext as SelectGovDeptActivity).finish()
    }

    /**
     * Emptying the box goes through the watcher, which hides the button and restores the full
     * list.
     */
    private fun clearSearchText(view: View) {
        viewBinding.searchEdit.setText("")
    }
}
