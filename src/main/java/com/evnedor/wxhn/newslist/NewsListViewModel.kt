package com.evnedor.wxhn.newslist

import androidx.lifecycle.SavedStateHandle
import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel
import cn.com.elrotor.composebase.newslist.basenewslist.BaseNewsListViewModel
import cn.com.elrotor.composebase.newslist.basenewslist.NewsListParams
import cn.com.elrotor.composebase.utils.GsonUtils
import cn.com.elrotor.mobile.common.services.newslist.NewsListStringType
import com.evnedor.wxhn.newslist.home.models.ShoucangListModel
import com.evnedor.wxhn.newslist.home.newslistwithbanner.models.LeaderRelatedNewsAndZhuantiTagNewsListModel
import com.evnedor.wxhn.newslist.home.newslistwithbanner.models.NewsListModel

/**
 * The view model of a news list page (NewsListFragment): the list NewsListParams describe, read
 * from the saved state ("NewsListFragmentParams", the fragment's arguments). The favourites list
 * comes from the device; the others from the server, by channel (classId / classIds or id).
 */
class NewsListViewModel(savedStateHandle: SavedStateHandle?) : BaseNewsListViewModel(savedStateHandle) {

    /** What the list shows. */
    val params: NewsListParams
        get() = readParams(savedStateHandle)

    override fun createModel(): MvvmBaseModel<*, *> {
        val params = readParams(savedStateHandle)
        if (params.type == NewsListStringType.COLLECTION.value) {
            return ShoucangListModel(this)
        }
        if (params.type == NewsListStringType.LEADER_RELATED_NEWS_AND_ZHUANGTI_TAG_NEWS_LIST.value) {
            return LeaderRelatedNewsAndZhuantiTagNewsListModel(this, params.id, params.from)
        }
        // A list of a kind without a channel (editor's picks, commentary, pushes, the hot list) is
        // the server's list under its keyword, else under the kind itself.
        return NewsListModel(this, params.classIds, params.classId ?: params.id ?: params.keyword ?: params.type, params.from)
    }

    companion object {
        const val PARAMS_KEY = "NewsListFragmentParams"

        fun readParams(handle: SavedStateHandle?): NewsListParams =
            GsonUtils.fromJson(handle?.get<String>(PARAMS_KEY), NewsListParams::class.java) ?: NewsListParams()
    }
}
