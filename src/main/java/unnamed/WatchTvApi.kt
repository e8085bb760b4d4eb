/*
 * Requests data for a watch-TV feature through a WatchTvApiInterface service from ApixhncloudApi:
 * an entrance, a video cast, an index, and paged live lists. Results and errors reach only the
 * observer passed in, since no method returns anything. fetchLive differs from the rest: it uses
 * its type argument to pick one of three endpoints rather than sending it as a parameter.
 */
package unnamed

import cn.com.elrotor.mobile.network.xhncloud.ApixhncloudApi
import cn.com.elrotor.mobile.xhnnews.xhncloud.xianjirongmeiti.bean.WatchTvEntrancePackage
import cn.com.elrotor.mobile.xhnnews.xhncloud.xianjirongmeiti.bean.WatchTvIndexPackage
import cn.com.elrotor.mobile.xhnnews.xhncloud.xianjirongmeiti.bean.WatchTvLivePackage
import cn.com.elrotor.mobile.xhnnews.xhncloud.xianjirongmeiti.bean.WatchVideoCastPackage
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Every call takes the common params and adds its own keys. It subscribes on Schedulers.io() and
 * delivers to observer on the main thread.
 */
class WatchTvApi {

    companion object {
        fun fetchEntrance(sign: String, observer: Observer<WatchTvEntrancePackage?>) {
            // Unlike GovDeptApi, keys are put straight into the map getCommonParams returned,
            // without first copying it.
            val params: MutableMap<String, String> =
                ApixhncloudApi.getCommonParams()
            params.put("sign", sign)

            val call = ApixhncloudApi.createService(WatchTvApiInterface::class.java)
                .getEntrance(params)

            call.subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()
            ).subscribe(observer)
        }

        fun fetchVideoCast(type: String, observer: Observer<WatchVideoCastPackage?>) {
            val params: MutableMap<String, String> =
                ApixhncloudApi.getCommonParams()
            // Here type travels as a request parameter, whereas fetchLive uses its type only to
            // choose an endpoint.
            params.put("type", type)

            val call = ApixhncloudApi.createService(WatchTvApiInterface::class.java)
                .getVideoCast(params)

            call.subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()
            ).subscribe(observer)
        }

        /**
         * The index request carries the common params only.
         */
        fun fetchIndex(observer: Observer<WatchTvIndexPackage?>) {
            val params: MutableMap<String, String> =
                ApixhncloudApi.getCommonParams()

            val call = ApixhncloudApi.createService(WatchTvApiInterface::class.java)
                .getIndex(params)

            call.subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()
            ).subscribe(observer)
        }

        fun fetchLive(page: String, type: String, observer: Observer<WatchTvLivePackage>) {
            val params: MutableMap<String, String> =
                ApixhncloudApi.getCommonParams()
            // page is the only key added; type is not sent.
            params.put("page", page)

            // Only "1", "2" and "3" map to an endpoint. Any other type matches no branch, so no
            // request is made and the observer is never subscribed or called.
            when (type) {
                "1" -> ApixhncloudApi.createService(WatchTvApiInterface::class.java)
                    .getLiveListForType1(params).subscribeOn(Schedulers.io()).observeOn(
                        AndroidSchedulers.mainThread()
                    ).subscribe(observer)
                "2" -> ApixhncloudApi.createService(WatchTvApiInterface::class.java)
                    .getLiveListForType2(params).subscribeOn(Schedulers.io()).observeOn(
                        AndroidSchedulers.mainThread()
                    ).subscribe(observer)
                "3" -> ApixhncloudApi.createService(WatchTvApiInterface::class.java)
                    .getLiveListForType3(params).subscribeOn(Schedulers.io()).observeOn(
                        AndroidSchedulers.mainThread()
                    ).subscribe(observer)
            }
        }
    }
}
