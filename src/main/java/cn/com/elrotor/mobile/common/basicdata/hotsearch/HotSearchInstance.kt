package cn.com.elrotor.mobile.common.basicdata.hotsearch

import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.composebase.foreground.ForegroundListener
import cn.com.elrotor.composebase.foreground.ForegroundManager
import cn.com.elrotor.composebase.mvvm.model.MvvmNetworkObserver
import cn.com.elrotor.composebase.network.beans.VocBaseResponse
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.mobile.network.observerv2.BaseObserver
import cn.com.elrotor.mobile.network.xhn.XhnRmtApi
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * 热搜词单例：requestHotSearchList 取回热搜词放入 hotSearchList，并发出 HotSearchListUpdateEvent；
 * 应用初始化时（CommonApplicationInitHandler 提前初始化本单例）获取，每次回到前台时重新获取
 */
object HotSearchInstance : ForegroundListener {
    val hotSearchList = ArrayList<HotSearchBean.HotWord>()

    init {
        ForegroundManager.instance.addListener(this)
        requestHotSearchList()
    }

    override fun onForeground() {
        requestHotSearchList()
    }

    override fun onBackground() {}

    @JvmStatic
    fun requestHotSearchList() {
        XhnRmtApi.getApiForRxJava(HotSearchApiInterface::class.java)
            .getHotSearchList(ComposeBaseApplication.instance!!.channelId)
            .subscribe(BaseObserver(null, object : MvvmNetworkObserver<HotSearchBean> {
                override fun onSuccess(t: HotSearchBean, isFromCache: Boolean) {
                    hotSearchList.clear()
                    t.data?.let { hotSearchList.addAll(it) }
                    RxBus.getDefault().post(HotSearchListUpdateEvent())
                }
            }))
    }
}

/** 热搜词列表，按热度排列 */
class HotSearchBean : VocBaseResponse() {
    var data: List<HotWord>? = null

    class HotWord {
        var keyword: String = ""
        var hot: Int = 0
    }
}

interface HotSearchApiInterface {
    @GET("search/getHotSearch")
    fun getHotSearchList(@Query("appid") appId: String?): Observable<HotSearchBean>
}
