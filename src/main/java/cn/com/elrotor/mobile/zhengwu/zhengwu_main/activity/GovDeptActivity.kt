/*
 * Shows government departments grouped by type, one ViewPager page per type with tabs on top.
 * onCreate inflates the binding and then runs init, which reads the intent extras, builds the
 * adapter over the shared deptList and then requests the department types. When the request
 * succeeds, deptTypeCallback refills deptList in place, attaches the adapter and tabs, and jumps
 * to the page whose type_id matches the passed type_id. A page-scroll listener sends one
 * "gov_org_type" monitor event each time the pager settles on a new page.
 */
package cn.com.elrotor.mobile.zhengwu.zhengwu_main.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.viewpager.widget.ViewPager
import cn.com.elrotor.composebase.mvvm.model.MvvmNetworkObserver
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable
import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils
import cn.com.elrotor.mobile.common.services.MonitorParams
import cn.com.elrotor.mobile.common.services.SPIInstance
import cn.com.elrotor.mobile.network.observerv2.BaseObserver
import cn.com.elrotor.mobile.zhengwu.R
import cn.com.elrotor.mobile.zhengwu.bean.viewPageAdapter.GovDeptFragmentAdapter
import cn.com.elrotor.mobile.zhengwu.databinding.ActivityGovDeptBinding
import cn.com.elrotor.mobile.zhengwu.zhengwu_main.bean.DeptTypePackage
import unnamed.GovDeptApi

class GovDeptActivity : BaseSlideBackActivity(), View.OnClickListener {
    lateinit var viewBinding: ActivityGovDeptBinding
    lateinit var mAdapter: GovDeptFragmentAdapter
    /**
     * Type to open first; selectCurrentItem compares it with each bean's type_id, and an empty
     * value leaves the pager on its default page.
     */
    var typeId = ""
    var govIds = ""
    var isBaoLiao = false // 是否从报料页跳转而来
    /**
     * This one list object is handed to the adapter in initViewPager, and the callback only clears
     * and refills it, so the adapter sees the new data without being rebuilt.
     */
    private val deptList: ArrayList<DeptTypePackage.DataListBean> = ArrayList()

    private fun requestDeptTypes() {
        GovDeptApi.fetchDeptTypes(
            BaseObserver(
                null,
                deptTypeCallback
            )
        )
    }

    private fun initExtras() {
        isBaoLiao = intent.getBooleanExtra("isBaoLiao", false)
        typeId = intent.getStringExtra("type_id") ?: ""
        govIds = intent.getStringExtra("govIds") ?: ""
        // The isBaoLiao extra picks the title text, and initTips gets a retry action that issues
        // the same type request again.
        initCommonTitleBar(if(isBaoLiao) "选择部门" else "部门机构", this)
        initTips(viewBinding.tips) { requestDeptTypes() }
    }

    private fun initViewPager() {
        viewBinding.tabLayout.setCustomTabView(
            R.layout.dept_custom_tab_layout,
            R.id.custom_tab_title
        )
        val manager = supportFragmentManager
        mAdapter =
            GovDeptFragmentAdapter(
                manager,
                deptList,isBaoLiao
            )
        // Reports a page only after scrolling stops on it.
        viewBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            private var lastReportedPosition = -1

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // A pixel offset of 0 means the pager has settled. lastReportedPosition stops
                // repeats: a swipe from page 0 to 1 calls this many times with non-zero offsets
                // and then once at position 1 with offset 0, so one event is sent. The size checks
                // avoid indexing past deptList.
                if (positionOffsetPixels == 0 && position != lastReportedPosition
                    && deptList.size > 0 && deptList.size > position) {
                    lastReportedPosition = position
                    val service = SPIInstance.getMonitorService()
                    val params = MonitorParams.create()
                    params.put("title", deptList[position].title)
                    params.put("gov_type", deptList[position].type_id)
                    service.onEvent("gov_org_type", params)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageSelected(position: Int) {
            }
        })
    }

    /**
     * The adapter is attached only once data exists. The tab strip is bound after the adapter
     * because it builds its tabs from the pager.
     */
    private fun bindPagerAndTabs() {
        viewBinding.viewPager.setAdapter(
            mAdapter
        )
        viewBinding.tabLayout.setViewPager(viewBinding.viewPager)
        selectCurrentItem()
    }

    /**
     * initViewPager must assign mAdapter before the request's callback reaches bindPagerAndTabs,
     * which reads the lateinit field.
     */
    private fun init() {
        initExtras()
        initViewPager()
        requestDeptTypes()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding has to exist before init, because initExtras and initViewPager read it.
        viewBinding = ActivityGovDeptBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        ImmersedStatusbarUtils.initAfterSetContentViewForActivity(
            this,
            true,
            false,
            findViewById<View>(
                R.id.top_bar
            )
        )
        init()
    }


    private val deptTypeCallback: MvvmNetworkObserver<DeptTypePackage> =
        object : MvvmNetworkObserver<DeptTypePackage> {
            override fun onSuccess(dtp: DeptTypePackage?, fromCache: Boolean) {

                // The package is cast to non-null, so a null result throws here.
                val list: List<DeptTypePackage.DataListBean> = (dtp as DeptTypePackage).data.data
                // An empty list keeps any earlier pages and calls showEmpty. A non-empty list
                // replaces the contents of deptList.
                if (list.size > 0) {
                    deptList.clear()
                    deptList.addAll(list)
                    bindPagerAndTabs()
                } else {
                    showEmpty()
                }

                hideLoading()
            }

            override fun onFailure(e: ResponseThrowable) {
                // Passes true only when nothing has loaded yet, so a failed retry after a good
                // load is flagged differently.
                showError(deptList.isEmpty(), e.message)
                hideLoading()
            }


        }

    fun selectCurrentItem() {
        if (!TextUtils.isEmpty(typeId)) {
            // The loop does not break, so if two types share the id the later page wins.
            for ((index, bean) in deptList.withIndex()) {
                if (typeId == bean.type_id) {
                    viewBinding.viewPager.currentItem = index
                }
            }
        }
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.common_left) {
            finish()
        }
    }
}
