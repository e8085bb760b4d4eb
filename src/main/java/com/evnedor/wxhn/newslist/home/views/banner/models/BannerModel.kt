/*
 * Loads a channel's banner list from the cloud API and hands the listener a single
 * BannerViewModel. The constructor builds a cache key from the channel id, the first robot flag
 * and the source. load picks the video-banner or plain banner endpoint by a resource flag.
 * onSuccess maps the response items into News_ad rows through buildViewModels and then notifies
 * the listener. An empty response gives null, not an empty list.
 */
package com.evnedor.wxhn.newslist.home.views.banner.models

import android.text.TextUtils
import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.composebase.mvvm.model.IBaseModelListener
import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable
import cn.com.elrotor.composebase.utils.GsonUtils
import cn.com.elrotor.mobile.common.beans.NewsListBean
import cn.com.elrotor.mobile.common.beans.VideoPackage
import cn.com.elrotor.mobile.common.customview.BaseViewModel
import cn.com.elrotor.mobile.common.db.NewsDBHelper
import cn.com.elrotor.mobile.common.db.tables.News_ad
import cn.com.elrotor.mobile.common.db.tables.News_list
import cn.com.elrotor.mobile.common.utils.MathUtil
import cn.com.elrotor.mobile.common.utils.TagUtil
import cn.com.elrotor.mobile.network.observerv2.BaseObserver
import cn.com.elrotor.mobile.network.xhncloud.ApixhncloudApi
import com.evnedor.wxhn.newslist.R
import com.evnedor.wxhn.newslist.home.api.XhnCloudNewsListApiInterface
import com.evnedor.wxhn.newslist.home.views.banner.BannerViewModel

/**
 * Example: classId "12", no robot value and fromSource "home" give
 * "banner_view_model_pref_key_12_classIds:false_from:home"; a null classId or fromSource appears
 * as the text "null" in the key, while the fields below store "".
 */
class BannerModel(
    private val iBaseModelListener: IBaseModelListener<List<BaseViewModel>>,
    classId: String?,fromSource: String?, vararg robot: Boolean
) :
    MvvmBaseModel<NewsListBean, List<BaseViewModel>>(
        true,
        cacheKey = PREF_KEY_PREFIX + classId + "_classIds:" + (if (robot.isNotEmpty()) robot[0] else false) + "_from:" + fromSource,
        null,
        listener = iBaseModelListener
    ) {
    private var robot: Boolean
    private val classId: String
    private val fromSource: String

    init {
        // True only when at least one flag was passed and the first one is true; any later flags
        // are ignored.
        this.robot = robot.isNotEmpty() && robot[0]
        this.classId = classId ?: ""
        this.fromSource = fromSource ?: ""
    }

    override suspend fun load() {
        // An empty or "0" channel id returns before any request, so this method neither requests
        // nor reports anything.
        if (TextUtils.isEmpty(classId) || classId == "0") {
            return
        }
        val appId = ComposeBaseApplication.instance!!.resources.getString(cn.com.elrotor.mobile.common.R.string.appid)
        val dbKey = NewsDBHelper.getDbKey(classId)
        // This is the same resource flag that sets BannerViewModel.videoType; it picks
        // getVideoBannerList over getBannerList, and both take the same arguments.
        if (ComposeBaseApplication.instance!!.resources.getBoolean(R.bool.isBenShiPin)) {
            ApixhncloudApi.createService(XhnCloudNewsListApiInterface::class.java).getVideoBannerList(appId, classId, dbKey)!!
                .subscribe(BaseObserver(this, this))

        } else {
            ApixhncloudApi.createService(XhnCloudNewsListApiInterface::class.java).getBannerList(appId, classId, dbKey)!!
                .subscribe(BaseObserver(this, this))

        }
    }

    override fun onError(e: ResponseThrowable) {
        loadFail(e.message)
    }

    override fun onSuccess(value: NewsListBean, isCache: Boolean) {
        // Special builds read the item list from data.value instead of data.data.
        var beans = value.data.data
        if (ComposeBaseApplication.isSpecialBuild){
            beans = value.data.value
        }
        // Style is 11 only for app id "122" (case ignored) and -1 otherwise; it ends up in
        // BannerViewModel.selectedIndex.
        val style =
            if ("122".equals(
                    ComposeBaseApplication.instance!!.resources.getString(cn.com.elrotor.mobile.common.R.string.appid),
                    ignoreCase = true
                )
            ) 11 else -1
        // buildViewModels can return null, and that null is passed on as the result together with
        // isCache.
        notifyResultToListener(value, buildViewModels(beans, classId, style), isCache)
    }

    companion object {
        private const val PREF_KEY_PREFIX = "banner_view_model_pref_key_"

        @JvmStatic
        fun buildViewModels(dataList: List<NewsListBean.NewsItem>, classid: String?, style: Int): List<BaseViewModel>? {
            val news = ArrayList<News_ad>()
            for (newsItem in dataList) {
                val news_ad = News_ad()
                val news_list = News_list()
                // The whole parsed News_list is kept as JSON, so the ad carries the article data
                // next to its banner fields.
                news_ad.newsListString =
                    GsonUtils.toJson(News_list.parseNewsItem(news_list, newsItem, classid, false))
                if (newsItem.tId != null) news_ad.tid = newsItem.tId
                news_ad.ImgUrl = newsItem.ypic
                // adID takes iD in special builds and tId otherwise, and only when that value is
                // numeric; otherwise the default stays.
                if (ComposeBaseApplication.isSpecialBuild){
                    if (MathUtil.isNumeric(newsItem.iD)) news_ad.adID = newsItem.iD
                }else{
                    if (MathUtil.isNumeric(newsItem.tId)) news_ad.adID = newsItem.tId
                }
                news_ad.ypic = newsItem.ypic
                news_ad.classid = classid
                news_ad.ADName = newsItem.title
                news_ad.LinkUrl = newsItem.url
                news_ad.ADType = newsItem.isAtlas.toString()
                news_ad.reply = newsItem.reply.toString()
                news_ad.tagText = TagUtil.buildTagText(
                    newsItem.title_tag,
                    newsItem.title,
                    newsItem.title_tag_color,
                    newsItem.title_tag_bgcolor
                )
                if (newsItem.title_tag != null) news_ad.tag = newsItem.title_tag
                news_ad.from = newsItem.from
                val livePackage = newsItem.live
                // If there is no live package, Gson writes the text "null".
                news_ad.live = GsonUtils.gson.toJson(livePackage)
                news_ad.publishTime = newsItem.publishTime
                news_ad.classCn = newsItem.classCn
                news_ad.Statusdirect = newsItem.statusdirect
                // Both a Kotlin null and a JSON null video are skipped; any other video is turned
                // back into JSON and parsed as a VideoPackage.
                if (newsItem.video != null && !newsItem.video.isJsonNull) {
                    val videoStr = GsonUtils.gson.toJson(newsItem.video as Any)
                    val videoPackage = VideoPackage.parser(videoStr)
                    // With a mini URL, ImgUrl changes from ypic to the video cover while ypic
                    // keeps the original picture; this miniUrl is what the inline banner player
                    // plays.
                    if (!TextUtils.isEmpty(videoPackage.miniUrl)) {
                        news_ad.miniUrl = videoPackage.miniUrl
                        news_ad.ImgUrl = videoPackage.cover
                    }
                }
                TagUtil.showTag(
                    news_ad,
                    newsItem.title_tag,
                    newsItem.title_tag_color,
                    newsItem.title_tag_bgcolor,
                    9,
                    newsItem.title
                )
                news.add(news_ad)
            }
            // Example: three items give one BannerViewModel holding three ads; no items give null.
            if (news.size>0){
                val bannerViewModel = BannerViewModel()
                bannerViewModel.data = news
                bannerViewModel.selectedIndex = style
                return listOf(bannerViewModel)
            }
            return null
        }
    }
}
