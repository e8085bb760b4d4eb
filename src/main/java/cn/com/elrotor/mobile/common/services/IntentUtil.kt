/*
 * Sends a BaseRouter item to a screen or action by passing its fields to services reached through
 * SPIInstance, VocServiceLoader or RxBus. Both entry points return early when the context or the
 * router is null; beyond that check the context is not passed on, and launches that need one use
 * ComposeBaseApplication.instance. A non-null newsType chooses the branch first, and only when it
 * is null does the numeric router.type decide. Special-topic openings also report a
 * "zhuanti_detail" analytics event after launching.
 */
package cn.com.elrotor.mobile.common.services

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.composebase.autoservice.VocServiceLoader
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.composebase.utils.GsonUtils
import cn.com.elrotor.mobile.base.widget.MyToast
import cn.com.elrotor.mobile.common.beans.Witness
import cn.com.elrotor.mobile.common.beans.videos.BenVideoDetailParams
import cn.com.elrotor.mobile.common.customview.BaseRouter
import cn.com.elrotor.mobile.common.customview.NewsType
import cn.com.elrotor.mobile.common.rxbusevent.JumpXiangWenEvent
import cn.com.elrotor.mobile.common.services.newslist.INewsListFragmentService
import cn.com.elrotor.mobile.common.services.topic.ITopicService
import cn.com.elrotor.mobile.common.services.xhnnews.INewsService
import cn.com.elrotor.mobile.common.webview.SchemeUtil
import kotlin.jvm.JvmStatic

object IntentUtil {

    /**
     * @func:列表跳转工具
     */
    @JvmStatic
    fun navigate(context: Context?, router: BaseRouter?) {
        // Makes the same null check that handleRoute makes, so calling either one with the same
        // arguments gives the same result.
        if (context != null && router != null) {
            handleRoute(context, router)
        }
    }

    /**
     * @func:路由跳转精细化节点设置
     */
    fun handleRoute(context: Context?, router: BaseRouter?) {
        // A null context or router means no navigation and no analytics event.
        if (context == null || router == null) {
            return
        }

        // When newsType is set, router.type is ignored entirely, even if it matches one of the
        // numeric cases below.
        if (router.newsType != null) {
            if (router.newsType == NewsType.ZHUANTI) {//专题
                // The last three arguments are fixed as "", 0 and "" here, while the type 2 branch
                // passes router.serverFrom, isBigPic and BigPic in those positions.
                SPIInstance.newsService.openZhuanti(
                    router.id,
                    router.title,
                    router.pic,
                    router.publishTime,
                    router.zhuantiParams, "", 0, ""
                )
                // 事件分析
                val params = MonitorParams.create()
                // Sent after the screen is opened, with the title and the classId under the key
                // "topic_id", the same way as in the type 2 branch.
                params.put("title", router.title)
                params.put("topic_id", router.classId)
                SPIInstance.monitorService.onEvent("zhuanti_detail", params)
            } else if (router.newsType == NewsType.TUJI) {
                // The extras are keyed "title", "ID", "classid", "absContent", "url", "pic" and
                // "zt" and passed to newsService.handleIntent with no target set; the type 1
                // branch adds IsBigPic, BigPic and serverFrom.
                val intent = Intent()
                intent.putExtra("title", router.title)
                intent.putExtra("ID", router.id)
                intent.putExtra("classid", router.classId)
                intent.putExtra("absContent", router.absContent)
                intent.putExtra("url", router.url)
                intent.putExtra("pic", router.pic)
                intent.putExtra("zt", router.zt)
                SPIInstance.newsService.handleIntent(intent)
            } else if (NewsType.LIST_VIDEO == router.newsType || NewsType.SHORT_VIDEO == router.newsType) {//视频
                val videoParams = BenVideoDetailParams()
                videoParams.setClassId(router.classId)
                videoParams.setVideoId(router.id)
                // A non-empty collection_id opens the compilation screen; otherwise the single
                // video detail opens with single=false and fromNewsList=true.
                if (!TextUtils.isEmpty(router.collection_id)) {
                    videoParams.setVideoId(router.id)
                    videoParams.setCollectionId(router.collection_id)
                    videoParams.setCollectionTitle(router.collection_title)
                    videoParams.setCollectionUrl(router.collection_url)
                    SPIInstance.mediaService.startBenCompilationVideoActivity(GsonUtils.gson.toJson(videoParams))
                } else {
                    videoParams.setSingle(false)
                    videoParams.setFromNewsList(true)
                    SPIInstance.mediaService.startBenVideoDetailActivity(GsonUtils.toJson(videoParams))
                }
            } else if (NewsType.NORMAL_NEWS == router.newsType ||
                NewsType.DETAIL_VIDEO == router.newsType ||
                NewsType.VOTE == router.newsType) {    //普通新闻，视频详情，投票
                // Normal news, detail video and vote items that carry a collection id open the
                // compilation video screen instead of the article detail.
                if (!TextUtils.isEmpty(router.collection_id)) {
                    val videoParams = BenVideoDetailParams()
                    videoParams.setClassId(router.classId)
                    videoParams.setVideoId(router.id)
                    // Each collection field becomes "" when it is null or empty, so the serialised
                    // parameters hold strings rather than nulls.
                    videoParams.setCollectionId(
                        if (router.collection_id.isNullOrEmpty()) {
                            ""
                        } else {
                            router.collection_id
                        }
                    )
                    videoParams.setCollectionTitle(
                        if (router.collection_title.isNullOrEmpty()) {
                            ""
                        } else {
                            router.collection_title
                        }
                    )
                    videoParams.setCollectionUrl(
                        if (router.collection_url.isNullOrEmpty()) {
                            ""
                        } else {
                            router.collection_url
                        }
                    )
                    SPIInstance.mediaService.startBenCompilationVideoActivity(GsonUtils.toJson(videoParams))
                } else {
                    // The argument order matches the type 0/14 call, but here type, isBigPic and
                    // the serverFrom position get null, and BigPic gets "". A null columnId
                    // becomes "".
                    SPIInstance.newsService.startNewsDetailActivity(
                        router.id,
                        router.classId,
                        router.columnId?.toString() ?: "",
                        router.title,
                        router.zt,
                        null,
                        router.newsType,
                        null,
                        "",
                        null, // param
                        false,
                        router.detailFlag, router.detailTrackKey, router.keyword, router.mediaId
                    )
                }
            } else if (NewsType.VIDEO_COLLECTION == router.newsType) {    //视频合集
                // A video collection without a collection id opens nothing.
                if (!TextUtils.isEmpty(router.collection_id)) {
                    val videoParams = BenVideoDetailParams()
                    // Each null field is replaced by "" before the parameters are serialised with
                    // Gson.
                    videoParams.setClassId(router.classId ?: "")
                    videoParams.setVideoId(router.id ?: "")
                    videoParams.setCollectionId(router.collection_id ?: "")
                    videoParams.setCollectionTitle(router.collection_title ?: "")
                    videoParams.setCollectionUrl(router.collection_url ?: "")
                    SPIInstance.mediaService.startBenCompilationVideoActivity(GsonUtils.toJson(videoParams))
                }
            } else if (NewsType.ZHUANTI_QUICK == router.newsType) {    //版块快讯
                // The service is loaded with VocServiceLoader on each call; it gets the id, title
                // and url.
                VocServiceLoader.load(INewsListFragmentService::class.java).startQuickNewsActivity(
                    router.id, router.title, router.url
                )
            } else {
                // Any other newsType opens router.url as a page; when the url is empty, nothing
                // happens.
                if (!TextUtils.isEmpty(router.url)) {
                    SPIInstance.umengService.openUrl(
                        ComposeBaseApplication.instance,
                        router.url,
                        router.title,
                        router.absContent,
                        router.pic
                    )
                }
            }
        } else {
            // Only reached when newsType is null, and any type not listed falls to the else
            // branch.
            when (router.type) {
                // Type 33 opens a column list with a fixed title string and the router's classId
                // and columnType.
                33 -> SPIInstance.newsService.startColumnListActivity(
                    true, "党报头版",
                    router.classId.toString(), router.columnType, "", "", "", null
                )

                1 -> {
                    val intent = Intent()
                    intent.putExtra("title", router.title)
                    intent.putExtra("ID", router.id)
                    intent.putExtra("classid", router.classId)
                    intent.putExtra("absContent", router.absContent)
                    intent.putExtra("url", router.url)
                    intent.putExtra("pic", router.pic)
                    intent.putExtra("zt", router.zt)
                    intent.putExtra("IsBigPic", router.isBigPic)
                    intent.putExtra("BigPic", router.BigPic)
                    intent.putExtra("serverFrom", router.serverFrom.toString())
                    SPIInstance.newsService.handleIntent(intent)
                }

                // Unlike the newsType ZHUANTI branch, this passes the router's serverFrom as a
                // string together with its big-picture flag and URL.
                2 -> {
                    SPIInstance.newsService.openZhuanti(
                        router.id,
                        router.title,
                        router.pic,
                        router.publishTime,
                        router.zhuantiParams,
                        router.serverFrom.toString(),
                        router.isBigPic,
                        router.BigPic
                    )
                    // 事件分析
                    val params = MonitorParams.create()
                    params.put("title", router.title)
                    params.put("topic_id", router.classId)
                    SPIInstance.monitorService.onEvent("zhuanti_detail", params)
                }

                // Types 6, 7 and 10 open the url only when it is non-empty and
                // SchemeUtil.isCustomScheme returns false; otherwise nothing happens.
                6, 7, 10 -> if (!TextUtils.isEmpty(router.url) && !SchemeUtil.isCustomScheme(router.url)) {
                    SPIInstance.umengService.openUrlWithBigPic(
                        ComposeBaseApplication.instance,
                        router.url,
                        router.title,
                        router.absContent,
                        router.pic,
                        router.isBigPic,
                        router.BigPic
                    )
                }

                4 -> VocServiceLoader.load(INewsService::class.java).openNewsByUrl(
                    "推荐视频", router.classId, router.id, router.serverFrom.toString()
                )

                // Type 11 opens nothing here; it posts JumpXiangWenEvent(0) on the default RxBus
                // for a subscriber to handle.
                11 -> RxBus.getDefault().post(JumpXiangWenEvent(0))

                // The comparison ignores case, so "XHN_2736" also takes openLink; a null columnId
                // compares false and goes to the column list.
                15 ->        // 栏目列表
                    if ("xhn_2736".equals(router.columnId, ignoreCase = true)) {
                        SPIInstance.newsService.openLink(router.title, router.columnId.toString())
                    } else {
                        SPIInstance.newsService.startColumnListActivity(
                            true, router.title,
                            router.classId.toString(), router.columnType, "", "", "", null
                        )
                    }

                16 -> SPIInstance.zhengWuService!!.openColumn(router.columnId.toString(), router.title)

                // Type 17 saves a favourite from classId, title and columnId and does not
                // navigate.
                17 ->        // 收藏跳转
                    SPIInstance.newsService.saveFavorite(router.classId, router.title, router.columnId)

                // If the loader returns null, the safe call skips opening; a null id is sent as
                // "".
                20 -> VocServiceLoader.load(ITopicService::class.java)?.let {
                    it.openTopic(router.id ?: "")
                }

                // Type 21 parses witnessJson into one Witness and passes it as a one-element list
                // along with its id. A parse that yields null does nothing, and an empty
                // witnessJson shows the "视频数据出错" toast instead.
                21 -> if (!TextUtils.isEmpty(router.witnessJson)) {
                    val list = ArrayList<Witness>()
                    val witness = GsonUtils.fromJson(router.witnessJson, Witness::class.java)
                    witness?.let { list.add(it) }
                    if (witness != null) {
                        SPIInstance.mediaService.startWitnessDetailActivity(witness.id, null, list, true)
                    }
                } else {
                    MyToast.show(
                        ComposeBaseApplication.instance,
                        "视频数据出错"
                    )
                }

                // Types 0 and 14 forward type, isBigPic and serverFrom, and replace null BigPic,
                // detailTrackKey, keyword and mediaId with "".
                0, 14 -> SPIInstance.newsService.startNewsDetailActivity(
                    router.id,
                    router.classId,
                    router.columnId?.toString() ?: "",
                    router.title,
                    router.zt,
                    router.type,
                    router.newsType,
                    router.isBigPic,
                    router.BigPic ?: "",
                    router.serverFrom.toString(), // param
                    false,
                    router.detailFlag, router.detailTrackKey ?: "", router.keyword ?: "", router.mediaId ?: ""
                )

                else -> if (!TextUtils.isEmpty(router.url)) {
                    // Same fallback as for an unmatched newsType: a non-empty url is opened as a
                    // page, and an empty one does nothing.
                    SPIInstance.umengService.openUrl(
                        ComposeBaseApplication.instance,
                        router.url,
                        router.title,
                        router.absContent,
                        router.pic
                    )
                }
            }
        }
    }
}
