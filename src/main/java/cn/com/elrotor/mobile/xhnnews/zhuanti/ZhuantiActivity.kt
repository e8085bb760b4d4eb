/*
 * Shows one Zhuanti page: it reads the id and picture extras from the launching intent, requests
 * the Zhuanti through ZhuantiModel and binds the result into a header view, a tab strip and a
 * RecyclerView of Zhuanti_tag sections. The header holds the title, description, image or banner,
 * an optional Compose top video and the tag chips, and it sits at adapter position 0, so section n
 * is scrolled to as position n + 1. Scroll position decides whether the tab strip and back-to-top
 * button show, which tab is selected and the visible flag handed to the top video host. The
 * favorite flag lives in favLiveData: loadFavStatus fills it and toggleFavorite flips it, through
 * network calls when ComposeBaseApplication.isXhnRmt is true and through ShoucangUtil with
 * Messenger-backed handlers otherwise. A Zhuanti with exactly one tag gets a paged list model and
 * load-more instead of a plain section list.
 */
package cn.com.elrotor.mobile.xhnnews.zhuanti

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.os.Messenger
import android.text.TextUtils
import android.view.View
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.MutableLiveData
import androidx.media3.common.util.UnstableApi
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.composebase.autoservice.VocServiceLoader
import cn.com.elrotor.composebase.mvvm.model.IBaseModelListener
import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel
import cn.com.elrotor.composebase.mvvm.model.MvvmNetworkObserver
import cn.com.elrotor.composebase.mvvm.model.PagingResult
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable
import cn.com.elrotor.composebase.network.beans.VocBaseResponse
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.composebase.rxbus.Subscribe
import cn.com.elrotor.composebase.theme.ThemeCompose
import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils
import cn.com.elrotor.mobile.base.widget.MyToast
import cn.com.elrotor.mobile.base.widget.VocTextView
import cn.com.elrotor.mobile.common.beans.VideoPackage
import cn.com.elrotor.mobile.common.beans.XhnFavBaseBean
import cn.com.elrotor.mobile.common.customview.BaseViewModel
import cn.com.elrotor.mobile.common.db.ShoucangUtil
import cn.com.elrotor.mobile.common.db.tables.News_list
import cn.com.elrotor.mobile.common.db.tables.Shoucang
import cn.com.elrotor.mobile.common.db.tables.Zhuanti
import cn.com.elrotor.mobile.common.db.tables.Zhuanti_banner
import cn.com.elrotor.mobile.common.db.tables.Zhuanti_tag
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.common.rxbusevent.LoginEvent
import cn.com.elrotor.mobile.common.services.IntentUtil
import cn.com.elrotor.mobile.common.services.MonitorParams
import cn.com.elrotor.mobile.common.services.SPIInstance
import cn.com.elrotor.mobile.common.services.loginutil.ILoginService
import cn.com.elrotor.mobile.common.services.share.SharePopupViewInterface
import cn.com.elrotor.mobile.common.services.xhnnews.INewsService
import cn.com.elrotor.mobile.common.utils.CommonTools
import cn.com.elrotor.mobile.common.utils.FontSizeUtil
import cn.com.elrotor.mobile.common.utils.FontUtil
import cn.com.elrotor.mobile.common.views.ExpandableTextViewV2
import cn.com.elrotor.mobile.common.views.marqueeview.Utils
import cn.com.elrotor.mobile.common.webview.FavoritesEventPoster
import cn.com.elrotor.mobile.xhnnews.R
import cn.com.elrotor.mobile.xhnnews.databinding.ActivityZhuantiBinding
import cn.com.elrotor.mobile.xhnnews.smartcard.zhuanti.bean.ZhuanTiFocusBean
import cn.com.elrotor.mobile.xhnnews.zhuanti.bean.Xhn_Zhuanti
import cn.com.elrotor.mobile.xhnnews.zhuanti.model.ZhuantiModel
import co.lujun.androidtagview.TagContainerLayout
import co.lujun.androidtagview.TagView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.evnedor.wxhn.newslist.home.newslistwithbanner.models.LeaderRelatedNewsAndZhuantiTagNewsListModel
import com.evnedor.wxhn.newslist.home.newslistwithbanner.models.LeaderRelatedNewsAndZhuantiTagNewsListModelForXhnRmt
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.umeng.socialize.UMShareAPI
import java.lang.ref.WeakReference

/**
 * Besides being the page, the activity serves as the SharePopupViewInterface for the share popup,
 * which calls showSharePopup to toggle the favorite and getVisibleState to read the flag.
 */
@UnstableApi
class ZhuantiActivity : BaseSlideBackActivity(), View.OnClickListener,
    ExpandableListView.OnChildClickListener , SharePopupViewInterface{
    /**
     * One-shot flag: smoothScrollToTag sets it so the next onScrolled callback skips its tab and
     * back-top update, and that callback then clears it.
     */
    private var tagScrolling = false
    /**
     * Null until zhuantiObserver delivers data. loadFavStatus, updateTopVideo, toggleFavorite's
     * network and add paths, and onLoginEvent dereference it with !!, so they must only run after
     * updateBannerAndBind.
     */
    private  var zhuanti: Zhuanti? = null
    /**
     * Paged list models for the single-tag case, one per flavor. loadData nulls the active one so
     * that the next successful load builds a fresh model.
     */
    private var xhnRmtNewsModel: LeaderRelatedNewsAndZhuantiTagNewsListModelForXhnRmt? =
        null
    private var newsModel: LeaderRelatedNewsAndZhuantiTagNewsListModel? = null
    private lateinit var mRvAdapter: ZhuantiRvAdapter
    private lateinit var zhuantiModel: ZhuantiModel

    private lateinit var viewBinding: ActivityZhuantiBinding
    private lateinit var mLinearLayoutManager: LinearLayoutManager
    private lateinit var headView: View
    private lateinit var lineView: View
    private lateinit var tvTitle: VocTextView
    private lateinit var vfFocus: ViewFlipper
    private lateinit var headImageView: ImageView
    private lateinit var expandableTextViewWithLabel: ExpandableTextViewV2
    private lateinit var expandPanel: RelativeLayout

    // 专题顶部视频
    private lateinit var topVideoComposeView: ComposeView
    /**
     * These three Compose states are read inside topVideoComposeView.setContent, so writing any of
     * them recomposes ZhuantiTopVideoHost. loadData clears all three before each request.
     */
    private val videoPackageState = mutableStateOf<VideoPackage?>(null)
    private val coverState = mutableStateOf("")
    private val topVideoVisibleState = mutableStateOf(false)

    /**
     * Handed to ZhuantiBannerView at construction; later banner data reaches the view through
     * setBannerList in updateBanner.
     */
    private val bannerList = ArrayList<Zhuanti_banner>()
    private lateinit var headBannerRl: RelativeLayout
    private lateinit var zhuantiBannerView: ZhuantiBannerView
    /**
     * Filled from intent extras in initIntentData, with "" or 0 when an extra is absent. zhuantiId
     * drives every request and the favorite record.
     */
    private var zhuantiId = ""
    private var picUrl = ""
    private var isBigPic = 0
    private var fromSource = ""
    private var bigPicUrl = ""


    var selectedIndex = -1
    private val newsService = VocServiceLoader.load(INewsService::class.java)
    /**
     * Favorite flag shared with the share popup through the accessor lambda in share() and through
     * getVisibleState. The Shoucang handlers and the network callbacks write it.
     */
    private val favLiveData = MutableLiveData(false)
    private val loginService = VocServiceLoader.load(ILoginService::class.java)
    /**
     * Follow state behind vfFocus: displayedChild is 1 when true and 0 when false. focusObserver
     * and the vfFocus click listener write it.
     */
    private val favState = mutableStateOf(false)

    /**
     * The top video host gets the first chance to consume back presses. Otherwise the callback
     * disables itself and re-dispatches, so the press reaches the next handler in line instead of
     * re-entering this callback.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // 顶部视频已处理返回事件时不退出页面
            if (ZhuantiTopVideoHostRuntime.INSTANCE.invokeCallback()) {
                return
            }
            isEnabled = false
            super@ZhuantiActivity.onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * initIntentData must run before initView, because initView ends with loadData, which needs
     * zhuantiId and zhuantiModel.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with the activity as lifecycle owner, so the dispatcher drops the callback
        // when the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
        //设置contentView
        viewBinding = ActivityZhuantiBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        // Status-bar setup runs after setContentView so that viewBinding.topBar already exists.
        ImmersedStatusbarUtils.initAfterSetContentViewForActivity(
            this,
            true,
            false,
            viewBinding.topBar
        )
        initIntentData()
        initView()
    }

    /**
     * Creates the model, copies the extras into fields, wires the top-bar buttons to onClick and
     * installs the error/retry tips on the list, whose retry lambda calls loadData again.
     */
    private fun initIntentData() {
        zhuantiModel = ZhuantiModel()
        zhuantiId = intent.getStringExtra("id") ?: ""
        picUrl = intent.getStringExtra("pic") ?: ""
        isBigPic = intent.getIntExtra("IsBigPic", 0)
        if (intent.extras!!
                .containsKey("from")
        ) {
            // fromSource is forwarded to getZhuanti and to ZhuantiMoreActivity.
            fromSource = intent.getStringExtra("from") ?: ""
        }
        bigPicUrl = intent.getStringExtra("BigPic") ?: ""

        viewBinding.btnBackTop.setOnClickListener(this)
        viewBinding.btnShare.setOnClickListener(this)
        viewBinding.btnBack.setOnClickListener(this)

        // The retry action re-runs the full Zhuanti request rather than only the list.
        initTips(viewBinding.recyclerView) {
            loadData()
        }
    }

    /**
     * 加载专题数据
     */
    fun loadData() {
        if (!TextUtils.isEmpty(zhuantiId)) {
            showLoading(true)
            // Hides the previous top video while the new data loads; updateTopVideo sets it again
            // from the response.
            topVideoVisibleState.value = false
            videoPackageState.value = null
            coverState.value = ""
            zhuantiModel.getZhuanti(zhuantiId, zhuantiObserver, fromSource)
            // Dropping the model lets updateBannerAndBind create and refresh a new one for a
            // single-tag Zhuanti.
            if (ComposeBaseApplication.isXhnRmt) {
                xhnRmtNewsModel = null
            } else {
                newsModel = null
            }
        } else {
            showError(true, "数据有误！")
        }
    }

    private fun initView() {
        initTabLayout()
        initRecycler()
        initHeaderView()
        loadData()
    }

    /**
     * Load-more starts disabled and is only switched on by updateBannerAndBind for a single-tag
     * Zhuanti. Pull-to-refresh reloads the whole Zhuanti through loadData.
     */
    private fun initRecycler() {
        viewBinding.smartRefreshLayout.setEnableLoadMore(false)
        viewBinding.smartRefreshLayout.setOnRefreshListener { refreshLayout: RefreshLayout? -> loadData() }
        viewBinding.smartRefreshLayout.setRefreshHeader(ClassicsHeader(this))

        // The adapter starts empty; zhuanti data arrives later through setNewData, either in
        // updateBannerAndBind or in listModelListener.
        mRvAdapter =
            ZhuantiRvAdapter(R.layout.zhuanti_expandable_parent_item, ArrayList(), zhuantiId)
        mRvAdapter.openLoadAnimation(1)
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        viewBinding.recyclerView.addOnScrollListener(RecyclerViewListener())
        // Only the layout_check_all child opens ZhuantiMoreActivity, passing the tag's name and id
        // plus this Zhuanti's id and source. CommonTools.handleClick runs for every child click.
        mRvAdapter.setOnItemChildClickListener{ adapter: BaseQuickAdapter<*, *>?, view: View, i: Int ->
            if (view.id == R.id.layout_check_all) {
                val tag = adapter!!.data[i] as Zhuanti_tag
                val intent =
                    Intent(mContext, ZhuantiMoreActivity::class.java)
                intent.putExtra("title", tag.TagName)
                intent.putExtra("id", tag.TagID)
                intent.putExtra("zhuanti_id", zhuantiId)
                intent.putExtra("from", fromSource)
                mContext.startActivity(intent)
            }
            CommonTools.handleClick(view)
        }
        // The cached manager is used by the scroll listener and scrollAndSelectTab to read and set
        // list positions.
        mLinearLayoutManager = viewBinding.recyclerView.layoutManager as LinearLayoutManager
        viewBinding.recyclerView.setAdapter(mRvAdapter)
    }

    /**
     * Indicator styling differs by flavor. The selection callback scrolls the list only for
     * user-initiated picks, so programmatic selectTab calls made while scrolling do not trigger a
     * scroll back.
     */
    private fun initTabLayout() {
        if (!ComposeBaseApplication.isXhnRmt) {
            viewBinding.tabLayout.tabIndicator.indicatorWidth = -1
            viewBinding.tabLayout.tabIndicator.indicatorHeight =
                resources.getDimension(R.dimen.x2).toInt()
        } else {
            viewBinding.tabLayout.tabIndicator.indicatorDrawable =
                resources.getDrawable(R.mipmap.icon_tab_indicator)
        }
        viewBinding.tabLayout.configTabLayoutConfig {
            onSelectIndexChange =
                { fromIndex: Int, selectIndexList: List<Int>, reselect: Boolean, fromUser: Boolean ->
                    if (fromUser && selectIndexList.isNotEmpty()) {
                        smoothScrollToTag(
                            selectIndexList[0]
                        )
                    }
                }
        }
    }

    /**
     * Builds the header and adds it to mRvAdapter, so initRecycler must already have created the
     * adapter.
     */
    fun initHeaderView() {
        headView = View.inflate(mContext, R.layout.zhuanti_head_layout, null)
        headImageView = headView.findViewById(R.id.zhuanti_ad_img)
        headBannerRl = headView.findViewById(R.id.zhuanti_ad_banner)
        tvTitle = headView.findViewById(R.id.zhuanti_ad_title)
        val appContext = ComposeBaseApplication.instance!!
        // The title size is the x17 dimension in pixels plus the current fontScale value,
        // converted to sp.
        tvTitle.setTextSize(
            Utils.px2sp(
                appContext,
                appContext.resources.getDimension(R.dimen.x17) + FontSizeUtil.fontScale.value!!.toFloat()
            )
        )
        vfFocus = headView.findViewById(R.id.vf_focus)
        // The follow switcher shows only for the isXhnRmt flavor with a logged-in user, and this
        // is checked once when the header is built.
        vfFocus.visibility =
            if (ComposeBaseApplication.isXhnRmt && SharedPreferencesTools.isLogin()) View.VISIBLE else View.GONE
        lineView = headView.findViewById(R.id.zhuanti_activity_line_view)
        expandableTextViewWithLabel = headView.findViewById(R.id.expand_desc)
        expandPanel = headView.findViewById(R.id.expand_panel)

        // 顶部视频（Compose）
        topVideoComposeView = headView.findViewById(R.id.compose_top_video)
        // Disposing with the view tree's lifecycle ties the composition to the activity's lifetime
        // rather than to the header's attach state.
        topVideoComposeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        topVideoComposeView.setContent {
            ThemeCompose {
                ZhuantiTopVideoHost(
                    videoPackage = videoPackageState.value,
                    coverUrl = coverState.value,
                    visible = topVideoVisibleState.value
                )
            }
        }

        // The banner layout lives inside headBannerRl; updateBanner toggles between that container
        // and headImageView.
        zhuantiBannerView = ZhuantiBannerView(mContext, bannerList)
        headBannerRl.addView(zhuantiBannerView.bannerLayout)
        mRvAdapter.addHeaderView(headView)
    }

    /**
     * 头部类型为视频且有视频地址时展示顶部视频，否则隐藏
     */
    fun updateTopVideo() {
        if (zhuanti!!.headType == 1 && !TextUtils.isEmpty(zhuanti!!.video)) {
            topVideoComposeView.visibility = View.VISIBLE
            topVideoVisibleState.value = true
            headImageView.visibility = View.GONE
            val vp = VideoPackage.parser(zhuanti!!.video)
            vp.title = zhuanti!!.title
            videoPackageState.value = vp
            coverState.value = vp.cover.ifEmpty { zhuanti!!.picurl }
        } else {
            topVideoComposeView.visibility = View.GONE
            topVideoVisibleState.value = false
            videoPackageState.value = null
            coverState.value = ""
        }
    }

    /**
     * In the isXhnRmt flavor the flag is reset to false, then set true only when the response has
     * stateCode 1 and data.status equals 1. The other flavor reads the stored state locally, where
     * 1 means favorited.
     */
    fun loadFavStatus() {
        if (ComposeBaseApplication.isXhnRmt) {
            favLiveData.value = false
            newsService.requestNewsComments(
                zhuantiId,
                zhuanti!!.url,
                zhuanti!!.title,
                object : MvvmNetworkObserver<VocBaseResponse> {
                    override fun onError(throwable: ResponseThrowable?) {
                        if (throwable != null && !TextUtils.isEmpty(throwable.message)) {
                            MyToast.show(throwable.message)
                        }
                    }

                    override fun onSuccess(value: VocBaseResponse, cacheData: Boolean) {
                        if (value.stateCode == 1) {
                            val b = value as XhnFavBaseBean
                            if (b.data != null && b.data!!.status != null && b.data!!.status!!.toInt() == 1) {
                                favLiveData.value = true
                            }
                        }
                    }
                })
        } else {
            val isCollect = ShoucangUtil.getCollectState(this, zhuantiId, "", "1", "")
            favLiveData.value = isCollect == 1
        }
    }

    /**
     * Accessors for focusObserver, the observer handed to observeLoginState in updateHeader.
     */
    fun setFocusObserver(focusObserver: MvvmNetworkObserver<VocBaseResponse>) {
        this.focusObserver = focusObserver
    }

    fun getFocusObserver(): MvvmNetworkObserver<VocBaseResponse> {
        return focusObserver
    }

    /**
     * Accessors for the listener that receives pages from the single-tag list model.
     */
    fun getListModelListener(): IBaseModelListener<*> {
        return listModelListener
    }

    fun setListModelListener(listModelListener: IBaseModelListener<*>) {
        this.listModelListener = listModelListener
    }

    /**
     * Each non-empty page is appended to tagList[0].viewModels and the whole tag list is re-set on
     * the adapter. A null or empty page turns load-more off and shows an end-of-list toast. Both
     * refresh and load-more indicators are finished in every outcome.
     */
    private var listModelListener: IBaseModelListener<*> =
        object : IBaseModelListener<List<BaseViewModel>?> {
            override fun onLoadFinish(
                baseModel: MvvmBaseModel<*, *>?,
                data: List<BaseViewModel>?,
                vararg pageResult: PagingResult?
            ) {
                if (data != null && data.size > 0) {
                    // If no Zhuanti is bound yet, the page is dropped.
                    val statisticsZhuanti = zhuanti
                    if (statisticsZhuanti != null) {
                        statisticsZhuanti.tagList[0].viewModels.addAll(data)
                        mRvAdapter.setNewData(statisticsZhuanti.tagList)
                        mRvAdapter.notifyDataSetChanged()
                    }
                } else {
                    viewBinding.smartRefreshLayout.setEnableLoadMore(false)
                    MyToast.show("已经到底了！")
                }
                viewBinding.smartRefreshLayout.finishRefresh()
                viewBinding.smartRefreshLayout.finishLoadMore()
            }

            override fun onLoadFail(
                baseModel: MvvmBaseModel<*, *>?,
                data: VocBaseResponse?,
                vararg pageResult: PagingResult?
            ) {
                viewBinding.smartRefreshLayout.finishLoadMore()
                viewBinding.smartRefreshLayout.finishRefresh()
            }
        }

    /**
     * Forwards to whichever flavor's model exists. Before updateBannerAndBind creates one, both
     * are null and nothing happens.
     */
    fun loadMoreData() {
        if (ComposeBaseApplication.isXhnRmt) {
            xhnRmtNewsModel?.loadNextPage()
        } else {
            newsModel?.loadNextPage()
        }
    }

    /**
     * 隐藏TabLayout后滚动到指定栏目并选中对应tab
     */
    fun scrollToTag(index: Int) {
        if (viewBinding.tabLayout.visibility == View.VISIBLE) {
            viewBinding.tabLayout.visibility = View.GONE
        }
        viewBinding.recyclerView.stopScroll()
        scrollAndSelectTab(index)
    }

    /**
     * 用户选中TabLayout条目时，列表滚动到对应栏目
     */
    fun smoothScrollToTag(index: Int) {
        if (viewBinding.tabLayout.visibility == View.VISIBLE) {
            tagScrolling = true
            (viewBinding.recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                index + 1,
                0
            )
        }
    }

    /**
     * Receives the result of ShoucangUtil.deleteShoucang through a Messenger. The WeakReference
     * lets the activity be collected while a reply is pending, and the activity is re-checked
     * before use.
     */
    class DelShoucangHandler(activity: ZhuantiActivity) :
        Handler() {
        private var activityRef: WeakReference<ZhuantiActivity>

        init {
            activityRef = WeakReference(activity)
        }

        fun getActivityRef(): WeakReference<ZhuantiActivity> {
            return activityRef
        }

        fun setActivityRef(activityRef: WeakReference<ZhuantiActivity>) {
            this.activityRef = activityRef
        }

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (activityRef.get() != null) {
                // arg1 of 1 clears the favorite flag, toasts msg.obj and posts a favorites event
                // on RxBus. -99 and -1 only toast, and any other value is ignored. msg.obj must be
                // a String in the toasting cases.
                when (msg.arg1) {
                    1 -> {
                        activityRef.get()!!.favLiveData.value = false
                        MyToast.show(activityRef.get(), msg.obj as String)
                        FavoritesEventPoster.postFavoritesEvent(RxBus.getDefault())
                    }
                    -99, -1 -> MyToast.show(activityRef.get(), msg.obj as String)
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Mirror of DelShoucangHandler for ShoucangUtil.addShoucang: on arg1 of 1 it sets the favorite
     * flag to true.
     */
    class AddShoucangHandler(activity: ZhuantiActivity) :
        Handler() {
        private var activityRef: WeakReference<ZhuantiActivity>

        init {
            activityRef = WeakReference(activity)
        }

        fun getActivityRef(): WeakReference<ZhuantiActivity> {
            return activityRef
        }

        fun setActivityRef(activityRef: WeakReference<ZhuantiActivity>) {
            this.activityRef = activityRef
        }

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (activityRef.get() != null) {
                when (msg.arg1) {
                    1 -> {
                        activityRef.get()!!.favLiveData.value = true
                        MyToast.show(activityRef.get(), msg.obj as String)
                        FavoritesEventPoster.postFavoritesEvent(RxBus.getDefault())
                    }
                    -99, -1 -> MyToast.show(activityRef.get(), msg.obj as String)
                    else -> {
                    }
                }
            }
        }
    }


    /**
     * groupPosition indexes the adapter's Zhuanti_tag list and childPosition indexes that tag's
     * dataList. Navigation uses the item's router, and returning false leaves the event
     * unconsumed.
     */
    override fun onChildClick(
        parent: ExpandableListView,
        view: View,
        groupPosition: Int,
        childPosition: Int,
        id: Long
    ): Boolean {
        if (mRvAdapter.getData().isNotEmpty()) {
            val group =
                mRvAdapter.getData()[groupPosition] as Zhuanti_tag
            IntentUtil.navigate(
                this, group.dataList[childPosition].getRouter()
            )
        }
        return false
    }

    /**
     * With no banners the static header image shows. Otherwise the banner replaces it and starts
     * cycling. The list is cast to ArrayList, so bannerList must be one at runtime.
     */
    fun updateBanner(zhuanti: Zhuanti) {
        val tmpList = zhuanti.bannerList
        if (tmpList == null || tmpList.isEmpty()) {
            headBannerRl.visibility = View.GONE
            headImageView.visibility = View.VISIBLE

        } else {
            headImageView.visibility = View.GONE
            headBannerRl.visibility = View.VISIBLE
            zhuantiBannerView.setBannerList(tmpList as ArrayList<Zhuanti_banner>)
            zhuantiBannerView.start()
        }
    }

    /**
     * The share popup's favorite action runs the same toggle as collectZhuanti.
     */
    override fun showSharePopup() {
        collectZhuanti()
    }

    /**
     * Does nothing before the Zhuanti is loaded. The share sheet gets collectZhuanti as its
     * favorite action and reads favLiveData through the accessor. The share event is reported
     * right after the call.
     */
    fun share() {
        if (zhuanti != null) {
            SPIInstance.shareService.share(
                mContext,
                zhuanti!!.url,
                zhuanti!!.title,
                zhuanti!!.share_desc,
                zhuanti!!.share_img,
                showFavorite = true,
                newsId = zhuantiId,
                activityTask = {
                    collectZhuanti()
                },
                accessor = {
                    favLiveData
                }
            )
            SPIInstance.monitorService.onEvent("Categorylist_share")
        }
    }

    /**
     * Rebinds every header part from the loaded Zhuanti. observeLoginState reports the follow
     * state through focusObserver into favState.
     */
    fun updateHeader(zhuanti: Zhuanti) {
        lineView.visibility = View.VISIBLE
        CommonTools.loadImage(mContext, zhuanti.picurl, headImageView, 0, 0)
        updateTags(zhuanti.tagList)
        tvTitle.text = zhuanti.title ?: ""
        setDescription(zhuanti.descriptions)
        updateBanner(zhuanti)
        SPIInstance.newsService.observeLoginState(zhuanti.id, favState, focusObserver)
        // The listener is replaced on each bind. A tap calls the service for the current state,
        // flips favState locally right away without waiting for a reply, and then shows child 1
        // when followed or child 0 when not.
        vfFocus.setOnClickListener { view: View? ->
            if (favState.value) {
                SPIInstance.newsService.observeVideoState(
                    zhuanti.id, favState
                )
                favState.value = false
            } else {
                SPIInstance.newsService.bindLiveState(
                    zhuanti.id, favState
                )
                favState.value = true
            }
            vfFocus.displayedChild = if (favState.value) 1 else 0
        }
    }


    /**
     * Reports the favorite toggle with type "1" when toggleFavorite chose to add and "0" when it
     * chose to remove. That choice is made before any request completes. title here is the
     * activity's own title property.
     */
    fun collectZhuanti() {
        if (!TextUtils.isEmpty(zhuantiId)) {
            val fav = toggleFavorite(SharedPreferencesTools.getUserInfo("oauth_token"))
            val monitorService = SPIInstance.monitorService
            val params = MonitorParams.create()
            params.put("topic_id", zhuantiId)
            params.put("type", if (fav) "1" else "0")
            params.put("title", title)
            monitorService.onEventWithParams("zhuanti_fav", params)
        } else {
            MyToast.show(this, "无内容收藏")
        }
    }

    /**
     * Branches on the flag at call time: true takes the remove path and returns false, false or
     * null takes the add path and returns true. The result shows the attempted direction, not the
     * outcome, because every request finishes asynchronously. In the isXhnRmt flavor a logged-out
     * user is sent to login instead and no request is made.
     */
    fun toggleFavorite(oauthToken: String): Boolean {
        if (favLiveData.value == true) {
            if (ComposeBaseApplication.isXhnRmt) {
                if (!SharedPreferencesTools.isLogin()) {
                    MyToast.show("您还未登录,请先登录")
                    loginService.startLogin(this)
                } else {
                    // Removal in the isXhnRmt flavor goes through requestNewsDetail. On success it
                    // clears the flag, posts a favorites event and toasts the server message.
                    newsService.requestNewsDetail(
                        zhuantiId,
                        zhuanti!!.url,
                        zhuanti!!.title,
                        object : MvvmNetworkObserver<VocBaseResponse> {
                            override fun onError(throwable: ResponseThrowable?) {
                                MyToast.show(throwable!!.message)
                            }

                            override fun onSuccess(
                                value: VocBaseResponse,
                                cacheData: Boolean
                            ) {
                                favLiveData.value = false
                                FavoritesEventPoster.postFavoritesEvent(RxBus.getDefault())
                                MyToast.show(value.message)
                            }
                        })
                }
            } else {
                // Removal in the other flavor is local. The reply arrives on DelShoucangHandler,
                // which updates the flag.
                val delShoucangHandler =
                    DelShoucangHandler(this)
                ShoucangUtil.deleteShoucang(
                    this,
                    oauthToken,
                    zhuantiId,
                    "",
                    "1",
                    Messenger(delShoucangHandler)
                )
            }
            return false
        } else {
            if (ComposeBaseApplication.isXhnRmt) {
                if (!SharedPreferencesTools.isLogin()) {
                    MyToast.show("您还未登录,请先登录")
                    loginService.startLogin(this)
                } else {
                    // Adding in the isXhnRmt flavor goes through requestArticleList, and success
                    // sets the flag to true.
                    newsService.requestArticleList(
                        zhuantiId,
                        zhuanti!!.url,
                        zhuanti!!.title,
                        object : MvvmNetworkObserver<VocBaseResponse> {
                            override fun onError(throwable: ResponseThrowable?) {
                                MyToast.show(throwable!!.message)
                            }

                            override fun onSuccess(
                                value: VocBaseResponse,
                                cacheData: Boolean
                            ) {
                                favLiveData.value = true
                                FavoritesEventPoster.postFavoritesEvent(RxBus.getDefault())
                                MyToast.show(value.message)
                            }
                        })
                }
            } else {
                // Builds the local favorite record. IsPic is 1 only when picUrl is non-empty.
                // PublishTime is first 0 and is then replaced by the "publishTime" extra, which
                // also defaults to 0. itemType comes from the same 2, isBigPic and picture-flag
                // inputs.
                val shoucang = Shoucang()
                shoucang.newsID = zhuantiId
                shoucang.flag = 0
                shoucang.IsAtlas = 2
                shoucang.IsPic = if (!TextUtils.isEmpty(picUrl)) 1 else 0
                shoucang.pic = picUrl
                shoucang.PublishTime = 0L
                shoucang.title = zhuanti!!.title
                shoucang.Url = zhuanti!!.url
                shoucang.IsBigPic = isBigPic
                shoucang.BigPic = bigPicUrl
                shoucang.ClassCn = intent.getStringExtra("classCn")
                shoucang.PublishTime = intent.getLongExtra("publishTime", 0L)
                shoucang.itemType = News_list.getFavItemType(
                    2, isBigPic, if (!TextUtils.isEmpty(picUrl)) 1 else 0
                )
                val addShoucangHandler =
                    AddShoucangHandler(this)
                // The token is read again from preferences here; the oauthToken argument is used
                // only by the delete path.
                ShoucangUtil.addShoucang(
                    this,
                    SharedPreferencesTools.getUserInfo("oauth_token"),
                    shoucang,
                    Messenger(addShoucangHandler)
                )
            }
            return true
        }
    }


    /**
     * Sets favState to true only when stateCode is 1 and data.status equals 1, and never sets it
     * back to false. On stateCode 1 the switcher is synced to the current state.
     */
    private var focusObserver: MvvmNetworkObserver<VocBaseResponse> =
        object : MvvmNetworkObserver<VocBaseResponse> {
            override fun onSuccess(value: VocBaseResponse, cacheData: Boolean) {
                if (value.stateCode == 1) {
                    val data = (value as ZhuanTiFocusBean).data
                    if (data != null && data.status != null && data.status!!.toInt() == 1) {
                        favState.value = true
                    }
                    vfFocus.displayedChild = if (favState.value) 1 else 0
                }
            }

            override fun onError(throwable: ResponseThrowable) {
                if (!TextUtils.isEmpty(throwable.message)) {
                    MyToast.show(throwable.message)
                }
            }
        }
    /**
     * The share popup reads the favorite flag from here.
     */
    override fun getVisibleState(): MutableLiveData<Boolean> {
        return favLiveData
    }
    /**
     * On success a non-null Zhuanti is bound, and on error the error view shows the message. In
     * both cases the loading view is hidden and the refresh or load-more indicator is finished
     * only if it is active.
     */
    private var zhuantiObserver: MvvmNetworkObserver<Xhn_Zhuanti> =
        object : MvvmNetworkObserver<Xhn_Zhuanti> {
            override fun onSuccess(dataobject: Xhn_Zhuanti, cacheData: Boolean) {
                val data = dataobject.zhuanti
                if (data != null) {
                    updateBannerAndBind(data)
                }
                hideLoading()
                if (viewBinding.smartRefreshLayout.isRefreshing()) {
                    viewBinding.smartRefreshLayout.finishRefresh()
                }
                if (viewBinding.smartRefreshLayout.isLoading()) {
                    viewBinding.smartRefreshLayout.finishLoadMore()
                }
            }

            override fun onError(throwable: ResponseThrowable) {
                showError(true, throwable.message)
                hideLoading()
                if (viewBinding.smartRefreshLayout.isRefreshing()) {
                    viewBinding.smartRefreshLayout.finishRefresh()
                }
                if (viewBinding.smartRefreshLayout.isLoading()) {
                    viewBinding.smartRefreshLayout.finishLoadMore()
                }
            }
        }

    /**
     * Runs on every scroll step. When the first visible position is above 0 the header is gone, so
     * back-top and tabs show and tab first-1 is selected (position 1 selects tab 0). Otherwise
     * both hide. The step right after smoothScrollToTag is skipped.
     */
    inner class RecyclerViewListener : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // 滚动时刷新顶部视频展示状态
            updateTopVideoState()

            if (!tagScrolling) {
                if (mLinearLayoutManager.findFirstVisibleItemPosition() > 0) {
                    viewBinding.btnBackTop.visibility = View.VISIBLE
                    viewBinding.tabLayout.visibility = View.VISIBLE
                    selectTab(mLinearLayoutManager.findFirstVisibleItemPosition() - 1)
                } else {
                    viewBinding.btnBackTop.visibility = View.GONE
                    viewBinding.tabLayout.visibility = View.GONE
                }
            } else {
                tagScrolling = false
            }
        }
    }

    /**
     * 顶部视频可见且列表仍停留在头部时才展示视频
     */
    fun updateTopVideoState() {
        val topVideoExists = topVideoComposeView.visibility == View.VISIBLE
        topVideoVisibleState.value = topVideoExists && mLinearLayoutManager.findFirstVisibleItemPosition() <= 0
    }

    /**
     * 专题数据就绪后绑定页面
     */
    fun updateBannerAndBind(data: Zhuanti) {
        zhuanti = data

        // 显示分享按钮
        viewBinding.btnShare.visibility = View.VISIBLE

        // 收藏数据
        loadFavStatus()
        // tab
        zhuanti?.tagList?.let { updateTabs(it) }
        // 头部
        zhuanti?.let { updateHeader(it) }
        // 视频更新
        updateTopVideo()

        // 列表数据
        if (zhuanti?.tagList?.size == 1) {
            // 专题只有一个栏目
            if (ComposeBaseApplication.isXhnRmt) {
                // The null check builds the model once per loadData. The tag's viewModels are
                // cleared so that listModelListener's appends start from an empty list, and "check
                // all" is disabled because the list itself pages.
                if (xhnRmtNewsModel == null) {
                    viewBinding.smartRefreshLayout.setEnableLoadMore(true)
                    viewBinding.smartRefreshLayout.setEnableAutoLoadMore(true)
                    zhuanti?.tagList?.get(0)?.viewModels?.clear()
                    mRvAdapter.setCheckAllEnabled(false)
                    xhnRmtNewsModel = LeaderRelatedNewsAndZhuantiTagNewsListModelForXhnRmt(
                        listModelListener as IBaseModelListener<List<BaseViewModel>>, data.tagList[0].TagID, false
                    )
                    xhnRmtNewsModel!!.refresh()
                    // 加载更多
                    viewBinding.smartRefreshLayout.setOnLoadMoreListener { refreshLayout: RefreshLayout? -> loadMoreData() }
                }
            } else {
                if (newsModel == null) {
                    viewBinding.smartRefreshLayout.setEnableLoadMore(true)
                    viewBinding.smartRefreshLayout.setEnableAutoLoadMore(true)
                    zhuanti?.tagList?.get(0)?.viewModels?.clear()
                    mRvAdapter.setCheckAllEnabled(false)
                    mRvAdapter.setUseChildAdapter(true)
                    newsModel = LeaderRelatedNewsAndZhuantiTagNewsListModel(
                        listModelListener as IBaseModelListener<List<BaseViewModel>>,
                        data.tagList[0].TagID,
                        "0"
                    )
                    newsModel!!.refresh()
                    // 加载更多
                    viewBinding.smartRefreshLayout.setOnLoadMoreListener { refreshLayout: RefreshLayout? -> loadMoreData() }
                }
            }
        } else {
            // With several tags, or none, the adapter shows the tag list as-is and load-more stays
            // off.
            mRvAdapter.setNewData(zhuanti?.tagList)
        }

    }

    /**
     * Rebuilds one TextView tab per tag in order, so tab i matches section i at list position i +
     * 1. A null or empty list leaves the existing tabs in place.
     */
    fun updateTabs(currentTabs: List<Zhuanti_tag>?) {
        if (currentTabs?.isNotEmpty() == true) {
            if (mContext != null) {
                viewBinding.tabLayout.removeAllViews()
                for (currentTabBean in currentTabs) {
                    val tabView = View.inflate(mContext, R.layout.item_zhuanti_tablayout_view, null)
                    val tab: TextView = tabView as TextView
                    tab.text = currentTabBean.TagName
                    viewBinding.tabLayout.addView(tab)
                }
            }
        }
    }


    /**
     * Fills the header's tag chooser in one of two styles. When lanmustyle is above 0 a grid with
     * lanmustyle + 1 columns is used (lanmustyle 2 gives 3 columns); otherwise chips in a
     * TagContainerLayout. Either way, a tap calls scrollToTag with the tapped index.
     */
    fun updateTags(tagsTmp: List<Zhuanti_tag>?) {
        if (tagsTmp?.isNotEmpty() == true) {
            val recyclerView = headView.findViewById<View>(R.id.zhuanti_head_recyclerView) as RecyclerView
            val tagContainerLayout = headView.findViewById<View>(R.id.tag_list_id) as TagContainerLayout

            val tags = ArrayList<String>()
            for (tag in tagsTmp) {
                tags.add(tag.TagName)
            }

            // 需要区分两种展示样式
            if (zhuanti!=null && zhuanti!!.lanmustyle> 0) {
                recyclerView.visibility = View.VISIBLE
                tagContainerLayout.visibility = View.GONE

                val tagRvAdapter = ZhuantiTagAdapter(tags).apply {
                    setOnItemClickListener { _, _, index ->
                        if (this.data.isNotEmpty()) {
                            viewBinding.btnBackTop.visibility = View.VISIBLE
                            viewBinding.tabLayout.visibility = View.VISIBLE
                            scrollToTag(index)
                        }
                    }
                }
                recyclerView.adapter = tagRvAdapter
                recyclerView.layoutManager =
                    GridLayoutManager(this, (zhuanti?.lanmustyle ?: 0) + 1)

            } else {
                recyclerView.visibility = View.GONE
                tagContainerLayout.visibility = View.VISIBLE

                tagContainerLayout.removeAllTags()

                // Chips use the app typeface, square corners and a white border; the tag list is
                // cleared first so that reloads do not stack tags.
                tagContainerLayout.setTheme(-1)
                tagContainerLayout.tagTypeface = FontUtil.getTypeface()
                tagContainerLayout.tags = tags
                tagContainerLayout.borderRadius = 0f
                tagContainerLayout.borderColor = Color.WHITE

                // set tags click listener
                tagContainerLayout.setOnTagClickListener(object : TagView.OnTagClickListener {
                    override fun onTagClick(position: Int, text: String) {
                        // Tapping before any section data exists does nothing.
                        if (mRvAdapter.getData().isNotEmpty()) {// 有数据时显示回到顶部按钮和TabLayout
                            viewBinding.btnBackTop.visibility = View.VISIBLE
                            viewBinding.tabLayout.visibility = View.VISIBLE
                            scrollToTag(position)
                        }
                    }

                    override fun onTagLongClick(position: Int, text: String?) {}
                    override fun onSelectedTagDrag(position: Int, text: String) {}
                    override fun onTagCrossClick(position: Int) {}
                })
            }
        }
    }

    /**
     * The delayed selection runs after the jump's own scroll callback, which selects from the
     * first visible item, so the requested index is the one left selected.
     */
    fun scrollAndSelectTab(position: Int) {
        mLinearLayoutManager.scrollToPositionWithOffset(position + 1, 0)
        Handler().postDelayed({ selectTab(position) }, 100)
    }

    /**
     * The selection listener in initTabLayout scrolls only for user picks, so this programmatic
     * call does not start a scroll.
     */
    private fun selectTab(position: Int) {
        viewBinding.tabLayout.setCurrentItem(position)
    }


    /**
     * Forwards results to the share SDK so it can complete share flows that returned through an
     * activity result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Back goes through the dispatcher so backPressedCallback can let the top video consume it.
     * Back-top calls scrollToTag(-1), which jumps to position 0, the header.
     */
    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.btnBack) {
            onBackPressedDispatcher.onBackPressed()
        } else if (id == R.id.btnShare) {
            share()
        } else if (id == R.id.btnBackTop) {
            scrollToTag(-1)
        }
        CommonTools.handleClick(v)
    }

    /**
     * An empty description hides the whole expandable panel.
     */
    fun setDescription(description: String) {
        if (!TextUtils.isEmpty(description)) {
            expandableTextViewWithLabel.setOriginalText(description)
            expandPanel.visibility = View.VISIBLE
        } else {
            expandPanel.visibility = View.GONE
        }
    }

    /**
     * RxBus delivers login events here. A login re-queries the favorite state the same way as
     * loadFavStatus but without resetting the flag first, and a logout is ignored. zhuanti must
     * already be loaded.
     */
    @Subscribe
    fun onLoginEvent(loginEvent: LoginEvent) {
        if (loginEvent.isLogin) {
            newsService.requestNewsComments(
                zhuantiId,
                zhuanti!!.url,
                zhuanti!!.title,
                object : MvvmNetworkObserver<VocBaseResponse> {
                    override fun onError(throwable: ResponseThrowable?) {
                        if (throwable != null && !TextUtils.isEmpty(throwable.message)) {
                            MyToast.show(throwable.message)
                        }
                    }

                    override fun onSuccess(value: VocBaseResponse, cacheData: Boolean) {
                        if (value.stateCode == 1) {
                            val b = value as XhnFavBaseBean
                            if (b.data != null && b.data!!.status != null && b.data!!.status!!.toInt() == 1) {
                                favLiveData.value = true
                            }
                        }
                    }
                })
        }
    }
}
