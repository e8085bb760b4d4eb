package com.evnedor.wxhn.newslist.home.newslistwithbanner.models

import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.composebase.mvvm.model.IBaseModelListener
import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable
import cn.com.elrotor.mobile.common.beans.NewsListBean
import cn.com.elrotor.mobile.common.customview.BaseViewModel
import cn.com.elrotor.mobile.common.db.NewsDBHelper
import cn.com.elrotor.mobile.common.db.tables.News_list
import cn.com.elrotor.mobile.network.observerv2.BaseObserver
import cn.com.elrotor.mobile.network.xhncloud.ApixhncloudApi
import com.evnedor.wxhn.newslist.home.api.QxrmtApiInterface
import com.evnedor.wxhn.newslist.home.utils.NewsListConverterUtil
import com.evnedor.wxhn.newslist.home.views.banner.models.BannerModel

/**
 * A channel's news list, page by page: the first page with its pinned items (top_data) ahead of
 * the others; later pages sent with the first page's lasttime. The first page is kept (cacheKey)
 * and shown first the next time. The channel's banner (banner_data) heads the first page.
 */
open class NewsListModel(
    listener: IBaseModelListener<List<BaseViewModel>>,
    private val classIds: String?,
    private val columnId: String?,
    private val from: String?,
) : MvvmBaseModel<NewsListBean, List<BaseViewModel>>(
    true,
    PREF_KEY_PREFIX + columnId + "_classIds:" + classIds + "_from:" + from,
    null,
    listener = listener
) {
    /** The first page's lasttime, sent with the later pages. */
    var lastTime: String = ""

    override suspend fun load() {
        // The channel's own source (from the channel table) wins over the one given.
        val channelFrom = if (columnId.isNullOrEmpty() || ComposeBaseApplication.isSpecialBuild) null
        else NewsDBHelper.getDingyue(columnId)?.getFrom()
        ApixhncloudApi.createService(QxrmtApiInterface::class.java)
            .getNewsList(
                ComposeBaseApplication.instance!!.channelId,
                if (classIds.isNullOrEmpty()) null else classIds,
                if (classIds.isNullOrEmpty()) columnId else null,
                pageNumber.toString(),
                if (lastTime.isEmpty() || isFirstPage()) null else lastTime,
                channelFrom ?: from ?: ""
            ).subscribe(BaseObserver(this, this))
    }

    override fun onFailure(e: ResponseThrowable) {
        loadFail(e.message)
    }

    override fun onSuccess(t: NewsListBean, isFromCache: Boolean) {
        val data = t.data
        if (data == null) {
            loadFail(t.message)
            return
        }
        if (isFirstPage() && data.lasttime != null) lastTime = data.lasttime
        val list = News_list.parseNewsList(if (ComposeBaseApplication.isSpecialBuild) data.value else data.data, columnId, true)
        if (isFirstPage() && !data.top_data.isNullOrEmpty()) {
            list.addAll(0, News_list.parseNewsList(data.top_data, columnId, false))
        }
        val items = NewsListConverterUtil.convertToViewModels(list, columnId)
        // The channel's banner (banner_data) heads the first page.
        if (isFirstPage() && !data.banner_data.isNullOrEmpty()) {
            BannerModel.buildViewModels(data.banner_data, columnId, -1)?.let { items.addAll(0, it) }
        }
        notifyResultToListener(t, items, isFromCache)
    }

    companion object {
        const val PREF_KEY_PREFIX = "news_list_pref_key_"
    }
}
