/*
 * Builds paging models for one of three load modes and forwards their results to the constructor
 * callbacks. The mode is read again from loadModeProvider on every call. If the model for that
 * mode was never built, the call goes to onLoadFailed instead of loading. So createModels must run
 * before loadMoreIfCollection, refreshCurrentModel or refreshVideoList. Every listener failure
 * reaches the same onLoadFailed callback, so the receiver cannot tell which model failed.
 */
package cn.com.elrotor.mobile.xhnmedia.benshipin

import cn.com.elrotor.composebase.mvvm.model.IBaseModelListener
import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel
import cn.com.elrotor.composebase.mvvm.model.PagingResult
import cn.com.elrotor.composebase.network.beans.VocBaseResponse
import cn.com.elrotor.mobile.common.api.zimeitihao.XhnRmtCollectionVideoData
import cn.com.elrotor.mobile.common.customview.BaseViewModel
import cn.com.elrotor.mobile.xhnmedia.video.model.XhnVideoListModel
import com.evnedor.wxhn.newslist.home.newslistwithbanner.models.BenCompilationModel
import com.evnedor.wxhn.newslist.home.newslistwithbanner.models.BenShiPinRecommendedVideoModel
import com.evnedor.wxhn.newslist.home.newslistwithbanner.models.VideoCollectionModelForXhnRmt

internal class BenCompilationVideoDataLoader(
    private val loadModeProvider: () -> BenCompilationLoadMode,
    private val currentNewsIdProvider: () -> String,
    private val collectionIdProvider: () -> String,
    private val recommendedTidProvider: () -> String,
    private val topicIdProvider: () -> String,
    private val onTopicLoadFinish: (List<BaseViewModel>?) -> Unit,
    private val onCollectionLoadFinish: (List<XhnRmtCollectionVideoData>?) -> Unit,
    private val onRecommendedLoadFinish: (List<BaseViewModel>?) -> Unit,
    private val onRecommendedTailRefreshFinish: (List<BaseViewModel>?) -> Unit,
    private val onLoadFailed: () -> Unit
) {
    /**
     * Only createModels sets these fields, and only the ones for its mode. Models from an earlier
     * call with another mode stay set and are never cleared.
     */
    private var topicModel: BenCompilationModel? = null
    private var collectionModel: VideoCollectionModelForXhnRmt? = null
    private var recommendedModel: BenShiPinRecommendedVideoModel? = null
    private var videoListModel: XhnVideoListModel? = null

    private val topicListener = object : IBaseModelListener<List<BaseViewModel>> {
        override fun onLoadFinish(
            model: MvvmBaseModel<*, *>?,
            list: List<BaseViewModel>?,
            vararg pageResult: PagingResult?
        ) {
            // toList hands the callback a new list, so later changes to the model's own list don't
            // reach the receiver; null stays null.
            onTopicLoadFinish(list?.toList())
        }

        override fun onLoadFail(
            model: MvvmBaseModel<*, *>?,
            response: VocBaseResponse?,
            vararg pageResult: PagingResult?
        ) {
            onLoadFailed()
        }
    }

    private val collectionListener = object : IBaseModelListener<List<XhnRmtCollectionVideoData>> {
        override fun onLoadFinish(
            model: MvvmBaseModel<*, *>?,
            list: List<XhnRmtCollectionVideoData>?,
            vararg pageResult: PagingResult?
        ) {
            // Unlike the topic and tail listeners, this passes the model's list itself, not a
            // copy.
            onCollectionLoadFinish(list)
        }

        override fun onLoadFail(
            model: MvvmBaseModel<*, *>?,
            response: VocBaseResponse?,
            vararg pageResult: PagingResult?
        ) {
            onLoadFailed()
        }
    }

    private val recommendedListener = object : IBaseModelListener<List<BaseViewModel>> {
        override fun onLoadFinish(
            model: MvvmBaseModel<*, *>?,
            list: List<BaseViewModel>?,
            vararg pageResult: PagingResult?
        ) {
            onRecommendedLoadFinish(list)
        }

        override fun onLoadFail(
            model: MvvmBaseModel<*, *>?,
            response: VocBaseResponse?,
            vararg pageResult: PagingResult?
        ) {
            onLoadFailed()
        }
    }

    private val recommendedTailRefreshListener = object : IBaseModelListener<List<BaseViewModel>> {
        override fun onLoadFinish(
            model: MvvmBaseModel<*, *>?,
            list: List<BaseViewModel>?,
            vararg pageResult: PagingResult?
        ) {
            // Copies the list like the topic listener. This model is only refreshed by
            // refreshVideoList, so its results come here rather than to onRecommendedLoadFinish.
            onRecommendedTailRefreshFinish(list?.toList())
        }

        override fun onLoadFail(
            model: MvvmBaseModel<*, *>?,
            response: VocBaseResponse?,
            vararg pageResult: PagingResult?
        ) {
            onLoadFailed()
        }
    }

    /**
     * Cancels every model that exists but keeps the references. A later refresh therefore reaches
     * the cancelled instance rather than onLoadFailed, until createModels replaces it.
     */
    fun releaseModels() {
        topicModel?.cancel()
        collectionModel?.cancel()
        recommendedModel?.cancel()
        videoListModel?.cancel()
    }

    /**
     * Each model takes its ids from the providers at this moment. Calling again replaces the
     * current mode's models without cancelling the old instances; only releaseModels cancels.
     */
    fun createModels() {
        when (loadModeProvider()) {
            BenCompilationLoadMode.COLLECTION -> {
                collectionModel = VideoCollectionModelForXhnRmt(
                    collectionListener,
                    currentNewsId = currentNewsIdProvider(),
                    id = collectionIdProvider()
                )
            }

            BenCompilationLoadMode.RECOMMENDED -> {
                recommendedModel = BenShiPinRecommendedVideoModel(
                    recommendedListener,
                    "",
                    id = recommendedTidProvider(),
                    count = "0"
                )
                // RECOMMENDED mode also builds this second model, which only refreshVideoList
                // uses.
                videoListModel = XhnVideoListModel(
                    recommendedTailRefreshListener,
                    finishLoadSyncing = false,
                    isNeedUpdateTime = true
                )
            }

            BenCompilationLoadMode.TOPIC -> {
                topicModel = BenCompilationModel(topicListener, topicIdProvider())
            }
        }
    }

    /**
     * Returns true for COLLECTION even when the model is null and onLoadFailed ran. True means the
     * mode pages here, not that a request started. Other modes make no call and return false.
     */
    fun loadMoreIfCollection(): Boolean {
        return when (loadModeProvider()) {
            BenCompilationLoadMode.COLLECTION -> {
                collectionModel?.loadNextPage() ?: onLoadFailed()
                true
            }

            BenCompilationLoadMode.RECOMMENDED,
            BenCompilationLoadMode.TOPIC -> false
        }
    }

    /**
     * If the mode has changed since createModels, for example from TOPIC to COLLECTION,
     * collectionModel is null and onLoadFailed fires.
     */
    fun refreshCurrentModel() {
        when (loadModeProvider()) {
            BenCompilationLoadMode.COLLECTION -> {
                collectionModel?.refresh() ?: onLoadFailed()
            }

            BenCompilationLoadMode.RECOMMENDED -> {
                recommendedModel?.refresh() ?: onLoadFailed()
            }

            BenCompilationLoadMode.TOPIC -> {
                topicModel?.refresh() ?: onLoadFailed()
            }
        }
    }

    /**
     * Works once createModels has run in RECOMMENDED mode at some point; otherwise onLoadFailed
     * fires and nothing loads.
     */
    fun refreshVideoList(tids: String) {
        val videoListModel = videoListModel ?: run {
            onLoadFailed()
            return
        }
        // tid must be set before refresh so that the refresh requests these ids.
        videoListModel.tid = tids
        videoListModel.refresh()
    }
}
