/*
 * Shows one user's witness videos in a two-column grid with pull-to-refresh and load-more, and
 * opens the detail screen for a tapped item. createPresenter reads uid and status from the
 * arguments and picks the presenter constructor. init then wires the refresh layout, the
 * RecyclerView adapter, the tip views and RxBus. The presenter reports back through the
 * IWitnessListView methods, which fill the list and end refresh or load-more states. Pull-down,
 * retries, and order or delete events all refresh and turn load-more back on; onNoMoreData turns
 * it off.
 */
package cn.com.elrotor.mobile.xhnmedia.witness.personalhomepage

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.composebase.rxbus.Subscribe
import cn.com.elrotor.mobile.base.fragment.BaseMvpFragment
import cn.com.elrotor.mobile.base.widget.MyToast
import cn.com.elrotor.mobile.common.customview.BaseViewModel
import cn.com.elrotor.mobile.common.rxbusevent.WitnessDeleteEvent
import cn.com.elrotor.mobile.common.rxbusevent.WitnessOrderRefreshEvent
import cn.com.elrotor.mobile.common.rxbusevent.WitnessPersonalTotalEvent
import cn.com.elrotor.mobile.xhnmedia.R
import cn.com.elrotor.mobile.xhnmedia.databinding.FragmentWitnessListBinding
import cn.com.elrotor.mobile.xhnmedia.witness.detail.WitnessDetailActivity
import cn.com.elrotor.mobile.xhnmedia.witness.home.IVideoClicked
import cn.com.elrotor.mobile.xhnmedia.witness.home.WitnessHomeItemDecoration
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader

// 视频-我的/其他人的视频列表主页
class WitnessPersonalListFragment: BaseMvpFragment<WitnessPersonalListPresenter>(), WitnessPersonalListPresenter.IWitnessListView, IVideoClicked {
    /**
     * An empty uid selects the status-only presenter, and openDetail then flags the detail screen
     * as opened from manage instead of from a personal page.
     */
    var uid: String = ""
    var status: String = ""
    lateinit var mBinding: FragmentWitnessListBinding
    lateinit var mWitnessHomeRecyclerViewAdapter: WitnessPersonalRvAdapter
    override fun createPresenter(): WitnessPersonalListPresenter {
        uid = arguments?.getString("uid") ?: ""
        // A missing status defaults to "0", while a missing uid stays empty.
        status = arguments?.getString("status") ?: "0"
        return when {
            !TextUtils.isEmpty(uid) -> {
                WitnessPersonalListPresenter(status, uid)
            }
            else -> {
                WitnessPersonalListPresenter(status)
            }
        }
    }

    override fun isUserDataBinding(): Boolean {
        return true
    }

    override fun showNoData() {
        showEmpty(R.mipmap.tips_no_witness_my)
    }

    /**
     * Inflates with attachToRoot false and stores the binding in mBinding; that field is lateinit,
     * so any view access before this runs throws.
     */
    override fun getDataBindingView(parent: ViewGroup?): View {
        val inflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_witness_list,
            parent,
            false
        )
        return mBinding.root
    }

    override fun setContentView(): Int {
        return R.layout.fragment_witness_list
    }

    override fun init() {
        setupRefreshLayout()
        setupRecyclerView()
        setupTips();
        bindRxBus()
    }

    /**
     * After replacing the adapter items, posts the presenter's user name and avatar on RxBus and
     * hides the empty, loading and error views. Either a refresh or a load-more may have started
     * this load, so both animations are ended.
     */
    override fun showWitnessList(news: List<BaseViewModel>?) {
        mWitnessHomeRecyclerViewAdapter.setItems(news)
        RxBus.getDefault().post(WitnessPersonalTotalEvent(presenter.getUserName(), true, presenter.getUserAvatar()))
        hideEmpty()
        hideLoading()
        hideError()
        // 关闭刷新
        mBinding.refreshLayout.finishRefresh()
        mBinding.refreshLayout.finishLoadMore()
    }

    /**
     * The position goes as the string extra "index". The page is sent as "1" when the presenter's
     * index is 0 or below; an index of 3 sends "3". The current video list, status and refresh
     * time go along too.
     */
    override fun openDetail(position: Int) {
        val intent = Intent(mContext, WitnessDetailActivity::class.java)
        if (!TextUtils.isEmpty(uid)) {
            intent.putExtra("isFromPersonal", true)
            intent.putExtra("uId", uid)
        } else {
            intent.putExtra("isFromManage", true)
        }
        intent.putExtra("status", status)
        intent.putExtra("index", "" + position)
        intent.putExtra("rTime", "" + presenter.getRefreshTime())
        intent.putExtra("videoList", (presenter as WitnessPersonalListPresenter).getVideoList())
        intent.putExtra("page", if (presenter.getPageIndex() <= 0) "1" else "" + presenter.getPageIndex())
        intent.putExtra("rTime", "" + presenter.getRefreshTime())
        intent.putExtra("videoList", (presenter as WitnessPersonalListPresenter).getVideoList())
        startActivity(intent)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The presenter is destroyed with the view, not the fragment, after the base class has run
        // its own teardown.
        presenter.destroy()
    }

    override fun onResume() {
        super.onResume()
        presenter.resume()
    }

    /**
     * Only the refresh animation is ended before the error view shows msg.
     */
    override fun onError(msg: String?) {
        mBinding.refreshLayout.finishRefresh()
        showError(true, msg)
    }

    override fun onRefreshFailed(msg: String?) {
        mBinding.refreshLayout.finishRefresh()
        // A null or empty message shows no toast, and the current list stays as it was.
        if (!TextUtils.isEmpty(msg)) {
            MyToast.show(context, msg)
        }
    }

    override fun onLoadMoreFailed(msg: String?) {
        mBinding.refreshLayout.finishLoadMore()
        if (!TextUtils.isEmpty(msg)) {
            MyToast.show(context, msg)
        }
    }

    /**
     * Load-more stays disabled until a refresh path re-enables it.
     */
    override fun onNoMoreData() {
        mBinding.refreshLayout.finishLoadMore()
        mBinding.refreshLayout.setEnableLoadMore(false)
        MyToast.show(context, getString(R.string.no_more_data))
    }

    // 刷新
    @Subscribe
    fun onOrderRefreshed(witnessOrderRefreshEvent: WitnessOrderRefreshEvent) {
        // Load-more is turned back on because onNoMoreData may have disabled it for the old list.
        presenter.refresh()
        mBinding.refreshLayout.setEnableLoadMore(true)
    }

    @Subscribe
    fun onWitnessDeleted(witnessDeleteEvent: WitnessDeleteEvent) {
        presenter.refresh()
        mBinding.refreshLayout.setEnableLoadMore(true)
    }

    // 设置RecyclerView的样式
    private fun setupRecyclerView() {
        // Two spans; the item decoration below is given the same span count of 2 plus the x2
        // dimension for spacing.
        val linearLayoutManager = GridLayoutManager(getContext(), 2)
        mBinding.recyclerView.layoutManager = linearLayoutManager
        // 分割线
        mBinding.recyclerView.addItemDecoration(WitnessHomeItemDecoration(mContext.resources.getDimensionPixelOffset(R.dimen.x2), 2))
        // 设置Adapter
        mWitnessHomeRecyclerViewAdapter = WitnessPersonalRvAdapter((presenter as WitnessPersonalListPresenter).getViewModelList(), this)
        // The adapter is built on the presenter's view model list, so it reads the same list the
        // presenter fills.
        mBinding.recyclerView.adapter = mWitnessHomeRecyclerViewAdapter
    }

    // 设置RefreshLayout的样式
    private fun setupRefreshLayout() {
        // 下拉刷新头部样式
        if (ComposeBaseApplication.isSpecialBuild) {
            // Only the special build swaps in a ClassicsHeader, with a transparent background and
            // a gray accent.
            val classicsHeader= ClassicsHeader(mContext)
            classicsHeader.setPrimaryColors(Color.parseColor("#00000000"),mContext.resources.getColor(R.color.gray))
            mBinding.refreshLayout
                .setRefreshHeader(classicsHeader)
        }
        // initTips is called here with retry and again in setupTips with retryReloadClicked. Both
        // handlers refresh and re-enable load-more.
        initTips(mBinding.refreshLayout) { retry() }
        // 下拉刷新
        mBinding.refreshLayout.setOnRefreshListener {onRefresh(this, it)}
        // 上拉加载
        mBinding.refreshLayout.setOnLoadMoreListener {onLoadMore(this, it)}
        // When a footer is present, its finish duration is set to 0; the cast expects a
        // ClassicsFooter.
        if (mBinding.refreshLayout.refreshFooter != null) {
            (mBinding.refreshLayout.refreshFooter as ClassicsFooter).setFinishDuration(0)
        }
    }

    private fun setupTips() {
        initTips(mBinding.refreshLayout) {retryReloadClicked()}
        // 展示加载中
        presenter.startLoading()
    }


    private fun retry() {
        presenter.refresh()
        mBinding.refreshLayout.setEnableLoadMore(true)
    }

    private fun retryReloadClicked() {
        presenter.refresh()
        mBinding.refreshLayout.setEnableLoadMore(true)
    }

    private fun onRefresh(policeEnterpriseFragment: WitnessPersonalListFragment, it: RefreshLayout) {
        presenter.refresh()
        mBinding.refreshLayout.setEnableLoadMore(true)
    }

    /**
     * 上拉加载
     *
     * @param witnessListFragment
     * @param it
     */
    private fun onLoadMore(witnessListFragment: WitnessPersonalListFragment, it: RefreshLayout) {
        // Unlike the refresh paths, this leaves the load-more flag as it is.
        presenter.loadMore()
    }


}
