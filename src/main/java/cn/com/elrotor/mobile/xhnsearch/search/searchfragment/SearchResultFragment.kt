/*
 * Shows one kind of search result, set by the type argument: each type has its own search model,
 * and every reply goes to a per-request observer that fills results behind a SearchRvAdapter.
 * search() stores the keyword and loads page 0 once the view exists, or onCreateView does it;
 * pull-up loads page + 1. Only news gets the date filter, and a date change reloads page 0.
 */
package cn.com.elrotor.mobile.xhnsearch.search.searchfragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.elrotor.composebase.mvvm.model.MvvmNetworkObserver
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.mobile.common.db.tables.News_list
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.common.services.IntentUtil
import cn.com.elrotor.mobile.common.services.SPIInstance
import cn.com.elrotor.mobile.xhnsearch.R
import cn.com.elrotor.mobile.xhnsearch.api.beans.Wenzheng_item
import cn.com.elrotor.mobile.xhnsearch.api.beans.XW_list
import cn.com.elrotor.mobile.xhnsearch.model.WenzhengSearchModel
import cn.com.elrotor.mobile.xhnsearch.model.XWSearchModel
import cn.com.elrotor.mobile.xhnsearch.model.XhnSearchModel
import cn.com.elrotor.mobile.xhnsearch.search.SearchActivityV2
import cn.com.elrotor.mobile.xhnsearch.search.SearchRvAdapter
import cn.com.elrotor.mobile.xhnsearch.search.datepop.DatePopupView
import cn.com.elrotor.mobile.xhnsearch.search.datepop.DateSelectManager
import cn.com.elrotor.mobile.xhnsearch.search.searchfragment.views.tryallcontentview.TryToSearchAllContentEvent
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * 一类搜索结果（新闻 / 政务 / 湘问），关键词高亮；上拉加载下一页。点击新闻打开文章，湘问、政务打开其链接。
 * 新闻可按发布日期筛选（不限时间、一天内、一个月内、一年内）
 */
class SearchResultFragment : Fragment(), DatePopupView.ChangeDateType {
    private var type = TYPE_NEWS
    private var keyword = ""
    private var needSuggest = false
    /**
     * Index of the last page that returned rows, or 0; load-more asks for page + 1.
     */
    private var page = 0
    private val results = ArrayList<Any>()
    private var adapter: SearchRvAdapter? = null
    private var refreshLayout: SmartRefreshLayout? = null
    private var emptyView: TextView? = null
    private var dateTitleView: TextView? = null
    private val newsModel = XhnSearchModel()
    private val xwModel = XWSearchModel()
    private val wenzhengModel = WenzhengSearchModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        type = arguments?.getInt(KEY_TYPE) ?: TYPE_NEWS
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_search_result, container, false)
        refreshLayout = view.findViewById(R.id.refreshLayout)
        emptyView = view.findViewById(R.id.emptyText)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(context)
        // The keyword captured here may still be empty; onSuccess calls setKeyword before each
        // refresh, so highlighting follows the searched word.
        adapter = SearchRvAdapter(R.layout.search_list_item, results, type, keyword).apply {
            setOnItemClickListener { _, _, position -> open(results[position]) }
        }
        recyclerView.adapter = adapter
        // Pull-down refresh is off; rows only grow through load-more, and a new search or date
        // change restarts at page 0.
        refreshLayout!!.setEnableRefresh(false)
        refreshLayout!!.setOnLoadMoreListener { load(page + 1) }
        // Only news shows date_ll, so for the other types dateTitleView stays null.
        if (type == TYPE_NEWS) {
            val dateLayout = view.findViewById<View>(R.id.date_ll)
            dateTitleView = view.findViewById(R.id.tvDateTitle)
            dateLayout.visibility = View.VISIBLE
            val dateSelectManager = DateSelectManager(requireContext(), dateLayout, this)
            dateLayout.setOnClickListener { dateSelectManager.showPopup() }
        }
        // adapter is null until here, so a search() made before the view existed only stored the
        // keyword, and its load happens now.
        if (keyword.isNotEmpty()) load(0)
        return view
    }

    fun search(keyword: String, needSuggest: Boolean) {
        this.keyword = keyword
        this.needSuggest = needSuggest
        if (adapter != null) load(0)
    }

    override fun onDateChanged(changeText: String, startTime: String, endTime: String) {
        dateTitleView?.text = changeText
        // Only newsModel gets the range; with no keyword yet, the range is simply kept for the
        // next search.
        newsModel.setDateRange(startTime, endTime)
        if (keyword.isNotEmpty()) load(0)
    }

    /**
     * Emptying keyword also makes any reply still in flight fail the check in onSuccess, so it is
     * dropped.
     */
    fun clear() {
        keyword = ""
        results.clear()
        adapter?.setNewData(results)
        emptyView?.visibility = View.GONE
    }

    private fun load(page: Int) {
        // A reply is ignored once keyword differs from this snapshot, so a slow answer to an older
        // search cannot overwrite newer rows.
        val searched = keyword
        val observer = object : MvvmNetworkObserver<Any> {
            override fun onSuccess(t: Any, isFromCache: Boolean) {
                if (searched != keyword) return
                refreshLayout?.finishLoadMore()
                val list = t as List<*>
                if (page == 0) results.clear()
                // An empty later page leaves page unchanged, so the next pull retries it: with
                // page 2 loaded, load(3) returning nothing keeps page at 2, and the next pull
                // requests 3 again.
                if (page == 0 || list.isNotEmpty()) this@SearchResultFragment.page = page
                list.forEach { results.add(it!!) }
                adapter?.setKeyword(keyword)
                adapter?.setNewData(results)
                emptyView?.text = getString(R.string.search_no_result)
                emptyView?.visibility = if (results.isEmpty()) View.VISIBLE else View.GONE
                // 标题搜索没有结果时改用全文搜索（needSuggest：已是改用后的那次）
                if (type == TYPE_NEWS && page == 0 && results.isEmpty() && !needSuggest && SharedPreferencesTools.getBoolean(SearchActivityV2.filterTypeTitleKey, true)) {
                    // The preference is read with default true, so the event is still posted when
                    // the preference was never stored.
                    RxBus.getDefault().post(TryToSearchAllContentEvent())
                }
            }

            override fun onError(e: ResponseThrowable) {
                refreshLayout?.finishLoadMore()
                // Errors on later pages only stop the load-more spinner; on page 0 the empty view
                // shows e.message, while results is left as it was.
                if (page == 0) {
                    emptyView?.text = e.message
                    emptyView?.visibility = View.VISIBLE
                }
            }
        }
        // A type other than 1, 2 or 3 matches no branch, so no request is sent and no callback
        // runs.
        when (type) {
            TYPE_NEWS -> newsModel.searchNews(page, keyword, observer)
            TYPE_ZHENGWU -> wenzhengModel.searchWenzheng(page, keyword, observer)
            TYPE_XIANGWEN -> xwModel.searchXw(page, keyword, observer)
        }
    }

    private fun open(item: Any) {
        when (item) {
            is News_list -> IntentUtil.navigate(activity, item.router)
            is XW_list -> SPIInstance.webService.openWebPage(activity, item.url, item.title)
            is Wenzheng_item -> SPIInstance.webService.openWebPage(activity, item.url, item.title)
        }
    }

    companion object {
        /** SearchRvAdapter 的 listType */
        const val TYPE_NEWS = 3
        const val TYPE_XIANGWEN = 1
        const val TYPE_ZHENGWU = 2
        private const val KEY_TYPE = "type"

        /**
         * The type travels in the arguments Bundle, so it survives when the system recreates the
         * fragment.
         */
        fun newInstance(type: Int) = SearchResultFragment().apply {
            arguments = Bundle().apply { putInt(KEY_TYPE, type) }
        }
    }
}
