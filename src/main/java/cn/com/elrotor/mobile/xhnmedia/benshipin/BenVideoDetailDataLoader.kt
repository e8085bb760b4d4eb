/*
 * Loads list data for the video detail screen from one of several list models and passes the
 * results to the constructor callbacks. The model is chosen by a load mode that is read from a
 * provider on every call. load creates the model for the current mode, and refresh and loadMore
 * then act on whatever that mode's field holds, so load must run first. In NEWS_LIST mode a second
 * video list model is also created. loadNewsListTail drives that model, and its results go to the
 * separate tail callbacks.
 */
package cn.com.elrotor.mobile.xhnmedia.benshipin

import cn.com.elrotor.composebase.mvvm.model.IBaseModelListener
import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel
import cn.com.elrotor.composebase.mvvm.model.PagingResult
import cn.com.elrotor.composebase.network.beans.VocBaseResponse
import cn.com.elrotor.mobile.common.customview.BaseViewModel
import cn.com.elrotor.mobile.xhnmedia.benshipin.benke.home.BenKeHomeModel
import cn.com.elrotor.mobile.xhnmedia.benshipin.benke.personal.list.BenKePersonalListModel
import cn.com.elrotor.mobile.xhnmedia.video.model.XhnVideoListModel
import com.evnedor.wxhn.newslist.home.views.video.VideoViewModel
import com.evnedor.wxhn.newslist.willremove.newslistwithbanner.NewsListWithBannerModel

class BenVideoDetailDataLoader(
    private val loadModeProvider: () -> BenVideoDetailLoadMode,
    private val firstVideoProvider: () -> VideoViewModel?,
    private val classIdProvider: () -> String,
    private val onLoadFinish: (List<BaseViewModel>?) -> Unit,
    private val onNewsListTailRefreshFinish: (List<BaseViewModel>?) -> Unit,
    private val onLoadFailed: (String?) -> Unit,
    private val onNewsListTailRefreshFailed: (String?) -> Unit
) {
    private var newsListModel: NewsListWithBannerModel? = null
    private var personalListModel: BenKePersonalListModel? = null
    private var benKeHomeModel: BenKeHomeModel? = null
    private var videoListModel: XhnVideoListModel? = null

    /**
     * Shared by the personal, home and news-list models. It passes a copied list to onLoadFinish
     * and only the response message, which may be null, to onLoadFailed.
     */
    private val listener = object : IBaseModelListener<List<BaseViewModel>> {
        override fun onLoadFinish(
            model: MvvmBaseModel<*, *>?,
            t: List<BaseViewModel>?,
            vararg pageResult: PagingResult
        ) {
            onLoadFinish.invoke(t?.toList())
        }

        override fun onLoadFail(
            model: MvvmBaseModel<*, *>?,
            response: VocBaseResponse?,
            vararg pageResult: PagingResult
        ) {
            onLoadFailed.invoke(response?.message)
        }
    }

    /**
     * Used only by videoListModel, so tail results never reach onLoadFinish or onLoadFailed.
     */
    private val newsListTailRefreshListener = object : IBaseModelListener<List<BaseViewModel>> {
        override fun onLoadFinish(
            model: MvvmBaseModel<*, *>?,
            t: List<BaseViewModel>?,
            vararg pageResult: PagingResult
        ) {
            onNewsListTailRefreshFinish.invoke(t?.toList())
        }

        override fun onLoadFail(
            model: MvvmBaseModel<*, *>?,
            response: VocBaseResponse?,
            vararg pageResult: PagingResult
        ) {
            onNewsListTailRefreshFailed.invoke(response?.message)
        }
    }

    /**
     * Cancels whatever instance each field holds now and skips fields that are still null.
     * Instances replaced by a later load call are no longer reachable here.
     */
    fun cancelAll() {
        newsListModel?.cancel()
        personalListModel?.cancel()
        benKeHomeModel?.cancel()
        videoListModel?.cancel()
    }

    /**
     * Each call builds a new model for the current mode and overwrites its field. isFrash is
     * passed only to the news-list model.
     */
    fun load(isFrash: Boolean = false) {
        when (loadModeProvider()) {
            BenVideoDetailLoadMode.PERSONAL -> {
                // Without a first video no model is created, so a later refresh or loadMore in
                // this mode reports failure with a null message.
                val video = firstVideoProvider() ?: return
                personalListModel = BenKePersonalListModel(
                    listener,
                    video.media.account_id,
                    3
                )
            }

            BenVideoDetailLoadMode.BEN_KE_HOME -> {
                benKeHomeModel = BenKeHomeModel(listener)
            }

            BenVideoDetailLoadMode.NEWS_LIST -> {
                newsListModel = NewsListWithBannerModel(
                    listener,
                    "",
                    classIdProvider(),
                    "0",
                    isFrash
                )
                videoListModel = XhnVideoListModel(
                    newsListTailRefreshListener,
                    false,
                    true
                )
            }

            // STATIC creates no model, and refresh and loadMore also do nothing in this mode.
            BenVideoDetailLoadMode.STATIC -> Unit
        }
    }

    fun refresh() {
        when (loadModeProvider()) {
            BenVideoDetailLoadMode.PERSONAL -> {
                // If load has not created a model for this mode, failure is reported with a null
                // message and nothing is loaded.
                personalListModel?.refresh() ?: onLoadFailed(null)
            }

            BenVideoDetailLoadMode.BEN_KE_HOME -> {
                benKeHomeModel?.refresh() ?: onLoadFailed(null)
            }

            BenVideoDetailLoadMode.NEWS_LIST -> {
                newsListModel?.refresh() ?: onLoadFailed(null)
            }

            BenVideoDetailLoadMode.STATIC -> Unit
        }
    }

    /**
     * Reuses the video list model made by a NEWS_LIST load: it sets that model's tid to tids and
     * then refreshes it. If there is no such model, the tail failure callback gets null.
     */
    fun loadNewsListTail(tids: String) {
        val currentVideoListModel = videoListModel
        if (currentVideoListModel == null) {
            onNewsListTailRefreshFailed(null)
            return
        }
        currentVideoListModel.tid = tids
        currentVideoListModel.refresh()
    }

    fun loadMore() {
        when (loadModeProvider()) {
            BenVideoDetailLoadMode.PERSONAL -> {
                personalListModel?.loadNextPage() ?: onLoadFailed(null)
            }

            BenVideoDetailLoadMode.BEN_KE_HOME -> {
                benKeHomeModel?.loadNextPage() ?: onLoadFailed(null)
            }

            // NEWS_LIST and STATIC ignore loadMore and call no callback.
            BenVideoDetailLoadMode.NEWS_LIST -> Unit

            BenVideoDetailLoadMode.STATIC -> Unit
        }
    }
}
