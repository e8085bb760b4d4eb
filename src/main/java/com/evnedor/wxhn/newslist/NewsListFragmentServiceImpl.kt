/*
 * Serves the news list module through INewsListFragmentService. It builds list fragments, converts
 * topic data into row view models and an adapter for them, and starts NewsListActivity from the
 * application context. Each start path fills a NewsListParams and passes it as JSON under
 * NewsListViewModel.PARAMS_KEY.
 */
package com.evnedor.wxhn.newslist

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.composebase.newslist.basenewslist.NewsListParams
import cn.com.elrotor.composebase.utils.GsonUtils
import cn.com.elrotor.mobile.common.db.tables.News_list
import cn.com.elrotor.mobile.common.services.newslist.INewsListFragmentService
import cn.com.elrotor.mobile.common.services.newslist.NewsListStringType
import com.evnedor.wxhn.newslist.home.utils.NewsListConverterUtil
import com.evnedor.wxhn.newslist.willremove.basenewslist.BaseNewsListRecyclerViewAdapter
import com.google.auto.service.AutoService

/**
 * The news list module's service: list fragments (NewsListFragment), the topic lists' items and
 * adapter, and the list screens (NewsListActivity).
 */
@AutoService(INewsListFragmentService::class)
class NewsListFragmentServiceImpl : INewsListFragmentService {

    override fun getNewsListFragment(params: NewsListParams): Fragment = NewsListFragment.newInstance(params)

    /**
     * Elements that are not News_list are dropped silently before conversion.
     */
    override fun convertZhuantiData(dataList: List<*>, zhuantiId: String?): List<*> =
        NewsListConverterUtil.convertToViewModels(dataList.filterIsInstance<News_list>(), zhuantiId)

    /**
     * Null view models are dropped before the adapter gets the list.
     */
    override fun getZhuantiChildAdapter(viewModels: List<*>, zhuantiId: String?): RecyclerView.Adapter<*> =
        BaseNewsListRecyclerViewAdapter(viewModels.filterNotNull())

    override fun startQuickNewsActivity(id: String?, title: String?, url: String?) {
        val params = NewsListParams()
        params.id = id
        // The same id serves as both id and classId; NewsListViewModel gives classId priority when
        // it picks the channel.
        params.classId = id
        params.title = title
        startListActivity(params)
    }

    override fun startMyCollection() {
        val params = NewsListParams()
        params.title = "我的收藏"
        // The COLLECTION type makes NewsListViewModel.createModel choose ShoucangListModel, so
        // this list comes from the device.
        params.type = NewsListStringType.COLLECTION.value
        startListActivity(params)
    }

    private fun startListActivity(params: NewsListParams) {
        // Throws if the application instance is not yet set.
        val context = ComposeBaseApplication.instance!!
        // An application context has no task of its own, so FLAG_ACTIVITY_NEW_TASK is required to
        // start an activity from it.
        context.startActivity(
            Intent(context, NewsListActivity::class.java)
                .putExtra(NewsListViewModel.PARAMS_KEY, GsonUtils.toJson(params))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
