/*
 * Holds the favorite logic behind the share button. checkFavorite asks the news service for the
 * item's state, and toggleFavorite adds or removes the item as a favorite. toggleFavorite first
 * requires a login. In special builds it hands the work to the news service; otherwise it parses
 * the view model's newsListString into a News_list and calls ShoucangUtil. Both methods read the
 * item's identity from viewModel.router and pass result callbacks built around the same view
 * model, and router.isFavorite decides the toggle direction.
 */
package com.evnedor.wxhn.newslist.home.views.video.compose_video

import android.text.TextUtils
import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.composebase.autoservice.VocServiceLoader
import cn.com.elrotor.composebase.utils.GsonUtils
import cn.com.elrotor.mobile.base.widget.MyToast
import cn.com.elrotor.mobile.common.customview.BaseViewModel
import cn.com.elrotor.mobile.common.db.ShoucangUtil
import cn.com.elrotor.mobile.common.db.tables.News_list
import cn.com.elrotor.mobile.common.db.tables.Shoucang
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.common.services.MonitorParams
import cn.com.elrotor.mobile.common.services.SPIInstance
import cn.com.elrotor.mobile.common.services.loginutil.ILoginService
import cn.com.elrotor.mobile.common.services.xhnnews.INewsService

object ShareButtonUtils  {

    /**
     * Does nothing when the router is null or no INewsService can be loaded. The newsId goes
     * through a string template, so a null id is sent as the text "null", while a null url or
     * title becomes an empty string.
     */
    fun checkFavorite(viewModel: BaseViewModel) {
        viewModel.router?.let { router ->
            VocServiceLoader.load(INewsService::class.java)?.let { service ->
                service.requestNewsComments(
                    "${router.newsId}",
                    router.url ?: "",
                    router.title?:"",
                    CheckFavoriteCallBack(viewModel)
                )
            }
        }
    }

    fun toggleFavorite(model: BaseViewModel?) {
        // The login check comes before anything else. A logged-out user gets a toast asking them
        // to log in, the register screen is started from the application instance, and no favorite
        // change is attempted.
        if (!SharedPreferencesTools.isLogin()) {
            MyToast.show("您还未登录,请先登录")
            VocServiceLoader.load(ILoginService::class.java)
                .startRegister(ComposeBaseApplication.instance)
            return
        }
        model?.let {
            model.router?.let { router ->
                if (ComposeBaseApplication.isSpecialBuild) {
                    VocServiceLoader.load(INewsService::class.java)?.let { service ->
                        if (router.isFavorite?.value == true) {
                            service?.requestNewsDetail(
                                router.newsId,
                                router.url,
                                router.title.toString(),
                                DelFavoriteCallBack(model)
                            )
                        } else {
                            service?.requestArticleList(
                                router.newsId, router.url, router.title.toString(),
                                AddFavoriteCallBack(model)
                            )
                        }
                    }
                } else {
                    // If newsListString does not parse into a News_list, newsList is null and the
                    // whole block is skipped, with no toast and no event.
                    val newsList = GsonUtils.fromJson(
                        model?.newsListString,
                        News_list::class.java
                    )

                    newsList?.let {
                        // Only an isFavorite value of exactly true deletes. A false value or a
                        // null holder adds.
                        if (router.isFavorite?.value == true) {
                            ShoucangUtil.delete(
                                newsList.newsID,
                                newsList.ClassID,
                                newsList.zt.toString(),
                                DelFavoriteCallBack(model)
                            )
                        } else {
                            // Copies the list entry's display fields into a new Shoucang row and
                            // derives itemType from the atlas, big-picture and picture flags.
                            val shoucang = Shoucang().apply {
                                newsID = newsList.newsID
                                ClassID = newsList.ClassID
                                zt = newsList.zt
                                ClassCn = newsList.ClassCn
                                flag = newsList.flag
                                IsAtlas = newsList.IsAtlas
                                IsPic = newsList.IsPic
                                pic = newsList.pic
                                PublishTime = newsList.PublishTime
                                title = newsList.title
                                Url = newsList.Url
                                IsBigPic = newsList.IsBigPic
                                BigPic = newsList.BigPic
                                from = newsList.from
                                itemType = News_list.getFavItemType(
                                    newsList.IsAtlas,
                                    newsList.IsBigPic,
                                    newsList.IsPic
                                )
                                // An empty video field is not copied, so Shoucang keeps its own
                                // default for it.
                                if (!TextUtils.isEmpty(newsList.video)) {
                                    video = newsList.video
                                }
                            }
                            ShoucangUtil.add(shoucang, AddFavoriteCallBack(model))
                        }

                        // This check runs after the add or delete call has been made. A non-empty
                        // newsID logs video_list_fav with the class and news ids; an empty one
                        // shows a nothing-to-favorite toast.
                        if (!TextUtils.isEmpty(newsList.newsID)) {
                            SPIInstance.monitorService.onEvent(
                                "video_list_fav",
                                MonitorParams.create()
                                    .apply {
                                        put("class_id", newsList.ClassID)
                                        put("news_id", newsList.newsID)
                                    }
                            )
                        } else {
                            MyToast.show("无内容收藏")
                        }
                    }
                }
            }
        }
    }
}
