/*
 * Loads one page of a news column and turns the NewsListBean response into the list of
 * BaseViewModel rows handed to the listener. load chooses the regular or BenShiPin endpoint from a
 * boolean resource and subscribes with BaseObserver(this, this), while onSuccess and onError take
 * the result. The two steps share lastTime: the first page's response stores it, and later page
 * requests send it as a cursor. After onSuccess the rows are ordered leader card, banner, top
 * items, hot group and then regular items, depending on which sections the response holds.
 */
package com.evnedor.wxhn.newslist.willremove.newslistwithbanner

import android.text.TextUtils
import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.composebase.moshi.MoshiUtils
import cn.com.elrotor.composebase.mvvm.model.IBaseModelListener
import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable
import cn.com.elrotor.composebase.utils.GsonUtils
import cn.com.elrotor.mobile.common.beans.NewsListBean
import cn.com.elrotor.mobile.common.beans.VideoPackage
import cn.com.elrotor.mobile.common.customview.BaseViewModel
import cn.com.elrotor.mobile.common.db.NewsDBHelper
import cn.com.elrotor.mobile.common.db.tables.Dingyue_list
import cn.com.elrotor.mobile.common.db.tables.NewsMenu
import cn.com.elrotor.mobile.common.db.tables.News_ad
import cn.com.elrotor.mobile.common.db.tables.News_list
import cn.com.elrotor.mobile.common.utils.TagUtil
import cn.com.elrotor.mobile.network.observerv2.BaseObserver
import cn.com.elrotor.mobile.network.xhncloud.ApixhncloudApi
import com.evnedor.wxhn.newslist.R
import com.evnedor.wxhn.newslist.home.api.QxrmtApiInterface
import com.evnedor.wxhn.newslist.home.utils.NewsListConverterUtil
import com.evnedor.wxhn.newslist.home.views.banner.BannerViewModel
import com.evnedor.wxhn.newslist.home.views.gcdt.GcdtItemViewModel
import com.evnedor.wxhn.newslist.home.views.gcdt.GcdtViewModel

/**
 * 带Banner的新闻列表Model
 */
@Deprecated("")
open class  NewsListWithBannerModel(
    private val listener: IBaseModelListener<List<BaseViewModel>>,
    private val classIds: String?,
    private val columnId: String?,
    private val from: String?,
    autoLoad: Boolean = true
) :
    MvvmBaseModel<NewsListBean, List<BaseViewModel>>(
        true,
        prefKeyPrefix + columnId + "_classIds:" + classIds + "_from:" + from,
        null,
        listener = listener
    ) {

    companion object {
        /**
         * The base cache key joins this prefix with columnId, classIds and from; with columnId
         * "c1", classIds null and from "x" it becomes "news90_pref_key_c1_classIds:null_from:x",
         * because Kotlin concatenation writes null as "null".
         */
        const val prefKeyPrefix = "news90_pref_key_"
    }

    /**
     * The value stays empty until a first-page response carries lasttime, and it is never changed
     * by a later page.
     */
    var lastTime: String = ""

    /**
     * In special builds no request is made, so neither onSuccess nor onError is reached from this
     * method.
     */
    override suspend fun load() {
        var param_from: String = ""
        if (!ComposeBaseApplication.isSpecialBuild) {
            val dingyue_list: Dingyue_list? =
                if (!TextUtils.isEmpty(columnId)) {
                    NewsDBHelper.getDingyueList(columnId)
                } else {
                    null
                }
            // A Dingyue_list saved for the column wins over the constructor's from; if there is
            // neither, param_from stays empty.
            if (dingyue_list != null) {
                param_from = dingyue_list.getFrom().toString()
            } else if (!TextUtils.isEmpty(from)) {
                param_from = from!!
            }
            // Both endpoints get the same arguments: classIds when it is non-empty, otherwise
            // columnId in the next slot, so only one of them is ever sent.
            if (ComposeBaseApplication.instance!!.resources.getBoolean(R.bool.isBenShiPin)) {
                ApixhncloudApi.createService(QxrmtApiInterface::class.java)
                    .getBenShiPinNewsList(
                        ComposeBaseApplication.instance!!.channelId,
                        if (TextUtils.isEmpty(classIds)) null else classIds,
                        if (TextUtils.isEmpty(classIds)) columnId else null,
                        pageNumber.toString(), //page
                        if (TextUtils.isEmpty(lastTime) || isFirstPage()) null else lastTime,
                        param_from
                    ).subscribe(BaseObserver(this, this))
            } else {
                ApixhncloudApi.createService(QxrmtApiInterface::class.java)
                    .getNewsList(
                        ComposeBaseApplication.instance!!.channelId,
                        if (TextUtils.isEmpty(classIds)) null else classIds,
                        if (TextUtils.isEmpty(classIds)) columnId else null,
                        pageNumber.toString(), //page
                        if (TextUtils.isEmpty(lastTime) || isFirstPage()) null else lastTime,
                        param_from
                    ).subscribe(BaseObserver(this, this))
            }
        }
    }

    /**
     * Request failures are passed to loadFail with only the message.
     */
    override fun onError(e: ResponseThrowable) {
        loadFail(e.message)
    }

    /**
     * 将`News_list`列表数据转换为Banner使用的`News_ad`列表
     */
    fun convertToNewsAds(
        dataList: List<News_list>,
    ): ArrayList<News_ad> {
        // Builds one banner entry for each input item in the same order; newsID fills both tid and
        // adID, and every entry gets ADType "0".
        val list = ArrayList<News_ad>()

        for (dataObject in dataList) {

            val item = News_ad()
            item.tid = dataObject.newsID
            item.ImgUrl = dataObject.pic
            item.adID = dataObject.newsID
            item.classid = dataObject.ClassID
            item.ADName = dataObject.title
            item.LinkUrl = dataObject.Url
            item.ADType = "0"
            item.tagText = TagUtil.buildTagText(
                dataObject.titleTag,
                dataObject.title,
                dataObject.titleTagColor,
                dataObject.titleTagBackgroundColor,
                dataObject.keyword
            )
            item.tag = dataObject.titleTag
            item.publishTime = dataObject.pushtime
            item.classCn = dataObject.ClassCn

            if (dataObject.video != null) {
                val videoPackage = VideoPackage.parser(
                    dataObject.video.toString()
                )
                // A video replaces the banner image with its cover only when it has a miniUrl;
                // otherwise pic is kept.
                if (!TextUtils.isEmpty(videoPackage.miniUrl)) {
                    item.miniUrl = videoPackage.miniUrl
                    item.ImgUrl = videoPackage.cover
                }
            }

            // 使用实体类原有的title
            TagUtil.showTag(
                item,
                dataObject.titleTag,
                dataObject.titleTagColor,
                dataObject.titleTagBackgroundColor, 8, dataObject.title, dataObject.keyword
            )
            item.router = dataObject.getRouter()
            list.add(item)
        }

        return list
    }

    override fun onSuccess(data: NewsListBean, isFromRemote: Boolean) {
        // Only the first page sets the cursor, and only when the response carries lasttime.
        if (isFirstPage() && data.data != null && data.data.lasttime != null) {
            lastTime = data.data.lasttime
        }
        // Special builds read the main items from value and other builds read them from data.
        val list = News_list.parseNewsList(
            if (ComposeBaseApplication.isSpecialBuild) data.data.value else data.data.data,
            columnId,
            false
        )
        if (ComposeBaseApplication.instance!!.resources.getBoolean(R.bool.isBenShiPin)) {
            //置顶数据
            val topList = News_list.parseNewsList(
                if (ComposeBaseApplication.isSpecialBuild) data.data.value else data.data.top_data,
                columnId,
                false
            )
            // Top items are marked benType 1 and put ahead of the regular items.
            if (topList != null && topList.isNotEmpty()) {
                for (item in topList) {
                    item.benType = 1
                }
                list.addAll(0, topList)
            }
            //热点数据
            if (ComposeBaseApplication.instance!!.resources.getBoolean(R.bool.isBenShiPin)) {
                val hotList = News_list.parseNewsList(
                    data.data.hot_data,
                    columnId,
                    false
                )
                if (hotList != null && hotList.isNotEmpty()) {
                    for (item in hotList) {
                        item.benType = 1
                    }
                    // All hot items are wrapped into one News_list row with IsAtlas 26, whose data
                    // holds them.
                    val news_list = News_list()
                    news_list.IsAtlas = 26
                    news_list.data = ArrayList()
                    news_list.data.addAll(hotList)
                    // The hot row goes right after the top items; with two top items it lands at
                    // index 2, ahead of the first regular item.
                    list.add(topList!!.size, news_list)
                }
            }
        }
        NewsMenu.saveMenu(data.data.menu, columnId)
        // The index-based inserts above are done before conversion; banner and leader rows are
        // added later as finished view models.
        val dataList = NewsListConverterUtil.convertToViewModels(list, columnId)


        if (!data.data.banner_data.isNullOrEmpty()) {
            //先创建一个BannerViewModel，然后渲染数据
            val bannerList = News_list.parseNewsList(
                data.data.banner_data,
                columnId,
                false
            )
            // The banner row is added only if at least one banner item parses, and it always goes
            // first at this step.
            if (!bannerList.isNullOrEmpty()) {
                val bannerViewModel = BannerViewModel()
                val banners = convertToNewsAds(bannerList)
                bannerViewModel.data = banners
                bannerViewModel.videoType = "5"
                dataList.add(0, bannerViewModel)
            }


        }

        //将leader_data推送内容添加进列表
        if (data.data.leader_data != null && !data.data.leader_data.data.isNullOrEmpty()) {
            // Leader content needs both a leader_data object and a non-empty data list.
            val leaderList = News_list.parseNewsList(
                data.data.leader_data.data,
                columnId,
                false
            )
            if (!leaderList.isNullOrEmpty()) {
                val gcdtViewModel = GcdtViewModel()
                gcdtViewModel.imgUrl = data.data.leader_data.img_url
                gcdtViewModel.url = data.data.leader_data.url
                val items = ArrayList<GcdtItemViewModel>()
                for (list in leaderList) {
                    val itemViewModel = GcdtItemViewModel(0)
                    itemViewModel.title = list.title
                    itemViewModel.router = list.getRouter()
                    // Each leader item keeps its whole News_list serialized to JSON next to its
                    // title and router.
                    itemViewModel.newsListString = GsonUtils.toJson(list)
                    items.add(itemViewModel)
                }
                gcdtViewModel.items = items
                // Inserted at index 0 after the banner, so the leader card ends up above the
                // banner.
                dataList.add(0, gcdtViewModel)
            }

        }

        // The raw response and the built rows go to the listener together, with isFromRemote
        // telling cached results from network results.
        notifyResultToListener(data, dataList, isFromRemote)
    }
}
