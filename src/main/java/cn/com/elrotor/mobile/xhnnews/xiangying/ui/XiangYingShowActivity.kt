/*
 * Shows a pull-to-refresh, paged list of picture posts for one class id. Pages are fetched through
 * a presenter, which reports back through the View methods here. onCreate inflates the binding
 * first; initData then creates the presenter and reads the intent extras, and initView wires up
 * the adapter and calls autoRefresh, which leads to reloadData requesting page 1. Load-more raises
 * pageNum before it requests, and a failed load-more lowers it again so the same page can be
 * retried. Tapping an item navigates by its router, and the like button is handed to the
 * presenter.
 */
package cn.com.elrotor.mobile.xhnnews.xiangying.ui

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils
import cn.com.elrotor.mobile.base.widget.MyToast
import cn.com.elrotor.mobile.base.widget.VocTextView
import cn.com.elrotor.mobile.common.services.IntentUtil
import cn.com.elrotor.mobile.common.services.SPIInstance
import cn.com.elrotor.mobile.xhnnews.R
import cn.com.elrotor.mobile.xhnnews.databinding.ActivityXiangyingShowBinding
import cn.com.elrotor.mobile.xhnnews.xiangying.XiangYingShowContract
import cn.com.elrotor.mobile.xhnnews.xiangying.adapter.XYShowRvAdapter
import cn.com.elrotor.mobile.xhnnews.xiangying.bean.XiangYingShowBean
import cn.com.elrotor.mobile.xhnnews.xiangying.presenter.XiangYingShowPresenter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import org.jetbrains.anko.startActivity

/*秀图列表页*/
class XiangYingShowActivity : BaseSlideBackActivity(), XiangYingShowContract.View, View.OnClickListener {
    /**
     * Created in initData, so every !! use below depends on initData running before any refresh,
     * load-more or click.
     */
    var presenter: XiangYingShowPresenter? = null
    lateinit var mRvAdapter: XYShowRvAdapter
    lateinit var dataBinding: ActivityXiangyingShowBinding
    var title = ""
    var classId = ""
    /**
     * Reset to 1 by reloadData, raised by onLoadMore, and lowered in showError only while a
     * load-more is in progress.
     */
    var pageNum = 1

    /**
     * Falls back to a fixed id when the extra is missing or empty. It is only forwarded to the
     * submit screen; fetching uses classId.
     */
    var columnId = ""

    private fun initData() {
        ImmersedStatusbarUtils.initAfterSetContentViewForActivity(this, true, false, findViewById<View>(R.id.activity_xiangying_show_ll))
        presenter = XiangYingShowPresenter(this)
        classId = intent.getStringExtra("classId") ?: ""
        columnId = intent.getStringExtra("columnId") ?: ""
        title = intent.getStringExtra("title") ?: ""
        if (TextUtils.isEmpty(columnId)) {
            columnId = "xhn_2736"
        }

        // The retry callback restarts paging from page 1.
        initTips(dataBinding.recyclerView) { reloadData() }
    }


    private fun initView() {
        findViewById<View>(R.id.common_right).setVisibility(View.INVISIBLE)
        if (!TextUtils.isEmpty(title)) {
            findViewById<VocTextView>(R.id.common_center).setText(title)
        }

        findViewById<View>(R.id.common_left).setOnClickListener(this)
        findViewById<View>(R.id.xiangying_show_publish).setOnClickListener(this)
        // Load-more comes only from the adapter's listener below, so the refresh layout handles
        // pull-to-refresh alone.
        dataBinding.refreshLayout.setEnableLoadMore(false)
        dataBinding.refreshLayout.setOnRefreshListener { onFreshData() }

        mRvAdapter = XYShowRvAdapter(R.layout.xiangying_show_item, arrayListOf(), this)
        mRvAdapter.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener { onLoadMore() }, dataBinding.recyclerView)
        mRvAdapter.openLoadAnimation(1)
        dataBinding.recyclerView.setHasFixedSize(true)
        dataBinding.recyclerView.setLayoutManager(LinearLayoutManager(mContext))
        dataBinding.recyclerView.addOnItemTouchListener(object : OnItemClickListener() {

            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
                // Only the like container reacts; other child ids fall through.
                when (view!!.id) {
                    R.id.xiangying_show_item_zan_ll -> {//赞
                        var bean = adapter.data.get(position) as XiangYingShowBean.XYShowDataBean.XYShowValue
                        presenter!!.addZan(bean, view, adapter as XYShowRvAdapter)
                    }
                }
            }

            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Guards against a tap arriving while the adapter holds no rows.
                if (adapter.data.isNotEmpty()) {
                    var bean = adapter.data.get(position) as XiangYingShowBean.XYShowDataBean.XYShowValue
                    bean.openPl = false
                    IntentUtil.navigate(mContext, bean.router)
                    mRvAdapter.updateHits(position, bean.vhits, view)
                }
            }
        })
        dataBinding.recyclerView.setAdapter(mRvAdapter)
        // This triggers the refresh listener and so the first request, which is why the presenter
        // must already exist.
        dataBinding.refreshLayout.autoRefresh()
    }

    fun onFreshData() {
        reloadData()
    }

    fun onLoadMore() {
        // For example, after page 2 has loaded, the next scroll requests page 3; if that fails,
        // showError puts pageNum back to 2.
        ++pageNum
        presenter!!.getData(pageNum, classId)
    }

    override fun showNoMoreData() {
        // Stops further load-more requests from the adapter and tells the user there are no more
        // items.
        mRvAdapter.loadMoreEnd(false)
        MyToast.show(mContext, "没有更多了")
    }

    override fun appendData(data: List<XiangYingShowBean.XYShowDataBean.XYShowValue>) {
        mRvAdapter.addData(data)
    }

    override fun hideLoading() {
        // Both checks are needed because the same call ends either a pull-to-refresh or a
        // load-more.
        if (dataBinding.refreshLayout.isRefreshing()) {
            dataBinding.refreshLayout.finishRefresh()
        }
        if (mRvAdapter.isLoading()) {
            mRvAdapter.loadMoreComplete()
        }
    }

    override fun setData(data: List<XiangYingShowBean.XYShowDataBean.XYShowValue>) {
        mRvAdapter.setNewData(data)
    }

    override fun showError(z: Boolean, s: String?) {
        // The error state shown depends only on whether the adapter currently has no rows.
        showError(mRvAdapter.data.isEmpty())
        MyToast.show(mContext, s)
        if (mRvAdapter.isLoading()) {
            // Rolls back the increment from onLoadMore so the next attempt asks for the same page.
            pageNum--
            mRvAdapter.loadMoreFail()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A result of 1001 with OK opens the submit screen with the same extras the publish button
        // sends.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            startActivity<XiangYingSubmitActivity>("title" to title, "columnId" to columnId)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onClick(view: View?) {
        when (view!!.id) {
            R.id.common_left -> {
                finish()
            }
            R.id.xiangying_show_publish -> {
                // Publishing also records a statistics event keyed with the page title.
                startActivity<XiangYingSubmitActivity>("title" to title, "columnId" to columnId)
                var map = HashMap<String, String>()
                map.put("xiangying_title", title)

                SPIInstance.statisticsService().onEvent("xiangying_bigpicture_publish", map)

            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before initData, which passes dataBinding.recyclerView to
        // initTips.
        dataBinding = ActivityXiangyingShowBinding.inflate(layoutInflater)
        setContentView(dataBinding.root)

        initData()
        initView()
    }

    private fun reloadData() {
        pageNum = 1
        presenter!!.getData(pageNum, classId)
    }
}
