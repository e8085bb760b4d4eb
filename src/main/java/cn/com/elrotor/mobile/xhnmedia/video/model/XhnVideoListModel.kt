/*
 * Loads the video list one page at a time and turns each row into a list view model for the
 * listener. load awaits request(), which sends the page number, tid, keyword and, past the first
 * page, the saved updateTime. A Success goes to onSuccess; an ApiError or any other result goes to
 * loadFail. onSuccess takes the time from the first page when isNeedUpdateTime is set, converts
 * the rows and hands both bean and list to notifyResultToListener. filterByKeyword stores the
 * keyword before refresh so the reload carries it.
 */
package cn.com.elrotor.mobile.xhnmedia.video.model

import cn.com.elrotor.composebase.mvvm.model.IBaseModelListener
import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable
import cn.com.elrotor.composebase.network.kotlincoroutine.networkresponse.NetworkResponse
import cn.com.elrotor.mobile.common.customview.BaseViewModel
import cn.com.elrotor.mobile.common.utils.TagUtil
import cn.com.elrotor.mobile.network.xhn.XhnRmtApi
import cn.com.elrotor.mobile.xhnmedia.live.api.BenRmtApiInterface
import com.evnedor.wxhn.newslist.home.utils.NewsListConverterUtil

/**
 * 视频列表 Model：按页加载视频，tid 为已看过的视频 id（逗号分隔），服务端据此推荐后续视频。
 * isNeedUpdateTime 时后续页带上第一页的时间，使翻页不受新发布的视频影响。
 */
open class XhnVideoListModel @JvmOverloads constructor(
    listener: IBaseModelListener<List<BaseViewModel>>,
    private val finishLoadSyncing: Boolean = false,
    private val isNeedUpdateTime: Boolean = false,
) : MvvmBaseModel<XhnVideoListBean, List<BaseViewModel>>(true, null, null, listener = listener, useCache = false) {
    var tid: String = ""
    private var keyword: String = ""
    /**
     * Stays null until a first page is loaded with isNeedUpdateTime set, and is null again if that
     * page comes back empty.
     */
    private var updateTime: String? = null

    /** 按关键字重新加载第一页 */
    fun filterByKeyword(keyword: String) {
        this.keyword = keyword
        // The keyword is stored before refreshing so the first page requested afterwards includes
        // it.
        refresh()
    }

    /**
     * Protected and open so a subclass can supply another request; load only looks at the
     * NetworkResponse type returned.
     */
    protected open suspend fun request(): NetworkResponse<XhnVideoListBean> =
        XhnRmtApi.instance.getApi(BenRmtApiInterface::class.java)
            .getVideoList(pageNumber, tid, keyword, if (isFirstPage()) null else updateTime)

    override suspend fun load() {
        when (val response = request()) {
            is NetworkResponse.Success -> onSuccess(response.body, false)
            is NetworkResponse.ApiError -> loadFail(response.body)
            else -> loadFail(null)
        }
    }

    override fun onSuccess(t: XhnVideoListBean, isFromCache: Boolean) {
        // Only the first page writes updateTime, so every later page reuses it: a first page
        // headed by PublishTime 123 makes pages 2, 3 and on send "123".
        if (isNeedUpdateTime && isFirstPage()) {
            updateTime = t.data?.firstOrNull()?.PublishTime?.toString()
        }
        val viewModels = ArrayList<BaseViewModel>()
        // Rows the converter maps to null are dropped, so the list may be shorter than data; a
        // null data still reports an empty list.
        t.data?.forEach { news ->
            NewsListConverterUtil.convertToViewModel(news, null)?.let { viewModel ->
                TagUtil.applyTagToViewModel(viewModel, news.titleTag, news.titleTagColor, news.titleTagBackgroundColor, title = news.title)
                viewModels.add(viewModel)
            }
        }
        // load always passes false here, so results reached through load are never marked as
        // cached.
        notifyResultToListener(t, viewModels, isFromCache)
    }

    /**
     * Takes the same failure path as an unsuccessful response in load, carrying only the message.
     */
    override fun onFailure(e: ResponseThrowable) {
        loadFail(e.message)
    }
}
