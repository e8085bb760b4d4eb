/*
 * Static entry points that issue the news, Xiangwen and Wenzheng search requests through the
 * RxJava API and subscribe the caller's observer.
 */
package cn.com.elrotor.mobile.xhnsearch.api

import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.mobile.common.beans.NewsListBean
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.network.observerv2.BaseObserver
import cn.com.elrotor.mobile.network.xhn.XhnRmtApi
import cn.com.elrotor.mobile.xhnsearch.api.beans.WZPackage
import cn.com.elrotor.mobile.xhnsearch.api.beans.XWSearchResultBean
import cn.com.elrotor.mobile.xhnsearch.search.SearchActivityV2

/**
 * 搜索请求：结果交给 observer
 */
object SearchApi {
    /**
     * Declared as a getter, so the service is fetched from XhnRmtApi on every access instead of
     * being kept.
     */
    private val api: XhnRmtSearchApiInterface
        get() = XhnRmtApi.getApiForRxJava(XhnRmtSearchApiInterface::class.java)

    @JvmStatic
    fun getNewsSearchResult(page: Int, lastTime: String?, keyword: String?, channelId: String?, listType: String?, startTime: String?, endTime: String?, observer: BaseObserver<NewsListBean>) {
        // The app's own channelId goes out as appid, and the channelId parameter goes out as
        // classid. filtertype is title when the stored preference is true or unset, and all when
        // it is false. The application instance must be set, or !! throws.
        api.searchNews(ComposeBaseApplication.instance!!.channelId, page, lastTime, keyword, channelId, listType, startTime, endTime,
            if (SharedPreferencesTools.getBoolean(SearchActivityV2.filterTypeTitleKey, true)) "title" else "all").subscribe(observer)
    }

    @JvmStatic
    fun getXwSearchResult(page: Int, keyword: String?, observer: BaseObserver<XWSearchResultBean>) {
        api.searchXiangwen(page, keyword).subscribe(observer)
    }

    @JvmStatic
    fun getWenzhengSearchResult(page: Int, lastTime: String?, keyword: String?, observer: BaseObserver<WZPackage>) {
        api.searchWenzheng(page, lastTime, keyword).subscribe(observer)
    }
}
