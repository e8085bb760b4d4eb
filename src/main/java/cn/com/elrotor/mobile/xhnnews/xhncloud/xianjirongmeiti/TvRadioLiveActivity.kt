/*
 * Shows a list of TV or radio live channels, chosen by the "type" intent extra ("1" TV, "2"
 * radio), with a grid of entrance links added as a footer. onCreate runs initData, initView,
 * initEntrance and loadData in that order. initEntrance adds its footer to the adapter built in
 * initView, and the banner callback fills views that initEntrance creates. Each loadData call
 * fetches the channel list through WatchTvApi and reloads the entrance entries through
 * NewsBannerModel, keyed by cateId.
 */
package cn.com.elrotor.mobile.xhnnews.xhncloud.xianjirongmeiti

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.composebase.mvvm.model.MvvmNetworkObserver
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable
import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils
import cn.com.elrotor.mobile.common.basicdata.appconfig.AppConfigInstance
import cn.com.elrotor.mobile.common.beans.AppConfigData
import cn.com.elrotor.mobile.common.db.tables.News_ad
import cn.com.elrotor.mobile.common.services.SPIInstance
import cn.com.elrotor.mobile.common.utils.CommonTools
import cn.com.elrotor.mobile.network.observerv2.BaseObserver
import cn.com.elrotor.mobile.xhnnews.R
import cn.com.elrotor.mobile.xhnnews.xhncloud.xianjirongmeiti.adapter.VideoCastEntranceAdapter
import cn.com.elrotor.mobile.xhnnews.xhncloud.xianjirongmeiti.adapter.VideoCastItemDecoration
import cn.com.elrotor.mobile.xhnnews.xhncloud.xianjirongmeiti.adapter.VideoCastListAdapter
import cn.com.elrotor.mobile.xhnnews.xhncloud.xianjirongmeiti.bean.WatchTvListBean
import cn.com.elrotor.mobile.xhnnews.xhncloud.xianjirongmeiti.bean.WatchVideoCastPackage
import cn.com.elrotor.mobile.xhnnews.xhncloud.xianjirongmeiti.model.WatchTvModel
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.evnedor.wxhn.newslist.home.views.banner.BannerViewModel
import com.evnedor.wxhn.newslist.home.views.banner.models.NewsBannerModel
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import unnamed.WatchTvApi

/**
 * 电视/广播直播列表
 */
class TvRadioLiveActivity : BaseSlideBackActivity(), View.OnClickListener {
    /**
     * Looked up lazily on first use, so it must not be touched before setContentView; initTips in
     * initData is its first access.
     */
    private val recyclerView by lazy {
        findViewById<View>(R.id.newslist_recyclerview) as RecyclerView
    }
    private val smartRefreshLayout by lazy {
        findViewById<View>(R.id.newslist_smartLayout) as SmartRefreshLayout
    }

    private lateinit var watchTvModel: WatchTvModel
    private lateinit var entranceView: View
    private lateinit var mAdapter : VideoCastListAdapter
    private lateinit var mEntranceAdapter: VideoCastEntranceAdapter
    private var type: String = ""
    private var appId: String = ""
    private var iconName: String = ""
    private var title: String = ""
    /**
     * Category id for the entrance banner; it keeps its default when no app config is loaded.
     */
    private var cateId: String = ""

    //入口列表数据
    private lateinit var mBannerModel: NewsBannerModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_cast)
        ImmersedStatusbarUtils.initAfterSetContentViewForActivity(this, true,
            false,findViewById(R.id.content_ll));

        initData()
        // initData calls finish() for an unknown type; returning here stops the views and network
        // calls from being set up for an activity that is closing.
        if (isFinishing) return
        initView()
        initEntrance()
        loadData(true)
    }

    private fun initData() {
        watchTvModel = WatchTvModel()
        appId = resources.getString(R.string.appid)
        type = intent.getStringExtra("type") ?: ""
        // Config may be null, in which case cateId stays at its default and NewsBannerModel is
        // still built with it.
        val config: AppConfigData? = AppConfigInstance.appConfig
        when (type) {
            "1" -> {
                title = "电视直播"
                iconName = "tv_live_icon"
                if (config != null) {
                    cateId = config.tv_cate_id.toString()
                }
            }
            "2" -> {
                title = "广播直播"
                iconName = "radio_live_icon"
                if (config != null) {
                    cateId = config.radio_cate_id.toString()
                }
            }
            else -> {
                Toast.makeText(this, "类型错误", Toast.LENGTH_SHORT).show()
                finish()
                return
            }
        }
        // mBannerCallback is a property initialized at construction, so it already exists here
        // even though it is declared further down.
        mBannerModel = NewsBannerModel(cateId, mBannerCallback)
        initCommonTitleBar(title, this)

        initTips(recyclerView) {
            loadData(false)
        }
    }

    private fun initView(){
        // Only pull-to-refresh is enabled; the channel list is loaded whole and never paged.
        smartRefreshLayout.setEnableLoadMore(false)
        smartRefreshLayout.setOnRefreshListener {
            loadData(false)
        }
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        mAdapter = VideoCastListAdapter(R.layout.item_videocast_list_layout, mutableListOf())
        mAdapter.setOnItemClickListener { adapter, view, position ->
            // type=1电视直播/type=2广播直播
            val item = mAdapter.data[position] as WatchTvListBean
            SPIInstance.webViewService.openUrl(ComposeBaseApplication.instance, item.url, item.title)
            CommonTools.handleClickedView(view)
        }
        recyclerView.adapter = mAdapter
    }

    private val mBannerCallback = object : MvvmNetworkObserver<Any> {
        override fun onSuccess(
            value: Any?,
            b: Boolean
        ) {
            // Only the first element is used, taken as a BannerViewModel. The footer becomes
            // visible the first time its data is non-empty, and nothing here hides it again, so a
            // later empty result leaves the previous entries shown.
            if (value is List<*>) {
                (value[0] as BannerViewModel).data.let {
                    if (it.isNotEmpty()) {
                        entranceView.visibility = View.VISIBLE
                        mEntranceAdapter.setNewData(it)
                    }
                }
            }
        }

        override fun onError(throwable: ResponseThrowable?) {
        }
    }

    fun loadData(showLoading: Boolean) {
        showLoading(showLoading)
        WatchTvApi.fetchVideoCast(type, BaseObserver(null, object : MvvmNetworkObserver<WatchVideoCastPackage> {
            override fun onSuccess(value: WatchVideoCastPackage, b: Boolean) {
                // An empty result keeps what is already shown. For example, a refresh that returns
                // nothing after 5 channels were loaded leaves those 5, and the empty view appears
                // only if the list was empty to begin with.
                if (value.data?.value.isNullOrEmpty()) {
                    if (mAdapter.data.size <= 0) {
                        showEmpty()
                    }
                } else {
                    mAdapter.setNewData(value.data!!.value)
                }
                // Refresh is finished on both success and error, so the pull header does not stay
                // open.
                if (smartRefreshLayout.isRefreshing()) {
                    smartRefreshLayout.finishRefresh()
                }
                hideLoading()
            }

            override fun onError(e: ResponseThrowable) {
                // The first argument is true only when no channels are on screen yet, so a failed
                // refresh over existing rows passes false.
                showError(mAdapter.data.size <= 0, e.message)
                if (smartRefreshLayout.isRefreshing()) {
                    smartRefreshLayout.finishRefresh()
                }
                hideLoading()
            }
        }))

        // The entrance banner is reloaded on every call, not only the first, so pull-to-refresh
        // and retry update both lists; its result arrives independently of the channel request.
        mBannerModel.load()
    }

    fun initEntrance() {
        // Inflated with no parent; it stays GONE until the banner callback receives entries.
        entranceView = View.inflate(mContext, R.layout.item_foot_vidiocast_entrance, null)
        mEntranceAdapter = VideoCastEntranceAdapter(R.layout.item_videocast_entrance, mutableListOf())
        entranceView.visibility = View.GONE
        val rvEntrance = entranceView.findViewById<View>(R.id.entrance_recyclerview) as RecyclerView
        rvEntrance.setHasFixedSize(true)
        //2列网格
        val gridLayoutManager = androidx.recyclerview.widget.GridLayoutManager(mContext, 2)
        rvEntrance.layoutManager = gridLayoutManager
        val space = mContext.getResources().getDimensionPixelOffset(R.dimen.x8)
        // The column count given to the decoration matches the grid span of 2, and the x8
        // dimension is the gap in pixels.
        rvEntrance.addItemDecoration(VideoCastItemDecoration(space,2))

        mEntranceAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mEntranceAdapter.data[position] as News_ad
            SPIInstance.webViewService.openUrl(ComposeBaseApplication.instance, item.LinkUrl, item.ADName)
            CommonTools.handleClickedView(view)
        }
        rvEntrance.adapter = mEntranceAdapter
        // Needs mAdapter from initView, which is why initEntrance runs after it; the entrance grid
        // sits below the channel rows.
        mAdapter.addFooterView(entranceView)
    }

    /**
     * Handles the title bar clicks registered through initCommonTitleBar; only the back button is
     * acted on.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.common_left -> {
                finish()
            }
        }
    }
}
