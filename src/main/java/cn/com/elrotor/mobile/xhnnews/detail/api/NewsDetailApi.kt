/*
 * NewsDetailApi's companion object sends news detail actions (loading a detail, liking, voting,
 * and adding, removing or checking favourites) to different backends, chosen by
 * ComposeBaseApplication.isSpecialBuild and by the kind of id. Ids that BaseRouter.isZimeitiHao
 * accepts go to ZimeitiHaoInterfaceInstance in GlobalScope coroutines, after getZimeitiHaoId
 * rewrites them. Other ids go to XhnRmtApi or ApixhncloudApi, through either RxJava subscribe or
 * coroutines. Results reach the caller through an RxJava Observer or an MvvmNetworkObserver. The
 * coroutine paths turn NetworkResponse.Success into onNext or onSuccess, and any other variant
 * into an error callback or a log line. The object keeps no fields, so the calls can come in any
 * order.
 */
package cn.com.elrotor.mobile.xhnnews.detail.api

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.composebase.mvvm.model.MvvmNetworkObserver
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable
import cn.com.elrotor.composebase.network.beans.VocBaseResponse
import cn.com.elrotor.composebase.network.kotlincoroutine.networkresponse.NetworkResponse
import cn.com.elrotor.mobile.common.api.zimeitihao.ZimeitiHaoInterfaceInstance
import cn.com.elrotor.mobile.common.customview.BaseRouter
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.common.utils.MediaUtil
import cn.com.elrotor.mobile.network.observerv2.BaseObserver
import cn.com.elrotor.mobile.network.xhn.XhnRmtApi
import cn.com.elrotor.mobile.network.xhncloud.ApixhncloudApi
import cn.com.elrotor.mobile.xhnnews.detail.bean.NewsDetailPackage
import com.evnedor.wxhn.newslist.home.api.xhnrmt.NewsListModuleXhnRmtApiInterface
import io.reactivex.Observer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@SuppressLint("CheckResult")
class NewsDetailApi {
    companion object {
        fun loadNewsDetailLegacy(id: String?, url: String?, title: String?, stable: Int, observer: Observer<NewsDetailPackage>, channel_id: String?) {
            // In a special build this returns at once, so the observer never gets any event;
            // callers must not wait on it there.
            if (ComposeBaseApplication.isSpecialBuild){
                return
            }
            JavaApiXhnCloudNewsDetail.requestNewsDetail(id,url,title,observer,channel_id)
        }

        fun loadNewsDetail(id: String?, observer: Observer<NewsDetailPackage>) {
            // A null id is sent as an empty string, the same way the other methods treat null ids.
            ApixhncloudApi.createService(XhnApiCloudNewsDetailApiInterface::class.java).getNewsDetail(ApixhncloudApi.getCommonParams().also {
                it["id"] = id ?: ""
            }).subscribe(observer)
        }

        fun addZan(id: String?, observer: Observer<VocBaseResponse>) {
            // Either a special build or a media news id takes the coroutine paths below; any other
            // id falls through to the cloud putNewsUpdate call. A null id is checked as "".
            if(ComposeBaseApplication.isSpecialBuild || MediaUtil.isMediaNews(id ?: "")){
                val params = ApixhncloudApi.getCommonParams()

                if(BaseRouter.isZimeitiHao(id)){
                    params["id"] = BaseRouter.getZimeitiHaoId(id)
                    // The `!!` throws if the application instance is null, so this needs the
                    // application to be initialised first.
                    params["appid"] = ComposeBaseApplication.instance!!.channelId
                    // GlobalScope.launch with no dispatcher runs on Dispatchers.Default, so the
                    // observer is called from a background thread, not the main thread.
                    GlobalScope.launch {
                        val api = ZimeitiHaoInterfaceInstance.getInterface()
                        val result = api.addZan(params)
                        if (result is NetworkResponse.Success) {
                            observer.onNext(result.body)
                        } else {
                            // Every non-success result becomes the same ResponseThrowable with
                            // code 0 and a new empty Throwable, so the observer cannot tell an API
                            // error from a network failure.
                            observer.onError(ResponseThrowable("点赞失败", Throwable(), 0))
                        }
                    }
                }else {
                    GlobalScope.launch {
                        val result =
                            XhnRmtApi.getApiForCoroutine(NewsListModuleXhnRmtApiInterface::class.java)
                                .addZan(
                                    id ?: "",
                                    ComposeBaseApplication.instance!!.channelId.toString()
                                )
                        // The three failure variants end the same way. On success only onNext is
                        // called, and onComplete never is.
                        when (result) {
                            is NetworkResponse.ApiError -> {
                                observer.onError(ResponseThrowable("点赞失败", Throwable(), 0))
                            }
                            is NetworkResponse.NetworkError -> {
                                observer.onError(ResponseThrowable("点赞失败", Throwable(), 0))
                            }
                            is NetworkResponse.UnknownError -> {
                                observer.onError(ResponseThrowable("点赞失败", Throwable(), 0))
                            }
                            is NetworkResponse.Success -> {
                                observer.onNext(result.body)
                            }
                        }
                    }
                }

            }else ApixhncloudApi.createService(XhnapiNewsDetailApiInterface::class.java).putNewsUpdate(ApixhncloudApi.getCommonParams().also {
                // This cloud path sends only the common params plus the id, and the observer gets
                // the result through the RxJava subscription.
                it["id"] = id ?: ""
            }).subscribe(observer)

        }
        /**
         * 采集项投票
         */
        fun voteItem(id: String, itemids: String, observer: Observer<VocBaseResponse>) {
            // The vote is sent only in a special build. Otherwise nothing is requested and the
            // observer is never called. itemids goes to the server as one string under "itemId".
            if(ComposeBaseApplication.isSpecialBuild){
                val params = HashMap<String, String>().also {
                    it["appid"] = ComposeBaseApplication.instance!!.channelId
                    it["voteId"] = id
                    it["itemId"] = itemids
                }
                XhnRmtApi.getApiForRxJava(NewsListModuleXhnRmtApiInterface::class.java).vote(params).subscribe(observer)
            }
        }
        //收藏 tid=news_id&url=&title=
        fun setShoucang(
            id: String?,
            url: String?,
            title: String?,
            callbackInterface: MvvmNetworkObserver<VocBaseResponse>
        ) {
            // Favourites work only in a special build; elsewhere the call does nothing and the
            // callback is never run.
            if(ComposeBaseApplication.isSpecialBuild){
                val params = ApixhncloudApi.getCommonParams().also {
                    it["tid"] = id ?: ""
                    it["url"] = url ?: ""
                    it["title"] = title ?: ""
                    // The token comes from the "USERINFO" preferences and falls back to "" when it
                    // is missing, so a logged-out user still sends the request with an empty
                    // token.
                    it.put(
                        "oauth_token", ComposeBaseApplication.instance!!
                            .getSharedPreferences("USERINFO", Context.MODE_PRIVATE)
                            .getString("oauth_token", "") ?: ""
                    )
                }

                if(BaseRouter.isZimeitiHao(id)){
                    // The map was built with the raw id, so tid has to be overwritten here with
                    // the converted id before the request uses it.
                    params["tid"] = BaseRouter.getZimeitiHaoId(id)
                    GlobalScope.launch {
                        val api = ZimeitiHaoInterfaceInstance.getInterface()
                        val result = api.setShoucang(params)
                        if(result is NetworkResponse.Success){
                            // The callback runs on the GlobalScope background thread, unlike
                            // checkShoucang, which switches to Main before calling onSuccess.
                            callbackInterface.onSuccess(result.body,false)
                        }else{
                            callbackInterface.onFailure(ResponseThrowable("收藏失败", Throwable(), 0))
                        }
                    }
                }else {
                    // Because of the safe call, the request is never subscribed and the callback
                    // never fires if setShoucang returns null. BaseObserver then passes results
                    // and errors on to callbackInterface.
                    XhnRmtApi.getApiForRxJava(XhnRmtApiInterface::class.java).setShoucang(params)
                        ?.subscribe(BaseObserver<VocBaseResponse>(null, callbackInterface))
                }
            }
        }
        //取消收藏 tid=news_id&url=&title=
        fun unSetShoucang(
            id: String?,
            url: String?,
            title: String?,
            callbackInterface: MvvmNetworkObserver<VocBaseResponse>
        ) {
            // This follows the same params, id conversion and threading as setShoucang; only the
            // endpoint and the failure message differ.
            if(ComposeBaseApplication.isSpecialBuild){
                val params = ApixhncloudApi.getCommonParams().also {
                    it["tid"] = id ?: ""
                    it["url"] = url ?: ""
                    it["title"] = title ?: ""
                    it["oauth_token"] = ComposeBaseApplication.instance!!
                        .getSharedPreferences("USERINFO", Context.MODE_PRIVATE)
                        .getString("oauth_token", "") ?: ""

                }
                if(BaseRouter.isZimeitiHao(id)){
                    params["tid"] = BaseRouter.getZimeitiHaoId(id)
                    GlobalScope.launch {
                        val api = ZimeitiHaoInterfaceInstance.getInterface()
                        val result = api.unSetShoucang(params)
                        if(result is NetworkResponse.Success){
                            callbackInterface.onSuccess(result.body,false)
                        }else{
                            callbackInterface.onFailure(ResponseThrowable("取消收藏失败", Throwable(), 0))
                        }
                    }
                }else {
                    XhnRmtApi.getApiForRxJava(XhnRmtApiInterface::class.java).unSetShoucang(params)
                        ?.subscribe(BaseObserver<VocBaseResponse>(null, callbackInterface))
                }
            }
        }

        fun checkShoucang(id: String?, url: String?, title: String?, callbackInterface: MvvmNetworkObserver<VocBaseResponse>) {
            if(ComposeBaseApplication.isSpecialBuild){
            // A user who is not logged in gets no request and no callback at all, so the caller's
            // favourite state stays as it was.
            if (!SharedPreferencesTools.isLogin()) return
            val params = ApixhncloudApi.getCommonParams().also {
                it["tid"] = id ?: ""
                it["url"] = url ?: ""
                it["title"] = title ?: ""
                it.put(
                    "oauth_token", ComposeBaseApplication.instance!!
                    .getSharedPreferences("USERINFO", Context.MODE_PRIVATE)
                        .getString("oauth_token", "") ?: ""
                )
            }
            if(BaseRouter.isZimeitiHao(id)){
                params["tid"] = BaseRouter.getZimeitiHaoId(id)
                GlobalScope.launch {
                    val result = ZimeitiHaoInterfaceInstance.getInterface().checkShoucang(params)
                    // API, network and unknown errors are only logged under the tag "shoucang".
                    // The callback never gets onFailure, so a caller that waits for a result sees
                    // nothing when the request fails.
                    when (result) {
                        is NetworkResponse.ApiError ->{
                            Log.e("shoucang",result.body?.toString() ?: "")
                        }
                        is NetworkResponse.NetworkError ->{
                            Log.e("shoucang",result.error?.message ?: "")
                        }
                        is NetworkResponse.UnknownError ->{
                            Log.e("shoucang",result.error?.message ?: "")
                        }
                        is NetworkResponse.Success -> {
                            // The success is posted to the main dispatcher in a nested launch, so
                            // onSuccess can touch UI state.
                            GlobalScope.launch(Dispatchers.Main) {
                                callbackInterface.onSuccess(result.body, false)
                            }
                        }
                    }
                }

            }else {
                // The non-Zimeitihao check uses the coroutine form of XhnRmtApi and keeps the same
                // rules: failures are only logged and success goes to Main.
                GlobalScope.launch {
                    val result = XhnRmtApi.getApiForCoroutine(XhnRmtApiInterface::class.java)
                        .checkShoucang(params)
                    when (result) {
                        is NetworkResponse.ApiError ->{
                            Log.e("shoucang",result.body?.toString() ?: "")
                        }
                        is NetworkResponse.NetworkError ->{
                            Log.e("shoucang",result.error?.message ?: "")
                        }
                        is NetworkResponse.UnknownError ->{
                            Log.e("shoucang",result.error?.message ?: "")
                        }
                        is NetworkResponse.Success -> {
                            GlobalScope.launch(Dispatchers.Main) {
                                callbackInterface.onSuccess(result.body, false)
                            }
                        }
                    }
                }
            }
            }
        }
    }
}
