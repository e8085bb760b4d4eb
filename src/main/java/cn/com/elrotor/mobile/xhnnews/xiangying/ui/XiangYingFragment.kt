/*
 * Shows a pull-to-refresh list whose first row is a banner header. A presenter fills
 * presenter.model and calls back through the view contract. init builds the loading tips, the list
 * and then the header. onResume starts the banner, loads when the list is empty and registers for
 * RxBus events, and onPause stops the banner and unregisters. Loading and pull refresh go through
 * a lazily built view model, and the presenter answers with showAdapterData, refreshHeadData,
 * stopRefreshing or showError. Scroll, resume and refresh-end states are posted on RxBus tagged
 * "Xiangying", so the bottom news button can update its back-to-top state.
 */
package cn.com.elrotor.mobile.xhnnews.xiangying.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.elrotor.composebase.newslist.basenewslist.events.receive.MainActivityBottomItemNewsButtonRefreshEvent
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.composebase.rxbus.Subscribe
import cn.com.elrotor.mobile.base.fragment.BaseMvpFragment
import cn.com.elrotor.mobile.base.util.lifecycleOwner
import cn.com.elrotor.mobile.common.customview.BaseRouter
import cn.com.elrotor.mobile.common.rxbusevent.MainActivityBottomItemNewsButtonUpdateEvent
import cn.com.elrotor.mobile.common.services.IntentUtil
import cn.com.elrotor.mobile.common.utils.CommonTools
import cn.com.elrotor.mobile.common.utils.FontSizeUtil
import cn.com.elrotor.mobile.xhnnews.R
import cn.com.elrotor.mobile.xhnnews.databinding.FragmentXiangyingBinding
import cn.com.elrotor.mobile.xhnnews.xiangying.XiangYingContract
import cn.com.elrotor.mobile.xhnnews.xiangying.adapter.XiangYingRvAdapter
import cn.com.elrotor.mobile.xhnnews.xiangying.compose.LoadRunnable
import cn.com.elrotor.mobile.xhnnews.xiangying.compose.RefreshCallback
import cn.com.elrotor.mobile.xhnnews.xiangying.compose.XiangYingComposableViewModel
import cn.com.elrotor.mobile.xhnnews.xiangying.presenter.XiangYingPresenter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smartrefresh.layout.api.RefreshLayout

class XiangYingFragment : BaseMvpFragment<XiangYingPresenter>(),
    XiangYingContract.View {

    /**
     * Assigned in getDataBindingView, and every view access in this class goes through it, so
     * nothing here may run before that.
     */
    lateinit var mBinding: FragmentXiangyingBinding
    lateinit var mRvAdapter: XiangYingRvAdapter
    /**
     * Assigned in setupHeader, and onPause and onResume both use it, so init must have run before
     * either.
     */
    lateinit var headView: XiangYingHeadView
    /**
     * Built on first use from the current presenter, so it must not be read before createPresenter
     * has supplied one; loadData and the pull-refresh path are its only users.
     */
    private val viewModel by lazy { XiangYingComposableViewModel(presenter) }

    /**
     * Installs the loading and error tips on the refresh layout with loadData as the retry action,
     * then shows the loading state right away.
     */
    private fun setupTips(){
        initTips(mBinding.refreshLayout) { loadData() }
        showLoading(true)
    }

    /**
     * Must run after setupList, because it adds the header to mRvAdapter, which setupList creates.
     */
    private fun setupHeader() {
        headView = XiangYingHeadView(mContext, mBinding.xiangyingRecyclerview)
        mRvAdapter.addHeaderView(headView)
    }

    private fun setupList(){
        // Only pull-down refresh is used; the list is not paged from the bottom.
        mBinding.refreshLayout.setEnableLoadMore(false)
        mBinding.refreshLayout.setOnRefreshListener { loadDataOnRefresh(it) }
        // Starts bound to the presenter's items list; showAdapterData rebinds it to that list
        // after each load.
        mRvAdapter = XiangYingRvAdapter(
            R.layout.fragment_xiangying_new_item,presenter.model.items, 0)
        mRvAdapter.openLoadAnimation(1)
        mBinding.xiangyingRecyclerview.setHasFixedSize(true)
        mBinding.xiangyingRecyclerview.layoutManager = LinearLayoutManager(mContext)
        mRvAdapter.setOnItemClickListener { adapter, view, position -> onItemClick(adapter, view, position) }
        // Tied to the view lifecycle, so the observer stops with the view; each font scale change
        // redraws every row.
        FontSizeUtil.fontScale.observe(viewLifecycleOwner) { onFontSizeChanged(it) }
        mBinding.xiangyingRecyclerview.adapter = mRvAdapter
        mBinding.xiangyingRecyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    /**
                     * 更新回到顶部按钮可见性状态
                     */
                    val manager = mBinding.xiangyingRecyclerview.layoutManager as LinearLayoutManager
                    // Adapter position 0 is the header added in setupHeader, so the flag is true
                    // only once the header is fully scrolled off: a first visible position of 3
                    // gives true, and 0 gives false.
                    val firstVisibleItem = manager.findFirstVisibleItemPosition()
                    RxBus.getDefault().post(
                        MainActivityBottomItemNewsButtonUpdateEvent(
                            firstVisibleItem > 0,
                            needUpdateNewsCount = false,
                            "Xiangying"
                        )
                    )
                }
            }
        })
    }

    override fun showAdapterData() {
        // Called by the presenter after its items change; it replaces the adapter's data and
        // redraws the list.
        mRvAdapter.setNewData(presenter.model.items)
    }

    private fun loadData() {
        // Shared by the tips' retry action and by onResume's load when the list is empty.
        LoadRunnable(viewModel).run()
    }

    private fun loadDataOnRefresh(layout: RefreshLayout) {
        // The end of the refresh is reported back through stopRefreshing, not through the passed
        // layout.
        RefreshCallback(viewModel).invoke()
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The tapped position goes straight to the presenter, which opens the big-picture view for
        // it.
        presenter.openBigPicture(position)
       CommonTools.handleClickedView(view)
    }

    private fun onFontSizeChanged(it: Float) {
        // The new scale value is not read; rebinding every row redraws each one after the change.
        mRvAdapter.notifyDataSetChanged()
    }


    /**
     * 点击底部新闻按钮时, 列表回到顶部并刷新
     */
    @Subscribe
    fun onRefreshEvent(event: MainActivityBottomItemNewsButtonRefreshEvent?) {
        val manager = mBinding.xiangyingRecyclerview.layoutManager as LinearLayoutManager
        // Scrolls to the top first. autoRefresh then triggers the refresh listener set in
        // setupList, which runs loadDataOnRefresh. This event only arrives while the fragment is
        // resumed, because onPause unregisters it.
        manager.scrollToPositionWithOffset(0, 0)
        mBinding.refreshLayout.autoRefresh()
    }

    override fun createPresenter(): XiangYingPresenter {
        return XiangYingPresenter(this);
    }

    override fun openRouter(router: BaseRouter) {
        IntentUtil.navigate(mContext, router)
    }

    override fun getDataBindingView(container: ViewGroup?): View {
        val layoutInflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        mBinding = DataBindingUtil
            .inflate(layoutInflater,R.layout.fragment_xiangying,container,false)
        return mBinding.root
    }

    override fun isUserDataBinding(): Boolean {
        return true
    }

    override fun setContentView(): Int {
        return R.layout.fragment_xiangying
    }

    override fun stopRefreshing() {
        // The guard posts the event only when a pull or auto refresh was actually running.
        if (mBinding.refreshLayout.isRefreshing()) {
            mBinding.refreshLayout.finishRefresh()
            // Reports false for the back-to-top flag once a refresh ends.
            RxBus.getDefault().post(
                MainActivityBottomItemNewsButtonUpdateEvent(
                    false,
                    needUpdateNewsCount = false,
                    "Xiangying"
                )
            )
        }
    }

    override fun refreshHeadData() {
        // Hands the presenter's head list to the banner; an empty list leaves the current banner
        // as it is (see XiangYingHeadView.setData).
        headView.setData(presenter.model.heads)
    }

    override fun showError(isError: Boolean, msg: String?) {
        // The base class handles the error state from the flag alone, and the message is shown
        // separately as a long toast.
        super.showError(isError)
        Toast.makeText(mContext, msg, Toast.LENGTH_LONG).show()
    }

    override fun init() {
        // Order matters: setupHeader needs mRvAdapter, which setupList creates.
        setupTips()
        setupList()
        setupHeader()
    }

    override fun onDestroyView() {
        // Removes every fontScale observer owned by the context's lifecycle owner; the !! throws
        // if the context yields none.
        FontSizeUtil.fontScale.removeObservers(mContext.lifecycleOwner()!!)
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Stops banner auto-scroll while the fragment is paused; onResume restarts it.
        headView.setBannerAutoScrollState(false)
        /**
         * 取消RxBus注册
         */
        RxBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        /**
         * 恢复轮播图
         */
        headView.setBannerAutoScrollState(true)
        // Loads only when the adapter is empty, so returning to the fragment keeps the existing
        // list instead of fetching it again.
        if (mRvAdapter.getData().isEmpty()){
            loadData()
        }
        /**
         * 注册RxBus
         */
        RxBus.getDefault().register(this)
        // Re-sends the back-to-top flag for the current scroll position, using the same rule as
        // the scroll listener, so the button matches this list again after resuming.
        RxBus.getDefault().post(MainActivityBottomItemNewsButtonUpdateEvent((mBinding.xiangyingRecyclerview.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() > 0,false,"Xiangying"))
    }
}
