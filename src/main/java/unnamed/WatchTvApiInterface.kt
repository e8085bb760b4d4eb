/*
 * Declares Retrofit GET calls under watchtv/ for the entrance, video cast and index data, and for
 * three live lists. Each call sends the caller's mutable params map as query parameters and
 * returns an Observable of the parsed package.
 */
package unnamed

import cn.com.elrotor.mobile.xhnnews.xhncloud.xianjirongmeiti.bean.WatchTvEntrancePackage
import cn.com.elrotor.mobile.xhnnews.xhncloud.xianjirongmeiti.bean.WatchTvIndexPackage
import cn.com.elrotor.mobile.xhnnews.xhncloud.xianjirongmeiti.bean.WatchTvLivePackage
import cn.com.elrotor.mobile.xhnnews.xhncloud.xianjirongmeiti.bean.WatchVideoCastPackage
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.QueryMap

/**
 * 看电视（县级融媒体）：入口、电视/广播频道、首页与三类直播列表
 */
interface WatchTvApiInterface {
    /**
     * getEntrance, getVideoCast and getIndex declare a nullable package as their emitted type; the
     * live-list calls don't.
     */
    @GET("watchtv/getEntrance")
    fun getEntrance(@QueryMap params: MutableMap<String, String>): Observable<WatchTvEntrancePackage?>

    @GET("watchtv/getVideoCast")
    fun getVideoCast(@QueryMap params: MutableMap<String, String>): Observable<WatchVideoCastPackage?>

    @GET("watchtv/getIndex")
    fun getIndex(@QueryMap params: MutableMap<String, String>): Observable<WatchTvIndexPackage?>

    /**
     * Type1 requests getTvLiveList, Type2 getRadioLiveList and Type3 getSceneLiveList.
     */
    @GET("watchtv/getTvLiveList")
    fun getLiveListForType1(@QueryMap params: MutableMap<String, String>): Observable<WatchTvLivePackage>

    @GET("watchtv/getRadioLiveList")
    fun getLiveListForType2(@QueryMap params: MutableMap<String, String>): Observable<WatchTvLivePackage>

    @GET("watchtv/getSceneLiveList")
    fun getLiveListForType3(@QueryMap params: MutableMap<String, String>): Observable<WatchTvLivePackage>
}
