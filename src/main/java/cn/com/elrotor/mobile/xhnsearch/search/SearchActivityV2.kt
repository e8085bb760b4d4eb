/*
 * Runs a search screen that takes a query from the text box, history chips, hot-search items or
 * bus events, and sends it to a paged set of result fragments. Every search goes through
 * performSearch, which saves the history, refreshes the chips, starts the adapter's search and
 * flips the view from suggestions to results. The stored flag under filterTypeTitleKey keeps the
 * choice between title and full-text search, and the two tab-styling methods show it. When a bus
 * event switches to full text, filterRestorePending records that the switch is temporary so
 * onDestroy can put back the title preference. onCreate must bind views before reading extras and
 * building the lists, because later steps depend on viewBinding, searchType and historyAdapter.
 */
package cn.com.elrotor.mobile.xhnsearch.search

import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.IBinder
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.composebase.rxbus.Subscribe
import cn.com.elrotor.composebase.utils.GsonUtils
import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils
import cn.com.elrotor.mobile.base.widget.MyToast
import cn.com.elrotor.mobile.common.basicdata.appconfig.AppConfigInstance
import cn.com.elrotor.mobile.common.basicdata.hotsearch.HotSearchInstance
import cn.com.elrotor.mobile.common.basicdata.hotsearch.HotSearchListUpdateEvent
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.common.services.MonitorParams
import cn.com.elrotor.mobile.common.services.SPIInstance
import cn.com.elrotor.mobile.common.utils.CommonTools
import cn.com.elrotor.mobile.common.utils.Tools
import cn.com.elrotor.mobile.xhnsearch.R
import cn.com.elrotor.mobile.xhnsearch.api.beans.ServiceData
import cn.com.elrotor.mobile.xhnsearch.api.beans.ServiceList
import cn.com.elrotor.mobile.xhnsearch.databinding.ActivitySearchV2Binding
import cn.com.elrotor.mobile.xhnsearch.search.hotsearchview.HotSearchEvent
import cn.com.elrotor.mobile.xhnsearch.search.searchfragment.SearchResultFragmentAdapter
import cn.com.elrotor.mobile.xhnsearch.search.searchfragment.views.activityview.JumpToActivityEvent
import cn.com.elrotor.mobile.xhnsearch.search.searchfragment.views.tryallcontentview.TryToSearchAllContentEvent
import cn.com.elrotor.mobile.xhnsearch.search.searchfragment.views.xhnhaotitleview.JumpSearchTypeEvent
import cn.com.elrotor.mobile.xhnsearch.search.zhengwuitemview.ChipsLayoutManager
import com.angcyo.tablayout.delegate.ViewPager1Delegate

class SearchActivityV2 : BaseSlideBackActivity(), View.OnClickListener {
    lateinit var historyPrefs: SharedPreferences
    lateinit var historyAdapter: HistoryRvAdapter
    lateinit var viewBinding: ActivitySearchV2Binding
    /**
     * Taken from the "type" extra, where 0 becomes 3 outside special builds; 1 sends results to
     * page 6, 2 sets the government-affairs hint, and the string form is the history storage key.
     */
    var searchType = 0
    /**
     * Keyword passed in by the caller; it becomes the hint and is the fallback query when the box
     * is empty.
     */
    var keyword: String? = null
    /**
     * True only while a bus event has forced full-text search over a stored title preference; an
     * explicit filter choice clears it, and onDestroy uses it to restore the title preference.
     */
    var filterRestorePending = false

    /**
     * Only the first 1 in addView counts, so this method and addRecommendServicesView both put
     * their view just below the container's first child.
     */
    fun addFavoriteChannelsView(linearLayout: LinearLayout) {
        val channels = SharedPreferencesTools.getOftenChannels()
        if (channels.isEmpty()) {
            return
        }

        val composeView = ComposeView(linearLayout.context).apply {
            setContent {
                FavoriteChannelsContent(channels = channels)
            }
        }

        linearLayout.addView(composeView, 1)
    }

    /**
     * Gathers the non-empty channel ids of the stored frequent channels and adds a
     * recommended-services view only if at least one is found.
     */
    fun addRecommendServicesView(linearLayout: LinearLayout) {
        val channelIds = arrayListOf<String>()
        SharedPreferencesTools.getOftenChannels().forEach {
            if (!TextUtils.isEmpty(it.channelId)) channelIds.add(it.channelId!!)
        }

        if (channelIds.size > 0) {
            val composeView = ComposeView(linearLayout.context).apply {
                setContent {
                    RecommendServicesContent(channelIds, context = this@SearchActivityV2)
                }
            }

            linearLayout.addView(composeView, 1)
        }
    }

    /**
     * Compose-observable list, filled in onCreate from the JSON stored under serviceListPrefKey.
     */
    val serviceList = SnapshotStateList<ServiceData>()

    val serviceListPrefKey = "service_list_pref_key"

    @Subscribe
    fun onHotSearchListUpdated(hotSearchListUpdateEvent: HotSearchListUpdateEvent) {
        val hotSearchAdapter = viewBinding.hotSearchRecyclerView.adapter as HotSearchRecyclerViewAdapter
        hotSearchAdapter.refreshData()
        if (hotSearchAdapter.itemCount > 0) {
            viewBinding.hotSearchLayout.visibility = View.VISIBLE
        }
    }

    val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(cs: CharSequence, i: Int, i1: Int, i2: Int) {
        }

        override fun onTextChanged(cs: CharSequence, i: Int, i1: Int, i2: Int) {
        }

        // A non-empty box shows the clear button; clearing the box hides it and returns the
        // flipper to child 0, the pre-search page.
        override fun afterTextChanged(editable: Editable) {
            if (editable.isNotEmpty()) {
                viewBinding.btnClear.visibility = View.VISIBLE
            } else {
                viewBinding.btnClear.visibility = View.GONE
                viewBinding.searchViewFlipper.displayedChild = 0
            }
        }
    }

    /**
     * Keeps at most 10 entries, newest first, per searchType; a repeat term returns early without
     * moving to the front. For example, 10 stored terms plus a new one gives 11, and the oldest,
     * last one is dropped.
     */
    private fun saveHistory(info: String) {
        val list: MutableList<String> = ArrayList()
        if (SharedPreferencesTools.getSearchHistory(searchType.toString()).size > 0) {
            list.addAll(SharedPreferencesTools.getSearchHistory(searchType.toString()))
        }
        if (!list.contains(info)) {
            list.add(0, info)
        } else {
            return
        }
        if (list.size > 10) {
            list.removeAt(list.size - 1)
        }
        SharedPreferencesTools.saveSearchHistory(
            searchType.toString(),
            GsonUtils.toJson(list)
        )
    }

    @Subscribe
    fun onHotSearchEvent(event: HotSearchEvent) {
        viewBinding.etSearch.setText(event.keyword)
        performSearch(event.keyword, false)
    }

    @Subscribe
    fun onJumpToActivityEvent(event: JumpToActivityEvent) {
        viewBinding.mSearchResultViewPager.setCurrentItem(3)
    }

    @Subscribe
    fun onTryToSearchAllContentEvent(event: TryToSearchAllContentEvent) {
        // 自动切换到全文搜索，但不永久修改用户偏好
        if (SharedPreferencesTools.getBoolean(filterTypeTitleKey, true)) {
            filterRestorePending = true
        }
        selectAllContentTab()
        // 临时保存用户偏好
        SharedPreferencesTools.putBoolean(filterTypeTitleKey, false)
        // Runs 200 ms later on the UI thread; searchKeyword is the only path that asks for
        // suggestions (needSuggest true).
        viewBinding.searchOptionLayoutId.postDelayed({
            searchKeyword()
        }, 200)
    }

    @Subscribe
    fun onJumpSearchTypeEvent(event: JumpSearchTypeEvent) {
        viewBinding.mSearchResultViewPager.currentItem = event.position
    }

    /**
     * Changes only colors, weight, icons and label; the preference is written by the callers.
     */
    private fun selectAllContentTab() {
        viewBinding.titleTextView.setTextColor(Color.parseColor("#FF505154"))
        viewBinding.allContentTextView.setTextColor(Color.parseColor("#FF191F24"))
        viewBinding.titleTextView.setTypeface(Typeface.DEFAULT)
        viewBinding.allContentTextView.setTypeface(Typeface.DEFAULT_BOLD)
        viewBinding.titleSelectedIcon.visibility = View.GONE
        viewBinding.allContentSelectedIcon.visibility = View.VISIBLE
        viewBinding.searchFilterTypeText.text = "全文搜索"
    }

    private fun selectTitleTab() {
        viewBinding.titleTextView.setTextColor(Color.parseColor("#FF191F24"))
        viewBinding.allContentTextView.setTextColor(Color.parseColor("#FF505154"))
        viewBinding.titleTextView.setTypeface(Typeface.DEFAULT_BOLD)
        viewBinding.allContentTextView.setTypeface(Typeface.DEFAULT)
        viewBinding.titleSelectedIcon.visibility = View.VISIBLE
        viewBinding.allContentSelectedIcon.visibility = View.GONE
        viewBinding.searchFilterTypeText.text = "标题搜索"
    }

    /**
     * Only this method hides the history layout; refreshHistory never hides it.
     */
    private fun clearHistory() {
        SharedPreferencesTools.clearSearchHistory(searchType.toString())
        viewBinding.historyLayout.visibility = View.GONE
    }

    private fun searchKeyword() {
        viewBinding.searchOptionLayoutId.visibility = View.GONE
        performSearch(viewBinding.etSearch.text.toString(), true)
    }

    /**
     * searchTitle and searchAllContent pass the same arguments; neither passes the filter choice,
     * which is written under filterTypeTitleKey before they run.
     */
    private fun searchTitle() {
        viewBinding.searchOptionLayoutId.visibility = View.GONE
        performSearch(viewBinding.etSearch.text.toString(), false)
    }

    private fun searchAllContent() {
        viewBinding.searchOptionLayoutId.visibility = View.GONE
        performSearch(viewBinding.etSearch.text.toString(), false)
    }

    /**
     * An empty query with a non-empty intent keyword is replaced by that keyword. Any other empty
     * query shows a toast and changes no state.
     */
    private fun performSearch(s: String, needSuggest: Boolean) {
        var content = s
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        viewBinding.etSearch.isCursorVisible = false
        if (TextUtils.isEmpty(content) && !TextUtils.isEmpty(keyword)) {
            viewBinding.etSearch.setText(keyword)
            // content is still empty at this point, so the cursor goes to position 0.
            viewBinding.etSearch.setSelection(content.length)
            content = keyword.toString()
        }
        if (!TextUtils.isEmpty(content)) {
            Tools.hideSoftKeyboard(this)
            saveHistory(content)
            refreshHistory()
            viewBinding.etSearch.setSelection(content.length)
            (viewBinding.mSearchResultViewPager.adapter as SearchResultFragmentAdapter).startSearch(
                viewBinding.etSearch.text.toString(),
                needSuggest
            )
            viewBinding.searchViewFlipper.displayedChild = 1
            // Type 1 opens on page 6 and every other type on page 0, right after the search
            // starts.
            if (searchType == 1) {
                viewBinding.mSearchResultViewPager.currentItem = 6
            } else {
                viewBinding.mSearchResultViewPager.currentItem = 0
            }
            // Logs every non-empty search to the monitor service as "searchpage_search" with the
            // query as "keyword".
            val params = MonitorParams.create()
            params.put("keyword", content)
            SPIInstance.getMonitorService()
                .onEvent("searchpage_search", params)
        } else {
            MyToast.show(mContext, "请输入关键词")
        }
    }

    private fun initView() {
        viewBinding.vocchat.setOnClickListener(this)
        viewBinding.btnSearch.setOnClickListener(this)
        viewBinding.btnClear.setOnClickListener(this)
        viewBinding.btnHistoryClear.setOnClickListener(this)
        // 监听编辑框
        viewBinding.etSearch.addTextChangedListener(textWatcher)
        viewBinding.etSearch.setOnClickListener { viewBinding.etSearch.isCursorVisible = true }
        // Returning false lets the default editor-action handling continue after the search.
        viewBinding.etSearch.setOnEditorActionListener { _: TextView?, actionId: Int, _: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val imm =
                    viewBinding.etSearch.context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(
                    currentFocus!!.windowToken,
                    InputMethodManager.HIDE_NOT_ALWAYS
                )
                performSearch(viewBinding.etSearch.text.toString(), false)
            }
            false
        }
        var drawable: Drawable? = mContext.getDrawable(R.mipmap.search_search_icon)
        if (drawable != null) {
            // setCompoundDrawables draws only within the drawable's set bounds, so the icon gets
            // an x12-by-x12 box here; without this it would not show at its intended size.
            drawable.setBounds(
                0,
                0,
                resources.getDimensionPixelOffset(R.dimen.x12),
                resources.getDimensionPixelOffset(
                    R.dimen.x12
                )
            )
        }
        viewBinding.etSearch.setCompoundDrawables(drawable, null, null, null)
        // Types 0 and 3 share the "search_history" file; type 2 has its own file and hint.
        when (searchType) {
            2 -> {
                historyPrefs = getSharedPreferences("zhengwu_search_history", MODE_PRIVATE)
                viewBinding.etSearch.hint = "搜索政务问政、投诉举报内容"
            }
            3 -> {
                historyPrefs = getSharedPreferences("search_history", MODE_PRIVATE)
            }
            0 -> {
                historyPrefs = getSharedPreferences("search_history", MODE_PRIVATE)
            }
        }
        viewBinding.hotSearchRecyclerView.adapter = HotSearchRecyclerViewAdapter()
        val gridLayoutManager = GridLayoutManager(this, 1)
        viewBinding.hotSearchRecyclerView.setLayoutManager(gridLayoutManager)
        //如果热点搜索数据列表为空，隐藏热点搜索布局
        val adapter: RecyclerView.Adapter<*> = viewBinding.hotSearchRecyclerView.adapter!!
        // Checked during setup. onHotSearchListUpdated shows the layout once data arrives.
        if (adapter.itemCount == 0) {
            viewBinding.hotSearchLayout.visibility = View.GONE
        }
        viewBinding.searchFilterLayoutId.setOnClickListener(this)
        viewBinding.searchFilterOptionTitleLayoutId.setOnClickListener(this)
        viewBinding.searchFilterOptionAllContentLayoutId.setOnClickListener(this)
        viewBinding.searchOptionLayoutId.setOnClickListener(this)
        // Needs the adapter in place before install so the tab layout can bind to the pager's
        // pages.
        viewBinding.mSearchResultViewPager.adapter =
            SearchResultFragmentAdapter(supportFragmentManager)
        ViewPager1Delegate.install(
            viewBinding.mSearchResultViewPager,
            viewBinding.searchTabLayout
        )
        // With a limit of 6, all pages from 0 to 6 stay alive while page 0 is shown, so switching
        // to page 6 after a search does not recreate fragments.
        viewBinding.mSearchResultViewPager.offscreenPageLimit = 6
        if (!ComposeBaseApplication.isSpecialBuild) {
            viewBinding.specialBuildView.visibility = View.GONE
        }
        // 恢复用户偏好，默认使用标题搜索
        if (SharedPreferencesTools.getBoolean(filterTypeTitleKey, true)) {
            selectTitleTab()
        } else {
            selectAllContentTab()
        }
        viewBinding.mSearchResultViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    private fun hideKeyboard(token: IBinder?) {
        if (token != null) {
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    /**
     * Checks only ACTION_DOWN, and always passes the event on, so hiding the keyboard never uses
     * up the touch.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (isTouchOutsideEditText(v, ev)) {
                hideKeyboard(v!!.windowToken)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    //判断当前点击坐标是否落在EditText外部
    private fun isTouchOutsideEditText(v: View?, ev: MotionEvent): Boolean {
        // Only a focused EditText counts. Edges count as outside: an EditText at left 40 with
        // width 200 has right 240, so a touch at x 240 or x 250 hides the keyboard while x 239
        // does not.
        if (v != null && v is EditText) {
            val l = intArrayOf(0, 0)
            v.getLocationInWindow(l)
            val left = l[0]
            val top = l[1]
            val bottom = top + v.height
            val right = left + v.width
            return ev.x <= left || ev.x >= right || ev.y <= top || ev.y >= bottom
        }
        return false
    }

    private fun readIntentExtras() {
        // Runs before initView, which uses searchType to pick the history file and hint.
        searchType = intent.getIntExtra("type", 0)
        keyword = intent.getStringExtra("keyword")
        if (searchType == 0) {
            if (!ComposeBaseApplication.isSpecialBuild) {
                searchType = 3
            }
        }
        // The intent keyword becomes the hint, not the text, so the box still starts empty.
        if (!TextUtils.isEmpty(keyword)) {
            viewBinding.etSearch.hint = keyword
        }
    }

    /**
     * Must run before refreshHistory, which uses the lateinit historyAdapter.
     */
    private fun setupHistoryList() {
        viewBinding.historyRecyclerView.setHasFixedSize(true)
        val mChipsLayoutManager =
            ChipsLayoutManager()
        mChipsLayoutManager.isAutoMeasureEnabled = true
        viewBinding.historyRecyclerView.setLayoutManager(mChipsLayoutManager)
        historyAdapter = HistoryRvAdapter(
            R.layout.item_search_history_layout,
            ArrayList()
        )
        // Tapping a chip copies the term into the box and searches it as title or full text
        // without suggestions.
        historyAdapter.setOnItemClickListener { adapter, _, position ->
            viewBinding.etSearch.setText(adapter.data[position].toString())
            performSearch(viewBinding.etSearch.text.toString(), false)
        }
        viewBinding.historyRecyclerView.adapter = historyAdapter
    }

    private fun refreshHistory() {
        // Does nothing when the list is empty, so a shown layout stays visible.
        if (SharedPreferencesTools.getSearchHistory(searchType.toString()).size > 0) {
            viewBinding.historyLayout.visibility = View.VISIBLE
            val history = SharedPreferencesTools.getSearchHistory(searchType.toString())
            historyAdapter.setNewData(history)
        }
    }

    override fun onBackPressed() {
        // Back closes the screen only when the box is empty; otherwise it acts like the clear
        // button.
        if (TextUtils.isEmpty(viewBinding.etSearch.text)) {
            finish()
        } else {
            viewBinding.etSearch.setText("")
            viewBinding.searchViewFlipper.displayedChild = 0
            (viewBinding.mSearchResultViewPager.adapter as SearchResultFragmentAdapter).clearResults()
        }
    }

    override fun onClick(v: View) {
        val viewId = v.id
        if (viewId == R.id.btnSearch) {
            performSearch(viewBinding.etSearch.text.toString(), false)
        } else if (viewId == R.id.btnClear) {
            viewBinding.etSearch.setText("")
            viewBinding.searchViewFlipper.displayedChild = 0
            (viewBinding.mSearchResultViewPager.adapter as SearchResultFragmentAdapter).clearResults()
        } else if (viewId == R.id.btnHistoryClear) {
            clearHistory()
        } else if (viewId == R.id.search_filter_layout_id) {
            // Toggles the filter option panel and returns before CommonTools.onViewClick, as the
            // two filter options do.
            if (viewBinding.searchOptionLayoutId.visibility == View.GONE) viewBinding.searchOptionLayoutId.visibility =
                View.VISIBLE else viewBinding.searchOptionLayoutId.visibility = View.GONE
            return
        } else if (viewId == R.id.search_filter_option_title_layout_id) {
            selectTitleTab()
            // An explicit choice is stored as the lasting preference, so any restore still pending
            // is cancelled.
            SharedPreferencesTools.putBoolean(filterTypeTitleKey, true)
            viewBinding.searchOptionLayoutId.postDelayed({
                searchTitle()
            }, 200)
            filterRestorePending = false
            return
        } else if (viewId == R.id.search_filter_option_all_content_layout_id) {
            selectAllContentTab()
            SharedPreferencesTools.putBoolean(filterTypeTitleKey, false)
            viewBinding.searchOptionLayoutId.postDelayed({
                searchAllContent()
            }, 200)
            filterRestorePending = false
            return
        } else if (viewId == R.id.search_option_layout_id) {
            // A tap on the panel's own background closes it and still reaches
            // CommonTools.onViewClick.
            viewBinding.searchOptionLayoutId.visibility = View.GONE
        } else if (viewId == R.id.vocchat) {
            SPIInstance.agentService.openAgent()
        }
        CommonTools.onViewClick(v)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivitySearchV2Binding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        ImmersedStatusbarUtils.initAfterSetContentViewForActivity(this, true, false, viewBinding.root)
        // Shows the keyboard on entry; performSearch switches to ALWAYS_HIDDEN once a search runs.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        readIntentExtras()
        initView()
        setupHistoryList()
        refreshHistory()
        // Registers before requesting the hot-search list, so an update event sent by the request
        // can reach onHotSearchListUpdated.
        RxBus.getDefault().register(this)
        HotSearchInstance.requestHotSearchList()
        // Both views go in at index 1, so the favorite channels added second end up above the
        // recommended services.
        addRecommendServicesView(viewBinding.favoriteChannelsAndServiceListParentId)
        addFavoriteChannelsView(viewBinding.favoriteChannelsAndServiceListParentId)

        val savedServiceList = GsonUtils.fromJson<ServiceList?>(
            SharedPreferencesTools.getString(serviceListPrefKey, ""),
            ServiceList::class.java
        )
        // The list stays empty when the stored JSON gives null or has no data entries.
        serviceList.clear()
        savedServiceList?.let {
            if (it.data.orEmpty().isNotEmpty()) {
                serviceList.addAll(it.data!!)
            }
        }


        // The agent button shows only when the configured agent status is exactly "1", and its
        // icon comes from the config.
        if (AppConfigInstance.appConfigData?.agent?.status == "1") {
            viewBinding.vocchat.visibility = View.VISIBLE
            CommonTools.loadImage(
                this,
                AppConfigInstance.appConfigData?.agent?.homeIcon ?: "",
                viewBinding.vocchat
            )
        } else {
            viewBinding.vocchat.visibility = View.GONE
        }

        viewBinding.btnBack.setOnClickListener {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        RxBus.getDefault().unregister(this)
        // 如果页面被销毁但临时修改未被处理，恢复用户原始偏好
        if (filterRestorePending) {
            SharedPreferencesTools.putBoolean(filterTypeTitleKey, true)
        }
        (viewBinding.mSearchResultViewPager.adapter as SearchResultFragmentAdapter).clearResults()
    }

    companion object {
        /**
         * Preference key whose true value means title search; readers use true as the default.
         */
        val filterTypeTitleKey = "search_option_filter_type_title_selected_pref_key"
    }
}
