/*
 * Requests a topic package by id and converts it into the table-class shape the topic page uses.
 * getZhuanti passes the reply through toZhuanti, stores the result in the reply's zhuanti field
 * and reports the whole reply to the observer. Errors go to the observer's onFailure.
 */
package cn.com.elrotor.mobile.xhnnews.zhuanti.model

import cn.com.elrotor.composebase.mvvm.model.MvvmNetworkObserver
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable
import cn.com.elrotor.composebase.network.beans.VocBaseResponse
import cn.com.elrotor.mobile.common.db.tables.News_list
import cn.com.elrotor.mobile.common.db.tables.Zhuanti
import cn.com.elrotor.mobile.common.db.tables.Zhuanti_banner
import cn.com.elrotor.mobile.common.db.tables.Zhuanti_data
import cn.com.elrotor.mobile.common.db.tables.Zhuanti_tag
import cn.com.elrotor.mobile.xhnnews.zhuanti.api.ZhuantiApi
import cn.com.elrotor.mobile.xhnnews.zhuanti.bean.XhnCloudZhuantiPackage
import cn.com.elrotor.mobile.xhnnews.zhuanti.bean.Xhn_Zhuanti
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * 专题页的数据：请求专题，把应答（Xhn_Zhuanti）整理成 Zhuanti（头部、轮播图、各栏目及其稿件）放进 zhuanti 字段
 */
class ZhuantiModel {

    fun getZhuanti(id: String, observer: MvvmNetworkObserver<Xhn_Zhuanti>, from: String) {
        ZhuantiApi.requestZhuantiPackage(id, object : Observer<VocBaseResponse> {
            override fun onSubscribe(d: Disposable) {}

            override fun onNext(value: VocBaseResponse) {
                // A null data still yields a success, carrying an empty Xhn_Zhuanti.
                val data = (value as XhnCloudZhuantiPackage).data ?: Xhn_Zhuanti()
                data.zhuanti = toZhuanti(data)
                observer.onSuccess(data, false)
            }

            override fun onError(e: Throwable) {
                observer.onFailure(e as ResponseThrowable)
            }

            override fun onComplete() {}
        }, from)
    }

    private fun toZhuanti(data: Xhn_Zhuanti): Zhuanti? {
        // Without a topic id there is no Zhuanti, and the reply's zhuanti field becomes null.
        if (data.zhuantiId == null) return null
        val zhuanti = Zhuanti()
        zhuanti.id = data.zhuantiId
        zhuanti.title = data.title
        zhuanti.descriptions = data.description
        zhuanti.picurl = data.picUrl
        zhuanti.url = data.url
        zhuanti.share_img = data.shareImg
        // The share text is taken from the same description.
        zhuanti.share_desc = data.description
        // JSON null or a missing value gives null, and a primitive gives its string form. An
        // object or array gives its JSON text, for example {"url":"a"}.
        zhuanti.video = data.video?.takeIf { !it.isJsonNull }?.let { if (it.isJsonPrimitive) it.asString else it.toString() }
        zhuanti.lanmustyle = data.lanmustyle
        zhuanti.headType = data.headType
        zhuanti.bannerList = ArrayList(data.banners.orEmpty().map { b ->
            Zhuanti_banner().apply {
                ADName = b.title
                ImgUrl = b.pic
                LinkUrl = b.url
                tid = b.tid
                classid = b.classid
                zt = b.zt
                // 有稿件 id 的打开稿件（类型 0），否则按链接打开 url
                if (!b.tid.isNullOrEmpty()) ADType = "0"
            }
        })
        // 每个栏目带上应答 data 里属于它的稿件
        zhuanti.tagList = ArrayList(data.tags.orEmpty().map { t ->
            Zhuanti_tag().apply {
                TagID = t.id
                TagName = t.name
                title = t.name
                total = t.total
                // Articles are matched by tagId. With tags A and B and articles tagged A, A, B, C,
                // tag A gets two, B gets one, and the C article is left out.
                data.dataList.orEmpty().filter { it.tagId == t.id }.forEach {
                    // parseNewsItem fills a fresh Zhuanti_data from the article, and its result is
                    // cast back to Zhuanti_data.
                    dataList.add(News_list.parseNewsItem(Zhuanti_data(), it, null, false) as Zhuanti_data)
                }
            }
        })
        return zhuanti
    }
}
