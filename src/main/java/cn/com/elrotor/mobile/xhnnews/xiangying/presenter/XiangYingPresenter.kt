/*
 * Loads the home page data into a shared XiangYingModel and tells the view when to redraw. getData
 * calls XiangYingApi. On success the response is saved to the cache and parsed on a background
 * thread, and then the view refreshes on the main thread. On failure a cached package is loaded
 * and parsed instead, and the view shows that content or a full error. getItems, getHeads and
 * openBigPicture all read the lists that parsing fills, so they only hold content after a load has
 * finished.
 */
package cn.com.elrotor.mobile.xhnnews.xiangying.presenter

import android.annotation.SuppressLint
import cn.com.elrotor.composebase.mvvm.model.MvvmNetworkObserver
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable
import cn.com.elrotor.mobile.base.presenter.BasePresenter
import cn.com.elrotor.mobile.common.services.SPIInstance
import cn.com.elrotor.mobile.network.observerv2.BaseObserver
import cn.com.elrotor.mobile.xhnnews.xiangying.XiangYingContract
import cn.com.elrotor.mobile.xhnnews.xiangying.api.XiangYingApi
import cn.com.elrotor.mobile.xhnnews.xiangying.bean.XY_home_head
import cn.com.elrotor.mobile.xhnnews.xiangying.bean.XY_home_item
import cn.com.elrotor.mobile.xhnnews.xiangying.bean.XiangYingPackage
import cn.com.elrotor.mobile.xhnnews.xiangying.model.XiangYingModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers

@SuppressLint("CheckResult")
class XiangYingPresenter(view: XiangYingContract.View) :
    BasePresenter<XiangYingContract.View>(), XiangYingContract.Presenter {

    init {
        attachView(view)
    }

    var model: XiangYingModel = XiangYingModel()

    override fun openBigPicture(position: Int) {
        // position must index into model.items, and the item's title must be non-null because of
        // the !! below.
        val item = model.items[position]
        view.openRouter(item.router)
        val map = HashMap<String, String>()
        map["xiangying_title"] = item.title!!
        // Logs the opened picture under the "xiangying_bigpicture" event, keyed by its title.
        SPIInstance.getAnalyticsService().onEvent("xiangying_bigpicture", map)
    }

    override fun detachView() {
        super.detachView()
    }

    override fun getData() {
        XiangYingApi.getXiangYing(
            BaseObserver(
                null,
                object : MvvmNetworkObserver<XiangYingPackage> {
                    override fun onError(e: ResponseThrowable) {
                        view?.stopRefreshing()
                        view?.hideLoading()

                        // 请求失败时用缓存数据填充
                        Observable.just(e)
                            .map {
                                // Starts from an empty package and lets model.loadCache fill it,
                                // so the fallback is parsed the same way as a live response.
                                val o = XiangYingPackage()
                                model.loadCache(o)
                                o
                            }
                            .subscribeOn(Schedulers.io())
                            .observeOn(Schedulers.computation())
                            .doOnNext {
                                // Parses on the computation thread, so model.items is filled
                                // before the main-thread check below reads it.
                                model.parseData(it!!)
                            }.observeOn(AndroidSchedulers.mainThread())
                            .subscribe {
                                // Cached items are shown with showError(false, ...), and the full
                                // error is shown only when the cache yields nothing.
                                if (model.items.isNotEmpty()) {
                                    view?.refreshHeadData()
                                    view?.showAdapterData()
                                    view?.showError(false, e.message!!)
                                } else {
                                    view?.showError(true, e.message!!)
                                }
                            }
                    }

                    override fun onSuccess(data: XiangYingPackage, z: Boolean) {
                        Observable.just(data)
                            .observeOn(Schedulers.io())
                            .doOnNext {
                                //处理数据
                                model.saveCache(data)
                                // The raw response is saved before it is parsed, so the next
                                // failed request can rebuild the same lists from the cache.
                                model.parseData(data)
                            }
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe {
                                view?.refreshHeadData()
                                view?.showAdapterData()
                            }

                        // These run as soon as the chain above is subscribed, so loading stops
                        // before the background parse and redraw have finished.
                        view?.stopRefreshing()
                        view?.hideLoading()
                    }
                }
            )
        )
    }

    override fun getItems(): ArrayList<XY_home_item> {
        // Returns the model's own list rather than a copy, so later parses are visible to the
        // caller.
        return model.items
    }

    override fun getHeads(): ArrayList<XY_home_head> {
        return model.heads
    }
}
