/*
 * Loads leader and government-list data for this feature through three requests, and turns a JSON
 * string into a list of News_list items. getLeadData runs a coroutine request through XhnRmtApi
 * and maps each NetworkResponse outcome onto a BaseCallbackInterface on the main thread.
 * getXhnCloudGovList and getXhnCloudLeadData hand the request to XiangZhengApi inside a
 * BaseObserver that relays results to the caller's observer. parseNewsList makes no request. The
 * class holds no fields, so its methods share no state and need no call order.
 */
package cn.com.elrotor.mobile.xhnnews.xiangzheng

import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.composebase.mvvm.model.MvvmNetworkObserver
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable
import cn.com.elrotor.composebase.network.kotlincoroutine.networkresponse.NetworkResponse
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface
import cn.com.elrotor.mobile.common.db.tables.News_list
import cn.com.elrotor.mobile.network.observerv2.BaseObserver
import cn.com.elrotor.mobile.network.xhn.XhnRmtApi
import cn.com.elrotor.mobile.network.xhncloud.ApixhncloudApi
import cn.com.elrotor.mobile.xhnnews.xiangzheng.api.XhnRmtLeaderListBean
import cn.com.elrotor.mobile.xhnnews.xiangzheng.api.XiangZhengApi
import cn.com.elrotor.mobile.xhnnews.xiangzheng.api.XiangZhengApiInterface
import cn.com.elrotor.mobile.xhnnews.xiangzheng.bean.XhnCloudGovBean
import cn.com.elrotor.mobile.xhnnews.xiangzheng.bean.XhnCloudXiangZhengLeadBean

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.json.JSONArray
import org.json.JSONException

public class XiangZhengMode {
    fun getLeadData(callbackInterface: BaseCallbackInterface<XhnRmtLeaderListBean>) {
        // The common parameters are read on the calling thread before the coroutine starts, and
        // that map is what fetchLeaderList sends.
        val map = ApixhncloudApi.getCommonParams()
        GlobalScope.launch {
            val xzai = XhnRmtApi.getApiForRxJava(XiangZhengApiInterface::class.java)
            // The subtype of the returned NetworkResponse decides which callback runs below.
            val retrofitResponse = xzai.fetchLeaderList(map)
            // The callbacks run on the main thread: onSuccess or onFailure, then onFinish.
            GlobalScope.launch(Dispatchers.Main) {
                when (retrofitResponse) {
                    is NetworkResponse.Success -> {
                        callbackInterface.onSuccess(retrofitResponse.body)
                    }
                    is NetworkResponse.ApiError -> {
                        // Each failure gets an empty bean that carries only the error text as its message.
                        callbackInterface.onFailure(XhnRmtLeaderListBean(null).apply {
                            // For an API error the message is the error body's string form.
                            message = retrofitResponse.body.toString()
                        })
                    }
                    is NetworkResponse.NetworkError -> {
                        callbackInterface.onFailure(XhnRmtLeaderListBean(null).apply {
                            // For network and unknown errors the message comes from the carried
                            // throwable, and is null when there is none.
                            message = retrofitResponse.error?.message
                        })
                    }
                    is NetworkResponse.UnknownError -> {
                        callbackInterface.onFailure(XhnRmtLeaderListBean(null).apply {
                            message = retrofitResponse.error?.message
                        })
                    }
                }
                // Sits after the when, so onFinish follows every outcome, success included.
                callbackInterface.onFinish()
            }
        }

    }

    /**
     * Builds items in array order. A JSONException stops the loop, and the items built before it
     * are still returned, so bad input yields a partial or empty list.
     */
    fun parseNewsList(related: String): List<News_list> {
        val lists = ArrayList<News_list>()
        try {
            var i = 0
            val array = JSONArray(related)
            val size = array.length()
            while (i < size) {
                val news_list = News_list()
                val obj = array.getJSONObject(i)
                // The id key depends on the build: "ID" when isSpecialBuild is set, otherwise
                // "tid".
                news_list.newsID = if(ComposeBaseApplication.isSpecialBuild) obj.getString("ID"
                ) else obj.getString("tid")
                news_list.title = obj.getString("title")
                news_list.ClassID = obj.getString("ClassID")
                news_list.ClassCn = obj.getString("ClassCn")
                news_list.PublishTime = obj.getLong("PublishTime")
                // An empty IsPic string leaves the field at its default instead of being passed to
                // toInt.
                if (obj.getString("IsPic").isNotEmpty()) {
                    news_list.IsPic = obj.getString("IsPic").toInt()
                }
                news_list.IsAtlas = obj.getString("IsAtlas").toInt()
                news_list.IsBigPic = obj.getInt("IsBigPic")
                news_list.BigPic = obj.getString("BigPic")
                // Runs after the picture flags and BigPic are set; pic, Url, tnum and the
                // thumbnail fields are filled in only after it.
                News_list.setNewsItemType(news_list)

                news_list.pic = obj.getString("pic")
                // reply, replynumber, biaoqian and tnum are read only when present; every other
                // key is required, and a missing one throws and ends parsing.
                if (obj.has("reply")) news_list.reply = obj.getInt("reply")
                if (obj.has("replynumber")) news_list.replynumber = obj.getString("replynumber")
                news_list.Url = obj.getString("Url")

                if (obj.has("biaoqian")) news_list.biaoqian = obj.getString("biaoqian")

                // 启用图集格式
                if (obj.has("tnum")) news_list.tnum = obj.getInt("tnum")

                // Only atlas items with a positive tnum get thumbnails, taken from the first three
                // entries of tuji; for example IsAtlas 1 with tnum 5 fills ImageUrl1 to ImageUrl3.
                if (news_list.IsAtlas == 1 && news_list.tnum > 0) {
                    val jsonArray = obj.getJSONArray("tuji")
                    news_list.ImageUrl1 = jsonArray.getJSONObject(0).getString("ImagePic")
                    news_list.ImageUrl2 = jsonArray.getJSONObject(1).getString("ImagePic")
                    news_list.ImageUrl3 = jsonArray.getJSONObject(2).getString("ImagePic")
                }
                lists.add(news_list)
                i++
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return lists
    }

    fun getXhnCloudGovList(callbackInterface: MvvmNetworkObserver<XhnCloudGovBean>) {
        // Failures pass through as the same ResponseThrowable, and successes pass the bean on.
        XiangZhengApi.requestGovList(BaseObserver(null, object : MvvmNetworkObserver<XhnCloudGovBean> {
            override fun onFailure(throwable: ResponseThrowable) {
                callbackInterface.onFailure(throwable)
            }

            // results are always reported as not coming from cache
            override fun onSuccess(bean: XhnCloudGovBean, isFromCache: Boolean) {
                callbackInterface.onSuccess(bean, false)
            }
        }))
    }

    fun getXhnCloudLeadData(leaderId: Int, callbackInterface: MvvmNetworkObserver<XhnCloudXiangZhengLeadBean>) {
        // leaderId goes to requestLeaderList unchanged, and the caller's observer is relayed the
        // same way as in the government list request.
        XiangZhengApi.requestLeaderList(leaderId, BaseObserver(null, object : MvvmNetworkObserver<XhnCloudXiangZhengLeadBean> {
            override fun onFailure(throwable: ResponseThrowable) {
                callbackInterface.onFailure(throwable)
            }

            // results are always reported as not coming from cache
            override fun onSuccess(bean: XhnCloudXiangZhengLeadBean, isFromCache: Boolean) {
                callbackInterface.onSuccess(bean, false)
            }
        }))
    }
}
