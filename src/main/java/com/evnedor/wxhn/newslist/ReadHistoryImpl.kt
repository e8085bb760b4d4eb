/*
 * Records a read news item. The id always goes into the read-id store; in special builds
 * AiRefreshReadDidUtil also records it. Otherwise the item parsed from readNewsJson is moved to
 * the front of a JSON history list in SharedPreferences. The list update runs on RxJava's single
 * scheduler, so updates from consecutive calls run one after another. AutoService registers this
 * class as an IHistoryService implementation.
 */
package com.evnedor.wxhn.newslist

import android.annotation.SuppressLint
import android.text.TextUtils
import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.composebase.utils.GsonUtils
import cn.com.elrotor.mobile.common.db.tables.News_list
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.common.services.IHistoryService
import com.evnedor.wxhn.newslist.home.utils.AiRefreshReadDidUtil
import com.google.auto.service.AutoService
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

@AutoService(IHistoryService::class)
class ReadHistoryImpl : IHistoryService {

    /**
     * 最大历史记录条数
     */
    private val maxHistory = 100

    @SuppressLint("CheckResult")
    override fun addHistory(id: String, readNewsJson: String?) {
        //添加阅读记录
        SharedPreferencesTools.addReadNewsId(id)

        if (ComposeBaseApplication.isSpecialBuild){
            AiRefreshReadDidUtil.addReadDid(id, false);
        } else {
            try {
                // A null parse result skips the history update, and any exception thrown while
                // parsing or subscribing is ignored.
                val news_list = GsonUtils.fromJson(readNewsJson, News_list::class.java)
                if (news_list != null) {
                    Observable.just(news_list).observeOn(Schedulers.single()).subscribe { readNews ->
                        //保存到本地缓存中
                        val newList = mutableListOf<News_list>()
                        if (!TextUtils.isEmpty(SharedPreferencesTools.getReadHistoryJson())) {
                            val localHistory: List<News_list> = GsonUtils.fromLocalJson(
                                SharedPreferencesTools.getReadHistoryJson(),
                                object : TypeToken<List<News_list>>() {}.type
                            )
                            newList.addAll(localHistory)
                        }
                        //循环遍历，若存在本条新闻相同ID则移除，防止重复记录
                        var indexCopy = -1
                        newList.forEachIndexed { index, localNewsList ->
                            if (localNewsList.newsID == readNews.newsID) {
                                indexCopy = index
                            }
                        }
                        if (indexCopy >= 0) {
                            newList.removeAt(indexCopy)
                        }
                        //控制记录长度
                        if (newList.size >= maxHistory) {
                            newList.remove(newList.last())
                        }
                        // Newest first: the read item always goes to index 0 before the list is
                        // written back as JSON.
                        newList.add(0, readNews)
                        SharedPreferencesTools.setReadHistoryJson(GsonUtils.toJson(newList))
                    }
                }
            } catch (e: Exception) {

            }
        }
    }
}
