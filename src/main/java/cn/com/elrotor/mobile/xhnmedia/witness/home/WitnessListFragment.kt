/*
 * Shows one witness channel as a two-column grid with pull-to-refresh and load-more. A
 * WitnessListPresenter built from the "classId" argument backs the grid. init wires the refresh
 * listeners, the grid and its adapter, the empty-state retry and the RxBus subscriptions, then
 * asks for the first page. The presenter answers through the show* methods, which close the
 * refresh layout's loading states. When scrolling stops or tab visibility changes, a
 * WitnessSubmitStateEvent is posted. An item click opens WitnessDetailActivity with the current
 * sort order and paging state.
 */
package cn.com.elrotor.mobile.xhnmedia.witness.home

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.composebase.rxbus.Subscribe
import cn.com.elrotor.mobile.base.fragment.BaseMvpFragment
import cn.com.elrotor.mobile.base.widget.MyToast
import cn.com.elrotor.mobile.common.customview.BaseViewModel
import cn.com.elrotor.mobile.common.rxbusevent.DislikeEvent
import cn.com.elrotor.mobile.common.rxbusevent.WitnessOrderRefreshEvent
import cn.com.elrotor.mobile.common.rxbusevent.WitnessSubmitStateEvent
import cn.com.elrotor.mobile.xhnmedia.R
import cn.com.elrotor.mobile.xhnmedia.databinding.FragmentWitnessListBinding
import cn.com.elrotor.mobile.xhnmedia.witness.detail.WitnessDetailActivity

import com.scwang.smartrefresh.layout.footer.ClassicsFooter

/**
 * 直播现场：一二级分类列表Fragment
 *
 */
class WitnessListFragment : BaseMvpFragment<WitnessListPresenter>(),
    WitnessListPresenter.IWitnessListView, IVideoClicked {
    lateinit var mBinding: FragmentWitnessListBinding;  //fragment view ViewBinding
    lateinit var mWitnessHomeRecyclerViewAdapter: WitnessHomeRecyclerViewAdapter
    var layoutManager: GridLayoutManager? = null

    override fun getDataBindingView(container: ViewGroup?): View {
        val inflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // mBinding is a lateinit that is set only here, so every method that uses it depends on
        // this inflation running first.
        mBinding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_witness_list,
                container,
                false
            )
        return mBinding.root
    }

    override fun setContentView(): Int {
        return R.layout.fragment_witness_list
    }

    override fun isUserDataBinding(): Boolean {
        return true
    }

    override fun init() {
        initRefreshListeners()
        initRecyclerView()
        initEmptyTips()
        bindRxBus()
        // The first page is requested last because showItems uses the adapter that
        // initRecyclerView creates.
        presenter.loadNextPage()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The presenter is unbound together with the view that its show* callbacks update.
        presenter.unbind()
    }

    private fun initEmptyTips() {
        initTips(mBinding.refreshLayout) { presenter.loadNextPage() }
    }

    /**
     * 初始化RecyclerView相关
     */
    private fun initRecyclerView() {
        layoutManager = GridLayoutManager(context, 2).apply {
            mBinding.recyclerView.layoutManager = this
        }
        mBinding.recyclerView.addItemDecoration(
            WitnessHomeItemDecoration(
                mContext.getResources().getDimensionPixelOffset(R.dimen.x2),
                2
            )
        )
        // The adapter starts with the presenter's item list, and showItems later replaces it
        // through setItems.
        mWitnessHomeRecyclerViewAdapter = WitnessHomeRecyclerViewAdapter(presenter.getItems(), this)
        mBinding.recyclerView.adapter = mWitnessHomeRecyclerViewAdapter
        mBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    updateSubmitState()
                }
            }
        })
        // Posts the submit state once before any scrolling, so the button matches the top of the
        // list.
        updateSubmitState()
    }

    /**
     * 初始化下拉相关操作
     */
    private fun initRefreshListeners() {
        mBinding.refreshLayout.setOnLoadMoreListener {
            presenter.loadNextPage()
            // After each load-more request, load-more is switched back on. In this class only
            // showNoMore switches it off.
            it.setEnableLoadMore(true)
        }
        mBinding.refreshLayout.setOnRefreshListener {
            presenter.refresh()
        }
        // The footer's finish duration is set to 0 only when the footer is a ClassicsFooter.
        if (null != mBinding.refreshLayout.getRefreshFooter()) {
            if (mBinding.refreshLayout.getRefreshFooter() is ClassicsFooter) {
                (mBinding.refreshLayout.getRefreshFooter() as ClassicsFooter).setFinishDuration(0)
            }
        }
    }

    /**
     * 根据页面滚动状态改变，更新提交主播稿状态
     * 终点离开第一行控件
     */
    fun updateSubmitState() {
        // layoutManager is null until initRecyclerView runs, and setUserVisibleHint can call this
        // earlier. Only the visible tab posts events.
        if (layoutManager != null && userVisibleHint) {
            // Positions 0 and 1 make up the first row of the two-column grid. So a first visible
            // position of 1 posts 1, and a position of 2 posts 0.
            if ((layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() <= 1) {
                RxBus.getDefault().post(WitnessSubmitStateEvent(1))
            } else {
                RxBus.getDefault().post(WitnessSubmitStateEvent(0))
            }
        }
    }

    override fun createPresenter(): WitnessListPresenter {
        var arguments = arguments
        var channelId = "0"
        if (null != arguments) {
            // Missing arguments or a missing classId both give channel "0".
            channelId = arguments.getString("classId") ?: "0"

        }
        return WitnessListPresenter(channelId)
    }

    /**
     * dislike 之后重新刷新数据
     */
    @Subscribe
    fun onDislikeEvent(event: DislikeEvent) {
        // Dislike events without data cause no refresh.
        if (event.data == null) {
            return
        }
        presenter.refresh()
        mBinding.refreshLayout.setEnableLoadMore(true)
    }

    override fun showLoadMoreError(message: String?) {
        mBinding.refreshLayout.finishLoadMore()
        if (!TextUtils.isEmpty(message)) {
            MyToast.show(context, message)
        }
    }

    /**
     * 更新列表排序方式
     */
    @Subscribe
    fun onOrderRefreshEvent(event: WitnessOrderRefreshEvent) {
        if (userVisibleHint) {
            // Only the visible tab applies the new order. autoRefresh fires the refresh listener,
            // which calls presenter.refresh with that order.
            presenter.sortOrder = event.refreshOrder.toString()
            mBinding.refreshLayout.autoRefresh()
        }
    }

    override fun showNoMore() {
        mBinding.refreshLayout.finishRefresh(true)   //没有更多数据
        // Load-more stays off until onDislikeEvent turns it back on, because the load-more
        // listener cannot fire while it is disabled.
        mBinding.refreshLayout.setEnableLoadMore(false)
        MyToast.show(context, getString(R.string.no_more_data))
    }

    override fun showRefreshError(message: String?) {
        mBinding.refreshLayout.finishRefresh(false)
        if (!TextUtils.isEmpty(message)) {
            MyToast.show(context, message)
        }
    }

    override fun showEmptyView() {
        showEmpty()
    }

    override fun showEmptyError(message: String?) {
        // The load-more state is closed here too, so a failed next-page load does not leave the
        // footer spinning.
        mBinding.refreshLayout.finishLoadMore()
        showError(true, message)
    }

    override fun showItems(items: MutableList<BaseViewModel>?) {
        mWitnessHomeRecyclerViewAdapter.setItems(items)
        hideEmpty()
        hideLoading()
        hideError()
        // One callback serves both the first page and later pages, so both loading states are
        // closed.
        mBinding.refreshLayout.finishLoadMore()
        mBinding.refreshLayout.finishRefresh(true)
    }

    override fun openDetail(position: Int) {
        val intent = Intent(ComposeBaseApplication.instance, WitnessDetailActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The list position is shifted down by one and clamped at zero. For example, position 5
        // sends "4", and position 0 sends "0".
        intent.putExtra("index", "" + ((position - 1).takeIf { it >= 0 } ?: 0))
        intent.putExtra("classId", presenter.getChannelId())
        intent.putExtra("order", presenter.sortOrder)
        // A page value of 0 or less is sent as "1".
        if (presenter.page > 0) {
            intent.putExtra("page", "" + presenter.page)
        } else {
            intent.putExtra("page", "1")
        }
        intent.putExtra("rTime", "" + presenter.getNextUrl())
        intent.putExtra("videoList", presenter.getWitnesses());

        startActivity(intent)
    }

    override fun onResume() {
        super.onResume()
        presenter.pauseVideos()
    }

    /**
     * 切换Tab时 更新提交按钮状态
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        // super runs first so that updateSubmitState reads the new userVisibleHint.
        super.setUserVisibleHint(isVisibleToUser)
        updateSubmitState()
    }
}
