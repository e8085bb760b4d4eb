/*
 * Loads a news article's detail from one of several back ends, converts the response into a
 * News_detail record, and reports it to the caller's callback. It also rebuilds detail-page view
 * models (galleries, images, push list, related news, ad banner) from the JSON strings that record
 * holds, and records likes. getDetailData picks a route. The legacy route gets an RxJava observer:
 * toNewsDetail runs on the io scheduler and the result is delivered on the main thread. The
 * rich-media route runs a suspend call in GlobalScope and maps its NetworkResponse on
 * Dispatchers.Main. The class has no fields, and ComposeBaseApplication.isSpecialBuild changes
 * which fields are copied and which JSON keys are read.
 */
package cn.com.elrotor.mobile.xhnnews.detail

import android.annotation.SuppressLint
import android.text.TextUtils
import android.util.Base64
import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.composebase.moshi.MoshiUtils
import cn.com.elrotor.composebase.mvvm.model.MvvmNetworkObserver
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable
import cn.com.elrotor.composebase.network.beans.VocBaseResponse
import cn.com.elrotor.composebase.network.kotlincoroutine.networkresponse.NetworkResponse
import cn.com.elrotor.composebase.utils.GsonUtils
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface
import cn.com.elrotor.mobile.common.api.zimeitihao.TujiForRmt
import cn.com.elrotor.mobile.common.api.zimeitihao.ZimeitiHaoInterfaceInstance
import cn.com.elrotor.mobile.common.beans.NewsListBean
import cn.com.elrotor.mobile.common.commonview.editorview.EditorViewModel
import cn.com.elrotor.mobile.common.customview.BaseRouter
import cn.com.elrotor.mobile.common.db.tables.News_ad
import cn.com.elrotor.mobile.common.db.tables.News_detail
import cn.com.elrotor.mobile.common.db.tables.News_list
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.common.utils.MediaUtil
import cn.com.elrotor.mobile.network.observerv2.BaseObserver
import cn.com.elrotor.mobile.network.xhn.XhnRmtApi
import cn.com.elrotor.mobile.xhnnews.detail.api.NewsDetailApi
import cn.com.elrotor.mobile.xhnnews.detail.api.XhnRmtApiInterface
import cn.com.elrotor.mobile.xhnnews.detail.bean.DetailTextBeanForXhnRmt
import cn.com.elrotor.mobile.xhnnews.detail.bean.IMG
import cn.com.elrotor.mobile.xhnnews.detail.bean.NewsDetailPackage
import cn.com.elrotor.mobile.xhnnews.detail.bean.Tuji
import cn.com.elrotor.mobile.xhnnews.detail.model.NewsDetailModelForXhnRmt
import com.evnedor.wxhn.newslist.home.utils.NewsListConverterUtil
import com.evnedor.wxhn.newslist.home.views.banner.BannerViewModel
import com.evnedor.wxhn.newslist.home.views.newsnormal.NewsNormalViewModel
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

/**
 * The Disposable returned by subscribe in getNewsDetail and getDetailData is dropped, and this
 * annotation silences the lint warning about ignoring it.
 */
@SuppressLint("CheckResult")
/**
 * 文章详情页
 */
class NewsDetailModel {

    /**
     * Counts of 10000 and above are divided by 10000.0 and shown with two decimals and the 万
     * suffix, so 12345 gives 1.2345 and then "1.23万", while 9999 gives "9999". String.format uses
     * the default locale, so the decimal separator follows the device. Zero and negative counts
     * take the plain toString branch.
     */
    fun formatCount(hits: Int): String {
        return if (hits >= 10000) {
            val d = hits / 10000.0
            String.format("%.2f万", d)
        } else {
            hits.toString()
        }
    }

    /**
     * Success goes through toNewsDetail before it reaches the callback, always with isEmpty false
     * whatever flag arrived. Any exception thrown during that conversion, such as from Base64
     * decoding, reaches the callback as a ResponseThrowable with code 0.
     */
    fun getNewsDetail(id: String, callbackInterface: MvvmNetworkObserver<Any>) {
        val mObserver = BaseObserver(null, object : MvvmNetworkObserver<NewsDetailPackage> {
            override fun onFailure(throwable: ResponseThrowable) {
                callbackInterface.onFailure(throwable)
            }

            override fun onSuccess(res: NewsDetailPackage, isEmpty: Boolean) {
                // The conversion is moved onto the io scheduler, and observeOn further down brings
                // the News_detail back to the main thread for the callback.
                Observable.just(res).observeOn(Schedulers.io())
                    .map { newsDetailPackage ->
                        toNewsDetail(
                            newsDetailPackage,
                            id
                        )
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ news_detail ->
                        callbackInterface.onSuccess(
                            news_detail,
                            false
                        )
                    }, { e ->
                        callbackInterface.onFailure(ResponseThrowable(e.message, Exception(e), 0))
                    })
            }
        })
        // The observer is built first, so the request starts only once its success and failure
        // paths are in place.
        NewsDetailApi.loadNewsDetail(id, mObserver)
    }

    /**
     * Both routes report through the same callback. The legacy route delivers a News_detail built
     * by toNewsDetail, and the rich-media route delivers whatever
     * NewsDetailModelForXhnRmt.convertToNewsDetail returns.
     */
    fun getDetailData(
        ID: String?,
        ClassID: String?,
        cateID: String?,
        channelID: Int,
        callbackInterface: MvvmNetworkObserver<Any>,
        sign: String?
    ) {
        // 非特殊版且非融媒新闻走原接口，否则走融媒接口
        if (!ComposeBaseApplication.isSpecialBuild && !MediaUtil.isMediaNews(ID ?: "")) {
            val mObserver = BaseObserver(null, object : MvvmNetworkObserver<NewsDetailPackage> {
                override fun onFailure(throwable: ResponseThrowable) {
                    callbackInterface.onFailure(throwable)
                }

                override fun onSuccess(res: NewsDetailPackage, isEmpty: Boolean) {
                    // A null ID that reaches this branch makes ID!! throw inside map, and that
                    // error arrives at the callback's onFailure rather than crashing.
                    Observable.just(res).observeOn(Schedulers.io())
                        .map { newsDetailPackage ->
                            toNewsDetail(
                                newsDetailPackage,
                                ID!!
                            )
                        }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ news_detail ->
                            callbackInterface.onSuccess(
                                news_detail,
                                false
                            )
                        }, { e ->
                            callbackInterface.onFailure(ResponseThrowable(e.message, Exception(e), 0))
                        })

                }
            })
            // Only the legacy request takes cateID, channelID and sign, and the rich-media branch
            // below ignores them.
            NewsDetailApi.loadNewsDetailLegacy(ID, ClassID, cateID, channelID, mObserver, sign)
        } else {
            // The coroutine runs on the default dispatcher and is not tied to any lifecycle, and
            // nothing here cancels it. The callback can therefore fire after the caller has gone
            // away.
            GlobalScope.launch {
                // IDs that BaseRouter.isZimeitiHaoId recognises go to the ZimeitiHao interface
                // with the ID rewritten by getZimeitiHaoId and no ClassID. All others go to
                // XhnRmtApi with ClassID. Both read channelId from the application instance, and
                // the !! throws if that instance is null.
                val networkResponse = if (!BaseRouter.isZimeitiHaoId(ID)) {
                    val appApi =
                        XhnRmtApi.getApiForRxJava(XhnRmtApiInterface::class.java)
                    appApi.getNewsDetail(ID, ComposeBaseApplication.instance!!.channelId, ClassID)
                } else {
                    val appApi = ZimeitiHaoInterfaceInstance.getInterface()
                    appApi.getNewsDetail(BaseRouter.getZimeitiHaoId(ID), ComposeBaseApplication.instance!!.channelId)
                }
                // Results are handed to the main dispatcher, and every NetworkResponse case ends
                // in exactly one callback. All failures use code 0 and an empty Exception, with
                // the message taken from the error body or the error's message, either of which
                // may be null.
                GlobalScope.launch(Dispatchers.Main) {
                    when (networkResponse) {
                        is NetworkResponse.Success -> {
                            val newsDetailBeanForRmt = networkResponse.body
                            // Here the conversion runs on the main thread, unlike the legacy
                            // branch, where toNewsDetail runs on io.
                            val newsDetail = NewsDetailModelForXhnRmt.convertToNewsDetail(newsDetailBeanForRmt)
                            callbackInterface.onSuccess(newsDetail, false)
                        }
                        is NetworkResponse.ApiError -> callbackInterface.onFailure(
                            ResponseThrowable(
                                networkResponse.body?.toString(),
                                Exception(),
                                0
                            )
                        )
                        is NetworkResponse.NetworkError -> callbackInterface.onFailure(
                            ResponseThrowable(
                                networkResponse.error?.message,
                                Exception(),
                                0
                            )
                        )
                        is NetworkResponse.UnknownError -> callbackInterface.onFailure(
                            ResponseThrowable(
                                networkResponse.error?.message,
                                Exception(),
                                0
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * A successful body is passed on unchanged on the main thread. Any other result calls
     * onFailure with a DetailTextBeanForXhnRmt(null), so the caller learns nothing about why the
     * request failed.
     */
    fun getDetailTextData(
        ID: String,
        callbackInterface: BaseCallbackInterface<DetailTextBeanForXhnRmt>
    ) {
        GlobalScope.launch {
            val appApi =
                XhnRmtApi.getApiForRxJava(XhnRmtApiInterface::class.java)
            val networkResponse = appApi.getDetailText(ID, ComposeBaseApplication.instance!!.channelId)
            if (networkResponse is NetworkResponse.Success) {
                GlobalScope.launch(Dispatchers.Main) {
                    callbackInterface.onSuccess(networkResponse.body)
                }
            } else {
                GlobalScope.launch(Dispatchers.Main) {
                    callbackInterface.onFailure(DetailTextBeanForXhnRmt(null))
                }
            }
        }
    }

    /**
     * Builds a fresh News_detail from json.data. Optional nested objects are stored as Gson JSON
     * strings, and getTuji, getImg, getPushList, getRelatedNews and getAdBanner parse those
     * strings back.
     */
    fun toNewsDetail(json: NewsDetailPackage, ID: String): News_detail {

        val detailInfo = News_detail()
        detailInfo.ID = json.data.ID.toString()
        detailInfo.ClassID = json.data.ClassID ?: ""
        if (ComposeBaseApplication.isSpecialBuild) {
            detailInfo.desc = json.data.desc
            detailInfo.flag = json.data.flag
            detailInfo.ClassStore = json.data.ClassStore
            detailInfo.isStore = json.data.isStore
            detailInfo.Source = json.data.Source
        } else {
            // Outside the special build, these lists are copied from data onto the package itself,
            // which changes the caller's object. In both builds, the serialisation near the end
            // then reads them from the package level. The special build uses whatever the package
            // already carried there.
            json.related = json.data.related
            json.comment = json.data.comment
            json.adimg = json.data.adimg
            json.pushlist = json.data.pushlist
            json.huati = json.data.huati
        }
        detailInfo.title = json.data.title
        detailInfo.editor_text = json.data.editor_text
        // Absent share fields and channel names leave News_detail's own defaults in place rather
        // than writing null over them.
        if (json.data.share_desc != null) {
            detailInfo.share_desc = json.data.share_desc
        }
        if (json.data.share_img != null) {
            detailInfo.share_img = json.data.share_img
        }
        detailInfo.channelId = json.data.ParentID

        if (json.data.ParentName != null) {
            detailInfo.channelName = json.data.ParentName
        }
        detailInfo.icon_like = json.data.icon_like
        detailInfo.icon_liked = json.data.icon_liked

        detailInfo.Content = json.data.Content
        // Content arrives Base64-encoded and is decoded with DEFAULT flags. It is then turned into
        // a String with the platform default charset, which is UTF-8 on Android. Malformed Base64
        // makes Base64.decode throw IllegalArgumentException.
        val bArr = Base64.decode(detailInfo.Content, Base64.DEFAULT)
        detailInfo.Content = String(bArr)
        detailInfo.content_text = json.data.content_text
        detailInfo.Editor = json.data.Editor
        detailInfo.Author = json.data.Author
        detailInfo.PublishTime = json.data.PublishTime

        detailInfo.ClassCn = json.data.ClassCn
        detailInfo.absContent = json.data.absContent

        detailInfo.Url = json.data.Url
        detailInfo.pic = json.data.pic
        // IsPic is converted only when present, and otherwise News_detail's default stays.
        if (json.data.IsPic != null) {

            detailInfo.IsPic = json.data.IsPic.toInt()
        }
        detailInfo.zt = json.data.zt
        if (json.data.video != null) {
            detailInfo.video = GsonUtils.toJson(json.data.video)
        }
        if (json.data.replynumber != null) {
            detailInfo.replynumber = json.data.replynumber
        }
        // readString is set only for positive counts, so 0 leaves it unset while 25000 becomes
        // "2.50万".
        detailInfo.Hits = json.data.Hits
        if (detailInfo.Hits > 0) {
            detailInfo.readString = formatCount(detailInfo.Hits)
        }
        detailInfo.css_type = json.data.css_type
        detailInfo.reply = json.data.reply
        // The server's support count is stored as zan, and further down isindex is stored as
        // isGoushou.
        detailInfo.zan = json.data.support
        detailInfo.isreply = json.data.isreply
        detailInfo.issupport = json.data.issupport
        detailInfo.can_ask = json.data.can_ask
        detailInfo.isGoushou = json.data.isindex

        // The gallery is serialised only when tnum is above zero. A tnum of 0 leaves tuji unset
        // even if a list was sent, and a missing tnum skips both.
        if (json.data.tnum != null) {
            detailInfo.tnum = json.data.tnum.toInt()

            if (detailInfo.tnum > 0 && json.data.tuji != null) {
                detailInfo.tuji = GsonUtils.toJson(json.data.tuji)
            }
        }
        // tuji_info is copied only when it is neither null nor empty.
        if (!TextUtils.isEmpty(json.data.tuji_info)) {
            detailInfo.tuji_info = json.data.tuji_info
        }
        if (json.data.IMG != null) {
            detailInfo.img = GsonUtils.toJson(json.data.IMG)
        }
        if (json.data.audio != null) {
            detailInfo.audio = GsonUtils.toJson(json.data.audio)
        }
        if (json.data.contentvideo != null) {
            detailInfo.contentvideo = GsonUtils.toJson(json.data.contentvideo)
        }
        if (json.data.reporter != null) {
            detailInfo.reporter = GsonUtils.toJson(json.data.reporter)
        }
        detailInfo.is_media = json.data.is_media
        if (json.data.media != null) {
            detailInfo.media = GsonUtils.toJson(json.data.media)
        }
        if (json.pushlist != null) {
            detailInfo.pushlist = GsonUtils.toJson(json.pushlist)
        }
        if (json.huati != null) {
            detailInfo.huati = GsonUtils.toJson(json.huati)
        }
        if (json.related != null) {
            detailInfo.related = GsonUtils.toJson(json.related)
        }
        detailInfo.related_title = json.data.related_title
        if (json.adimg != null) {
            detailInfo.adimg = GsonUtils.toJson(json.adimg)
        }
        if (json.comment != null) {
            detailInfo.comment = GsonUtils.toJson(json.comment)
        }
        return detailInfo
    }

    //获取图集
    fun getTuji(tujiStr: String): List<Tuji>? {
        // An empty string returns null without parsing. Otherwise Gson's result is returned, and
        // that result can itself be null.
        var tuji: List<Tuji>? = null
        if (!TextUtils.isEmpty(tujiStr)) {
            tuji = GsonUtils.fromJson<List<Tuji>>(
                tujiStr,
                object : TypeToken<List<Tuji>>() {}.type
            )
        }
        return tuji
    }

    //获取图集融媒
    fun getTujiForRmt(tujiStr: String): List<Tuji>? {
        // The string is parsed with Moshi into the rich-media shape and then copied field by field
        // into Tuji. The item id fills both ID and TujiID. A null or empty parse returns null
        // rather than an empty list.
        var normalTuji: ArrayList<Tuji>? = null
        if (!TextUtils.isEmpty(tujiStr)) {
            val moshiTuji: List<TujiForRmt>? = MoshiUtils.fromJson(
                tujiStr,
                object : TypeToken<List<TujiForRmt>>() {}.type
            )
            if (moshiTuji != null && moshiTuji.size > 0) {
                normalTuji = ArrayList<Tuji>();
                for (tujiInRmt in moshiTuji) {
                    val tuji = Tuji()
                    tuji.Content = tujiInRmt.content
                    tuji.ID = tujiInRmt.id
                    tuji.ImageUrl = tujiInRmt.imageUrl
                    tuji.Title = tujiInRmt.title
                    tuji.TujiID = tujiInRmt.id
                    normalTuji.add(tuji)
                }
            }
        }
        return normalTuji

    }

    fun getTujiZonghe(tujiStr: String): List<Tuji>? {
        //如果tujiStr为空或者空list则返回null
        if (TextUtils.isEmpty(tujiStr)) return null
        // The string is parsed once as generic objects only to detect its format, and the chosen
        // helper then parses it again.
        val obj = GsonUtils.fromJson<ArrayList<com.google.gson.JsonObject>?>(
            tujiStr,
            object : com.google.gson.reflect.TypeToken<List<com.google.gson.JsonObject>>() {}.type
        )
        if (obj == null || obj.isEmpty()) return null
        // Only the first element is inspected. If it has the key "ImageUrl", the whole list is
        // read in the legacy Tuji shape, and otherwise in the rich-media shape.
        if (obj[0].has("ImageUrl")) {
            return getTuji(tujiStr)
        }
        return getTujiForRmt(tujiStr)
    }

    fun getImg(imgStr: String): List<IMG>? {
        // An empty string gives null, and anything else is parsed by Gson into IMG items.
        return if (!TextUtils.isEmpty(imgStr)) {
            GsonUtils.fromJson<List<IMG>>(
                imgStr,
                object : TypeToken<List<IMG>>() {}.type
            )
        } else {
            null
        }
    }

    /**
     * The parsed items are wrapped in a News_list's data so that NewsListConverterUtil can build
     * the editor view model, which is then marked as shown in a detail page. The result is null
     * for an empty string or when the converter returns null.
     */
    fun getPushList(pushlistStr: String): EditorViewModel? {
        var editorViewModel: EditorViewModel? = null
        if (!TextUtils.isEmpty(pushlistStr)) {
            val news_list = News_list()
            news_list.data = GsonUtils.fromJson<ArrayList<News_list>>(
                pushlistStr,
                object : TypeToken<List<News_list?>?>() {}.type
            )
            editorViewModel = NewsListConverterUtil.toEditorViewModel(news_list, 1)
            editorViewModel?.isInDetail = true
        }
        return editorViewModel
    }

    //相关新闻
    fun getRelatedNews(relatedStr: String): List<NewsNormalViewModel>? {
        // Each empty stage returns null: an empty string, a null Gson result, an empty parsed
        // list, or an empty result from parseNewsList. Callers therefore never get an empty list.
        val dataList: ArrayList<NewsNormalViewModel>
        return if (TextUtils.isEmpty(relatedStr)) {
            null
        } else {
            val srcDataBean: List<NewsListBean.NewsItemRelated> =
                GsonUtils.fromJson<ArrayList<NewsListBean.NewsItemRelated>>(
                    relatedStr,
                    object : TypeToken<List<NewsListBean.NewsItemRelated>>() {}.type
                )
                    ?: return null
            if (srcDataBean.isEmpty()) return null
            val related = News_list.parseNewsList(srcDataBean, null, false)
            if (related.isEmpty()) {
                null
            } else {
                dataList = ArrayList<NewsNormalViewModel>()
                for (bean in related) {
                    // Each parsed related item becomes one NewsNormalViewModel, in order.
                    dataList.add(NewsListConverterUtil.toNewsNormalViewModel(bean, null))
                }
                dataList
            }
        }
    }

    /**
     * The string is read with org.json, and a malformed array throws JSONException out of this
     * method. The special build reads the keys "id" and "picture", and other builds read "ID" and
     * "pic". Both read "url".
     */
    fun getAdBanner(adimg: String): BannerViewModel? {

        if (!TextUtils.isEmpty(adimg)) {
            val news_adList = ArrayList<News_ad>()
            val jsonArray = JSONArray(adimg)
            var jsonObject: JSONObject
            for (i in 0 until jsonArray.length()) {
                jsonObject = jsonArray.getJSONObject(i)
                val news_ad = News_ad()
                if (!ComposeBaseApplication.isSpecialBuild) {
                    // Missing keys leave that field at News_ad's default, and the ad is still
                    // added to the list.
                    if (jsonObject.has("ID")) {
                        news_ad.adID = jsonObject.getString("ID")
                    }
                    if (jsonObject.has("pic")) {
                        news_ad.ImgUrl = jsonObject.getString("pic")
                    }
                } else {
                    if (jsonObject.has("id")) {
                        news_ad.adID = jsonObject.getString("id")
                    }
                    if (jsonObject.has("picture")) {
                        news_ad.ImgUrl = jsonObject.getString("picture")
                    }
                }
                if (jsonObject.has("url")) {
                    news_ad.LinkUrl = jsonObject.getString("url")
                }
                // Every ad built here gets the fixed ADType "6".
                news_ad.ADType = "6"
                news_adList.add(news_ad)
            }
            // Each array element adds one ad, so the list is empty only for an empty JSON array,
            // and that case returns null.
            if (!news_adList.isEmpty()) {
                val bannerViewModel = BannerViewModel()
                bannerViewModel.data.addAll(news_adList)
                return bannerViewModel
            }
        }
        return null
    }

    /**
     * The caller is told of success first, and then the id is saved through
     * SharedPreferencesTools.saveNewsZan. A failed request only forwards the error and saves
     * nothing. Success is always reported with isEmpty false.
     */
    fun addZan(id: String, callbackInterface: MvvmNetworkObserver<VocBaseResponse>) {
        val mObserver = BaseObserver(null, object : MvvmNetworkObserver<VocBaseResponse> {
            override fun onFailure(throwable: ResponseThrowable) {
                callbackInterface.onFailure(throwable)
            }

            override fun onSuccess(res: VocBaseResponse, isEmpty: Boolean) {
                callbackInterface.onSuccess(res, false)
                SharedPreferencesTools.saveNewsZan(id)
            }
        })
        NewsDetailApi.addZan(id, mObserver)
    }
}
