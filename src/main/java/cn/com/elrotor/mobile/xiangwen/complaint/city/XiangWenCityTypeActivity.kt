/*
 * Shows area entries in a three-column grid that the view model fills, and reloads them on
 * pull-to-refresh or when the tip view calls refreshData. Both reload paths call
 * viewModel.refresh(). The result comes back through onNetworkResponded, which stops the refresh
 * indicators and, on success, passes the list to the adapter. The status button opens
 * XiangWenComplaintTypeActivity and passes on this screen's "complaint_type" extra. The back
 * button closes the screen.
 */
package cn.com.elrotor.mobile.xiangwen.complaint.city

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.mobile.base.mvvm.view.MvvmActivity
import cn.com.elrotor.mobile.base.recyclerview.SpaceItemDecoration
import cn.com.elrotor.mobile.common.customview.BaseViewModel
import cn.com.elrotor.mobile.xiangwen.R
import cn.com.elrotor.mobile.xiangwen.complaint.XiangWenComplaintTypeActivity
import cn.com.elrotor.mobile.xiangwen.databinding.ActivityXiangWenCityComplaintBinding
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import org.jetbrains.anko.startActivity

class XiangWenCityTypeActivity :
    MvvmActivity<ActivityXiangWenCityComplaintBinding, XiangWenCityTypeViewModel, BaseViewModel>() {

    private val adapter = XiangWenCityTypeAdapter()

    override fun createViewModel(): XiangWenCityTypeViewModel {
        // The view model comes from the AndroidViewModelFactory, built on the application
        // instance, so ComposeBaseApplication.instance must be set before this screen is created.
        return ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(ComposeBaseApplication.instance!!)
        ).get(
            XiangWenCityTypeViewModel::class.java
        )
    }

    override fun getFragmentTag(): String {
        return "XiangWenCitySelectActivity"
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_xiang_wen_city_complaint
    }

    /**
     * Both indicators are stopped on every response, including failures, so the spinner never
     * stays on. On failure the adapter keeps its earlier items and showSuccess is not called.
     */
    override fun onNetworkResponded(list: MutableList<BaseViewModel>?, isSucceed: Boolean) {
        viewDataBinding.recyclerViewRefreshLayout.finishRefresh()
        viewDataBinding.recyclerViewRefreshLayout.finishLoadMore()
        if (isSucceed) {
            showSuccess()
            adapter.setItems(list)
        }
    }

    override fun onViewCreated() {
        // refreshData is the reload callback that initTips receives for this refresh layout.
        initTips(viewDataBinding.recyclerViewRefreshLayout, { refreshData() }, true)
        viewDataBinding.recyclerView.layoutManager = GridLayoutManager(mContext, 3, RecyclerView.VERTICAL, false);
        val spacing = mContext.resources.getDimensionPixelOffset(R.dimen.x10)
        // The decoration gets the same column count, 3, as the GridLayoutManager above, so change
        // both together.
        viewDataBinding.recyclerView.addItemDecoration(SpaceItemDecoration(spacing, 3))
        viewDataBinding.recyclerView.adapter = adapter
        viewDataBinding.recyclerViewRefreshLayout.setOnRefreshListener {
            onPullRefresh(it)
        }
        viewDataBinding.recyclerViewRefreshLayout.setRefreshHeader(ClassicsHeader(mContext))
        // Only pull-to-refresh can start a reload here, because load-more is switched off.
        viewDataBinding.recyclerViewRefreshLayout.setEnableLoadMore(false)
        viewDataBinding.backBtn.setOnClickListener { onBackClick(it) }
        viewDataBinding.typeStatusBtn.setOnClickListener {
            openComplaintType(it)
        }
    }

    /**
     * If the extra is missing, tag is null and the next screen receives null under
     * "complaint_type".
     */
    private fun openComplaintType(it: View) {
        val bundle = intent.extras;
        val tag = bundle?.getString("complaint_type")
        startActivity<XiangWenComplaintTypeActivity>("complaint_type" to tag)
    }

    private fun onCloseClick(it: View) {
        finish()
    }

    private fun onBackClick(it: View) {
        finish()
    }

    private fun refreshData() {
        viewModel.refresh()
    }

    /**
     * This does the same thing as refreshData: the pull gesture and the tip callback share one
     * reload.
     */
    private fun onPullRefresh(it: RefreshLayout) {
        viewModel.refresh()
    }
}
