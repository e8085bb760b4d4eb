/*
 * Loads the hot 24-hour list and keeps an items list that grows across pages. Each bean entry is
 * round-tripped through Gson into a NewsListBean.NewsItem. The entries are then parsed and
 * converted by NewsListConverterUtil into view models. Each view model is attached back onto its
 * bean by index. The accumulated items are handed to the listener.
 */
package cn.com.elrotor.mobile.xhnnews.Hot24News.benshipin

import android.annotation.SuppressLint
import cn.com.elrotor.composebase.mvvm.model.IBaseModelListener
import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable
import cn.com.elrotor.composebase.utils.GsonUtils
import cn.com.elrotor.mobile.common.beans.NewsListBean
import cn.com.elrotor.mobile.common.customview.BaseViewModel
import cn.com.elrotor.mobile.common.db.tables.News_list
import cn.com.elrotor.mobile.network.observerv2.BaseObserver
import cn.com.elrotor.mobile.network.xhncloud.ApixhncloudApi
import cn.com.elrotor.mobile.xhnnews.Hot24News.benshipin.bean.BenHot24Bean
import cn.com.elrotor.mobile.xhnnews.Hot24News.benshipin.viewModle.BenHot24ItemViewModel
import cn.com.elrotor.mobile.xhnnews.api.BenShiPinApiInterface
import com.evnedor.wxhn.newslist.home.utils.NewsListConverterUtil

class BenHot24Model(val iBaseModelListener: IBaseModelListener<List<BenHot24ItemViewModel>>) : MvvmBaseModel<BenHot24Bean, List<BenHot24ItemViewModel>>(true, null, null, listener = iBaseModelListener) {
    @SuppressLint("CheckResult")
    override suspend fun load() {
        // The request sends only the common parameters and no page number.
        val params: MutableMap<String, String> = ApixhncloudApi.getCommonParams()
        ApixhncloudApi.createService(BenShiPinApiInterface::class.java)
                .getHot24News(params)
                .subscribe(BaseObserver(this, this))
    }

    override fun onFailure(e: ResponseThrowable) {
        loadFail(e.message)
    }

    /**
     * This list lives across loads and is cleared only when the base model reports the first page.
     */
    var items: MutableList<BenHot24ItemViewModel> = ArrayList()

    override fun onSuccess(t: BenHot24Bean, isRefresh: Boolean) {
        if (isFirstPage()) {
            items.clear()
        }
        // Null or empty data skips conversion, yet the listener is still notified with the items
        // already held.
        if (t.data?.isNotEmpty() == true) {
            //转化util的item
            val newsList: MutableList<NewsListBean.NewsItem> = ArrayList()
            t.data?.forEach {
                // The Gson round trip copies matching fields into a NewsItem. The `!!` throws if
                // parsing yields null.
                val item: NewsListBean.NewsItem = GsonUtils.fromJson(GsonUtils.toJson(it), NewsListBean.NewsItem::class.java)!!
                newsList.add(item)
            }
            val list: ArrayList<BaseViewModel> = NewsListConverterUtil.convertToViewModels(News_list.parseNewsList(newsList))
            //将niems的viewmodel赋值到bean里面
            t.data?.forEachIndexed { index, item ->
                item.baseViewModel = list[index]
            }
            items.addAll(t.data)
        }
        // The listener receives this same mutable list on every call, not a copy.
        notifyResultToListener(t, items, isRefresh)

    }
}
