/*
 * Loads the favourites stored on the device through ShoucangUtil and shows them as list items.
 * load copies each stored favourite into a News_list. onSuccess then converts that list with
 * NewsListConverterUtil and hands both the raw and the converted lists to the listener. Everything
 * arrives as a single page, with no cache.
 */
package com.evnedor.wxhn.newslist.home.models

import cn.com.elrotor.composebase.mvvm.model.IBaseModelListener
import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel
import cn.com.elrotor.mobile.common.customview.BaseViewModel
import cn.com.elrotor.mobile.common.db.ShoucangUtil
import cn.com.elrotor.mobile.common.db.tables.News_list
import com.evnedor.wxhn.newslist.home.utils.NewsListConverterUtil

/**
 * The favourites kept on the device (ShoucangUtil), newest first, as list items; one page.
 */
class ShoucangListModel(listener: IBaseModelListener<List<BaseViewModel>>) :
    MvvmBaseModel<List<News_list>, List<BaseViewModel>>(false, null, null, listener = listener, useCache = false) {

    override suspend fun load() {
        // Each favourite is copied into a fresh News_list so the converter can treat it like an
        // item from the server. Fields not copied here keep News_list's defaults.
        val news = ShoucangUtil.getAll(null).map { shoucang ->
            News_list().apply {
                newsID = shoucang.newsID
                ClassID = shoucang.ClassID
                ClassCn = shoucang.ClassCn
                title = shoucang.title
                Url = shoucang.Url
                pic = shoucang.pic
                BigPic = shoucang.BigPic
                IsAtlas = shoucang.IsAtlas
                IsPic = shoucang.IsPic
                IsBigPic = shoucang.IsBigPic
                ImageUrl1 = shoucang.ImageUrl1
                ImageUrl2 = shoucang.ImageUrl2
                ImageUrl3 = shoucang.ImageUrl3
                PublishTime = shoucang.PublishTime
                zt = shoucang.zt
                flag = shoucang.flag
                from = shoucang.from
                video = shoucang.video
                livePackage = shoucang.livePackage
                // itemType is copied, though toNewsNormalViewModel recomputes it with
                // News_list.setNewsItemType before choosing a layout.
                itemType = shoucang.itemType
            }
        }
        // false: the list comes straight from the local store, not from a cache.
        onSuccess(news, false)
    }

    override fun onSuccess(t: List<News_list>, isFromCache: Boolean) {
        // An empty store gives an empty list on both sides.
        notifyResultToListener(t, NewsListConverterUtil.convertToViewModels(t), isFromCache)
    }
}
