package com.evnedor.wxhn.newslist.home.utils

import android.text.TextUtils
import cn.com.elrotor.composebase.utils.GsonUtils
import cn.com.elrotor.mobile.common.beans.VideoPackage
import cn.com.elrotor.mobile.common.customview.BaseRouter
import cn.com.elrotor.mobile.common.customview.BaseViewModel
import cn.com.elrotor.mobile.common.customview.CommonBottomViewModel
import cn.com.elrotor.mobile.common.customview.NewsType
import cn.com.elrotor.mobile.common.commonview.editorview.EditorViewModel
import cn.com.elrotor.mobile.common.db.tables.News_list
import cn.com.elrotor.mobile.xhnnews.smartcard.bean.SmartCardBean
import cn.com.elrotor.mobile.xhnnews.smartcard.model.SmartCardListViewModel
import com.evnedor.wxhn.newslist.home.views.bigpicture.BigPictureViewModel
import com.evnedor.wxhn.newslist.home.views.huati.HuatiViewModel
import com.evnedor.wxhn.newslist.home.views.multiplepictures.MultiplePicturesViewModel
import com.evnedor.wxhn.newslist.home.views.newsnormal.NewsNormalViewModel
import com.evnedor.wxhn.newslist.home.views.nopicturenews.NoPictureViewModel
import com.evnedor.wxhn.newslist.home.views.video.VideoViewModel
import com.evnedor.wxhn.newslist.home.views.vote.VoteComposableModel
import com.evnedor.wxhn.newslist.home.views.zhuanti.adapter.viewmodel.ZhuantiTextViewModel
import com.evnedor.wxhn.newslist.home.views.zhuantitimeline.ZhuantiTimeLineViewModel
import com.google.gson.JsonParser
import androidx.compose.ui.text.AnnotatedString
import cn.com.elrotor.mobile.common.utils.CommonTools
import cn.com.elrotor.mobile.common.utils.TagUtil
import com.evnedor.wxhn.newslist.home.views.jingxuan.JingXuanViewModel
import com.evnedor.wxhn.newslist.home.views.jingxuansmall.JingXuanSmallViewModel
import com.evnedor.wxhn.newslist.home.views.jingxuanvertical.JingXuanVerticalViewModel
import com.evnedor.wxhn.newslist.home.views.govdeptpublish.GovDeptPublishViewModel
import com.evnedor.wxhn.newslist.home.views.listcard.ListcardItemViewModel
import com.evnedor.wxhn.newslist.home.views.listcard.ListcardViewModel
import com.evnedor.wxhn.newslist.home.views.service.ServiceComposableModel
import com.evnedor.wxhn.newslist.home.views.laping.JinRiLaPingItemModel
import cn.com.elrotor.mobile.common.services.newslist.NewsListStringType
import cn.com.elrotor.mobile.common.api.zimeitihao.DuanShiPinData
import cn.com.elrotor.mobile.common.beans.Witness
import com.evnedor.wxhn.newslist.home.views.ad.AdViewModel
import com.evnedor.wxhn.newslist.home.views.aibroadcast.AiBroadcastComposableModel
import com.evnedor.wxhn.newslist.home.views.aibroadcast.AiBroadcastItem
import com.evnedor.wxhn.newslist.home.views.duanshipin.DuanShiPinViewModel
import com.evnedor.wxhn.newslist.home.views.witnessview.WitnessViewModel

/**
 * Turns news items (News_list) into the list items (view models) the lists draw: videos and
 * live items into VideoViewModel, the others by their layout (News_list.itemType) into news items
 * with a big picture, three pictures, one picture or none. Each item keeps its News_list as JSON
 * (newsListString) for favourites and reading history. A vote item (News_list.vote) becomes a
 * VoteComposableModel, a smart card (News_list.smartCard) a SmartCardListViewModel, a topic of discussion (IsAtlas 20) a HuatiViewModel, a topic with its news (News_list.data) a ZhuantiTimeLineViewModel, a group of
 * videos (News_list.data) a "精选" block, an editors' recommendation (News_list.data) an EditorViewModel,
 * a row of services, a ranking card or departments' publications (each with its items in News_list.data)
 * a ServiceComposableModel, a ListcardViewModel or a GovDeptPublishViewModel. The items of the
 * 今日辣评 list (NewsListStringType.JIN_RI_LA_PING) are commentaries (JinRiLaPingItemModel).
 * A witness video (IsAtlas 21, its Witness in News_list.witness) becomes a WitnessViewModel, an ad (23) an
 * AdViewModel, an AI broadcast (22, its news in News_list.data under their ClassCn as tabs) an
 * AiBroadcastComposableModel and a row of short videos (24, in News_list.data) a DuanShiPinViewModel.
 */
object NewsListConverterUtil {
    /** IsAtlas of topics. */
    const val ATLAS_TOPIC = 2
    /** IsAtlas of video and live items. */
    const val ATLAS_VIDEO = 4
    const val ATLAS_LIVE = 5
    /** IsAtlas of an editors' recommendation (its items in data). */
    const val ATLAS_EDITOR = 7
    /** IsAtlas of a topic of discussion (话题), opened by ITopicService. */
    const val ATLAS_HUATI = 20
    /** IsAtlas of a row of services (服务), of a ranking card (榜单) and of departments' publications (部门发布), their items in data. */
    const val ATLAS_SERVICE = 8
    const val ATLAS_LIST_CARD = 9
    const val ATLAS_GOV_DEPT_PUBLISH = 12
    /** IsAtlas of a witness video (IntentUtil's type 21), an AI broadcast card, an ad and a row of short videos. */
    const val ATLAS_WITNESS = 21
    const val ATLAS_AI_BROADCAST = 22
    const val ATLAS_AD = 23
    const val ATLAS_DUAN_SHI_PIN = 24

    @JvmStatic
    @JvmOverloads
    fun convertToViewModels(list: List<News_list>?, columnId: String? = null): ArrayList<BaseViewModel> {
        val result = ArrayList<BaseViewModel>()
        list?.forEach { news -> convertToViewModel(news, columnId)?.let { result.add(it) } }
        return result
    }

    /** The reading history's items. */
    @JvmStatic
    fun convertNewsList(list: List<News_list>?): ArrayList<BaseViewModel> = convertToViewModels(list)

    /** The list item of news, or null for an item the lists don't draw (a group other than a topic, videos or a recommendation). */
    @JvmStatic
    fun convertToViewModel(news: News_list, columnId: String?): BaseViewModel? {
        if (columnId == NewsListStringType.JIN_RI_LA_PING.value) return toJinRiLaPingItemModel(news, columnId)
        if (news.data != null) return when (news.IsAtlas) {
            ATLAS_TOPIC -> toZhuantiTimeLineViewModel(news, columnId)
            ATLAS_VIDEO -> toJingXuanViewModel(news, columnId)
            ATLAS_EDITOR -> toEditorViewModel(news.also { if (it.columnId == null) it.columnId = columnId }, ATLAS_EDITOR)
            ATLAS_SERVICE -> ServiceComposableModel().apply {
                title = news.title
                items = news.data.map { ServiceComposableModel.ServiceItem(it.title ?: "", it.pic, getRouter(it)) }
                router = getRouter(news)
            }
            ATLAS_LIST_CARD -> ListcardViewModel().apply {
                title = news.title
                items = news.data.map { row ->
                    ListcardItemViewModel().apply { title = row.title; pic = row.pic; router = getRouter(row) }
                }
                router = getRouter(news)
            }
            ATLAS_GOV_DEPT_PUBLISH -> GovDeptPublishViewModel().apply {
                title = news.title
                items = news.data.map { toNewsNormalViewModel(it, columnId) }
                router = getRouter(news)
            }
            ATLAS_AI_BROADCAST -> AiBroadcastComposableModel().apply {
                id = news.newsID
                title = news.title
                val tabs = news.data.groupBy { it.ClassCn ?: "" }
                tabItems = tabs.keys.map { AiBroadcastItem(it) }
                val rows = tabs.values.map { list -> list.map { AiBroadcastItem(it.title ?: "", getRouter(it)) } }
                recommendItems = rows.getOrElse(0) { emptyList() }
                hotItems = rows.getOrElse(1) { emptyList() }
                liveItems = rows.getOrElse(2) { emptyList() }
                footerText = news.absContent ?: ""
                router = getRouter(news)
            }
            ATLAS_DUAN_SHI_PIN -> DuanShiPinViewModel().apply {
                title = news.title
                items = news.data.map {
                    DuanShiPinData(it.newsID, null, null, null, it.absContent, it.pic, VideoPackage.parser(it.video).video.url, it.ClassID, it.ClassCn,
                        it.title, null, null, null, null, it.Url, null, null, null, null, null, null, publish_time = it.PublishTime)
                }
                router = getRouter(news)
            }
            else -> null
        }
        if (!TextUtils.isEmpty(news.vote)) return toVoteViewModel(news)
        if (!TextUtils.isEmpty(news.smartCard)) {
            return GsonUtils.fromJson(news.smartCard, SmartCardBean::class.java)?.let { SmartCardListViewModel(it) }
        }
        if (news.IsAtlas == ATLAS_WITNESS) return WitnessViewModel().apply {
            witness = GsonUtils.fromJson(news.witness, Witness::class.java)
            router = getRouter(news).apply { witnessJson = news.witness }
        }
        if (news.IsAtlas == ATLAS_AD) return AdViewModel().apply {
            title = news.title
            pic = news.pic
            router = getRouter(news)
        }
        if (news.IsAtlas == ATLAS_HUATI) return HuatiViewModel().apply {
            title = news.title
            desc = news.absContent
            router = getRouter(news)
        }
        if (news.IsAtlas == ATLAS_VIDEO || news.IsAtlas == ATLAS_LIVE) {
            return convertToVideoViewModel(news, columnId)
        }
        return toNewsNormalViewModel(news, columnId)
    }

    @JvmStatic
    fun toNewsNormalViewModel(news: News_list, columnId: String?): NewsNormalViewModel {
        News_list.setNewsItemType(news)
        val model = when (news.itemType) {
            News_list.TYPE_BIG_PICTURE -> BigPictureViewModel()
            News_list.TYPE_MULTIPLE_PICTURES -> MultiplePicturesViewModel().apply {
                picUrls = listOf(news.ImageUrl1, news.ImageUrl2, news.ImageUrl3).filter { !TextUtils.isEmpty(it) }
            }
            News_list.TYPE_NORMAL -> NewsNormalViewModel().apply { picType = 1 }
            else -> NoPictureViewModel()
        }
        return fill(model, news, columnId)
    }

    /** A commentary of 今日辣评: its title, summary, source and comment count; a tap opens the article. */
    @JvmStatic
    fun toJinRiLaPingItemModel(news: News_list, columnId: String?): JinRiLaPingItemModel = JinRiLaPingItemModel().apply {
        title = news.title
        content = news.absContent
        source = news.ClassCn
        reviewCount = if (!TextUtils.isEmpty(news.replynumber)) news.replynumber else news.reply.toString()
        if (news.columnId == null) news.columnId = columnId
        router = getRouter(news)
    }

    /** Sets the fields of a news item from news. */
    private fun <T : NewsNormalViewModel> fill(model: T, news: News_list, columnId: String?): T {
        model.title = news.title
        model.newsId = news.newsID
        model.classId = news.ClassID
        model.classCn = news.ClassCn
        model.type = news.IsAtlas
        model.publishTime = news.PublishTime
        model.picUrl = if (news.itemType == News_list.TYPE_BIG_PICTURE && !TextUtils.isEmpty(news.BigPic)) news.BigPic else news.pic
        model.commentCount = if (!TextUtils.isEmpty(news.replynumber)) news.replynumber else news.reply.toString()
        if (news.columnId == null) news.columnId = columnId
        model.router = getRouter(news)
        model.newsListString = GsonUtils.toJson(news)
        TagUtil.applyTagToViewModel(model, news.titleTag, news.titleTagColor, news.titleTagBackgroundColor, title = news.title)
        return model
    }

    /**
     * A topic with its newest news (news.data): drawn as a timeline of those news under the
     * topic's picture.
     */
    @JvmStatic
    fun toZhuantiTimeLineViewModel(news: News_list, columnId: String?): ZhuantiTimeLineViewModel {
        val model = fill(ZhuantiTimeLineViewModel(), news, columnId)
        model.publish_time = news.PublishTime
        model.picture_url = if (!TextUtils.isEmpty(news.BigPic)) news.BigPic else news.pic
        news.data.forEach { item ->
            model.topic.news.add(fill(ZhuantiTextViewModel(), item, columnId).apply { publish_time = item.PublishTime })
        }
        return model
    }

    /**
     * A group of videos (news.data) as a "精选" block: a carousel of big covers (IsBigPic 1), a row of
     * tall covers (IsBigPic 2) or a row of small ones; "更多" opens the group's Url.
     */
    @JvmStatic
    fun toJingXuanViewModel(news: News_list, columnId: String?): BaseViewModel {
        val items = news.data.map { video ->
            JingXuanViewModel.JingXuanItemViewModel().apply {
                title = video.title ?: ""
                imageUrl = video.pic
                videoTimeViewModel = CommonTools.formatVideoDuration(VideoPackage.parser(video.video).video.duration)
                if (video.columnId == null) video.columnId = columnId
                router = getRouter(video)
                newsListString = GsonUtils.toJson(video)
            }
        }
        val model = when (news.IsBigPic) {
            1 -> JingXuanViewModel().apply { this.items = items; link = news.Url }
            2 -> JingXuanVerticalViewModel().apply { this.items = items; url = news.Url; composeTitle = AnnotatedString(news.title ?: "") }
            else -> JingXuanSmallViewModel().apply { this.items = items; title = news.title ?: ""; moreUrl = news.Url }
        }
        if (news.columnId == null) news.columnId = columnId
        model.router = getRouter(news)
        return model
    }

    @JvmStatic
    fun convertToVideoViewModel(news: News_list, columnId: String?): VideoViewModel {
        val model = VideoViewModel()
        model.news_id = news.newsID ?: ""
        model.title = news.title
        model.pic = news.pic ?: ""
        model.url = news.Url ?: ""
        model.absContent = news.absContent
        model.ClassID = news.ClassID ?: ""
        model.channel_id = columnId
        model.channel_name = news.ClassCn
        model.isShowClassName = !TextUtils.isEmpty(news.ClassCn)
        model.IsAtlas = news.IsAtlas
        model.PublishTime = news.PublishTime
        model.publish_time = news.PublishTime
        model.pushtime = news.pushtime
        model.benType = news.benType
        model.commentCount = if (!TextUtils.isEmpty(news.replynumber)) news.replynumber else news.reply.toString()
        model.videoPackage = VideoPackage.parser(news.video)
        if (!TextUtils.isEmpty(news.livePackage)) {
            GsonUtils.fromJson(news.livePackage, VideoViewModel.LivePackage::class.java)?.let {
                model.livePackage = it
                model.liveStatus = it.status
                model.videoPackage.liveUrl = it.url
            }
        }
        if (news.columnId == null) news.columnId = columnId
        model.router = getRouter(news)
        // The bottom bar offers "not interested" (NotInterestUtil) for the item.
        model.commonBottomViewModel = CommonBottomViewModel().apply {
            showNotInterest = true
            router = model.router
        }
        model.newsListString = GsonUtils.toJson(news)
        return model
    }

    /**
     * A vote item: the vote in news.vote (id, title, max choices, items with their id, title and
     * count), showing its question until tapped.
     */
    @JvmStatic
    fun toVoteViewModel(news: News_list): VoteComposableModel {
        val vote = JsonParser.parseString(news.vote).asJsonObject
        val model = VoteComposableModel()
        model.voteId = vote.get("id").asString
        model.title = vote.get("title")?.asString ?: news.title ?: ""
        model.maxChoices = vote.get("max")?.asInt ?: 1
        vote.getAsJsonArray("items")?.forEach { element ->
            val item = element.asJsonObject
            model.items.add(VoteComposableModel.VoteItem(item.get("id").asString, item.get("title").asString, item.get("count")?.asInt ?: 0))
        }
        model.expanded.value = false
        if (news.columnId == null) news.columnId = news.ClassID
        model.router = getRouter(news).apply { newsType = NewsType.VOTE }
        model.newsListString = GsonUtils.toJson(news)
        return model
    }

    /** An editor's recommendation: the items in news.data as list items, of the given type. */
    @JvmStatic
    fun toEditorViewModel(news: News_list, editorType: Int): EditorViewModel {
        val model = EditorViewModel()
        model.title = news.title
        model.editorType = editorType
        model.items = convertToViewModels(news.data, news.columnId)
        model.router = getRouter(news)
        return model
    }

    /** Where a tap on the item goes. */
    @JvmStatic
    fun getRouter(news: News_list): BaseRouter {
        val router = news.getRouter()
        router.newsType = when (news.IsAtlas) {
            ATLAS_VIDEO -> NewsType.LIST_VIDEO
            ATLAS_LIVE -> NewsType.LIVE_BROADCAST
            else -> null
        }
        return router
    }
}
