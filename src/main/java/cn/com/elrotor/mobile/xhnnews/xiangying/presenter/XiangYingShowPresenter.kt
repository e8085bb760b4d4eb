/*
 * Loads a paged list and posts likes for single entries. getData sends the page number, class id
 * and a lastTime token. A page-1 response resets the token, so later pages continue from the
 * latest refresh. Parsed page 1 replaces the view's data, and later pages are appended. addZan
 * posts a like in a coroutine, and on success it raises the shown count and records the liked id.
 */
package cn.com.elrotor.mobile.xhnnews.xiangying.presenter

import android.view.View
import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.composebase.mvvm.model.MvvmNetworkObserver
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable
import cn.com.elrotor.composebase.network.kotlincoroutine.networkresponse.NetworkResponse
import cn.com.elrotor.mobile.base.presenter.BasePresenter
import cn.com.elrotor.mobile.base.widget.MyToast
import cn.com.elrotor.mobile.network.observerv2.BaseObserver
import cn.com.elrotor.mobile.network.xhn.XhnRmtApi
import cn.com.elrotor.mobile.xhnnews.xiangying.XiangYingShowContract
import cn.com.elrotor.mobile.xhnnews.xiangying.adapter.XYShowRvAdapter
import cn.com.elrotor.mobile.xhnnews.xiangying.api.XiangYingApi
import cn.com.elrotor.mobile.xhnnews.xiangying.bean.XiangYingShowBean
import cn.com.elrotor.mobile.xhnnews.xiangying.model.XiangYingShowMode
import com.evnedor.wxhn.newslist.home.api.xhnrmt.NewsListModuleXhnRmtApiInterface
import io.reactivex.Observable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class XiangYingShowPresenter(view: XiangYingShowContract.View) :
    BasePresenter<XiangYingShowContract.View>(), XiangYingShowContract.Presenter {
    /**
     * Empty until the first page-1 response arrives, and it is sent with every request, including
     * page 1 itself.
     */
    private var lastTime: String = ""

    init {
        attachView(view)
    }

    private var model: XiangYingShowMode = XiangYingShowMode(0)

    override fun getData(page: Int, classId: String) {
        XiangYingApi.getXYShow(page, classId, lastTime, BaseObserver(
            null,
            object : MvvmNetworkObserver<XiangYingShowBean> {
                override fun onError(throwable: ResponseThrowable?) {
                    view?.hideLoading()
                    view?.hideLoading()
                    view.showError(true, throwable?.message!!)
                }

                override fun onSuccess(bean: XiangYingShowBean?, z: Boolean) {
                    if (page == 1) {
                        //刷新情况，需要更新lastTime
                        lastTime = bean!!.data.lasttime
                    }

                    // No schedulers are set, so parsing and the view updates below run
                    // synchronously on the thread that delivered the response.
                    Observable.just(bean)
                        .map {
                            model.parseList(it)
                        }
                        .subscribe {
                            // Any page of 1 or less replaces the list, and an empty result also
                            // shows the empty state.
                            if (page <= 1) {
                                view?.setData(it!!)
                                if (it.isEmpty()) {
                                    view?.showEmpty()
                                }
                            } else {
                                view?.appendData(it!!)
                                // A later page with fewer than 10 entries is treated as the end;
                                // for example, page 3 returning 7 entries calls showNoMoreData.
                                if (it.size < 10) {
                                    view?.showNoMoreData()
                                }
                            }
                        }

                    view?.hideLoading()
                    view?.hideLoading()
                }
            }
        ))
    }

    override fun detachView() {
        super.detachView()
    }

    override fun addZan(
        map: XiangYingShowBean.XYShowDataBean.XYShowValue,
        view: View,
        adapter: XYShowRvAdapter
    ) {
        // GlobalScope.launch with no dispatcher runs the request on Dispatchers.Default, off the
        // main thread.
        GlobalScope.launch {
            val api = XhnRmtApi.getService(NewsListModuleXhnRmtApiInterface::class.java)
            when (val result = api.postZan (
                    map.id,
                    ComposeBaseApplication.instance!!.channelId.toString()
                )) {
                is NetworkResponse.Success -> {
                    // The count and adapter changes are switched to the main thread because they
                    // touch the view.
                    GlobalScope.launch(Dispatchers.Main){
                        // support is stored as a string, so "12" is parsed, incremented to 13 and
                        // written back as "13".
                        var count = map.support.toInt()
                        count++
                        map.support = "" + count
                        adapter.updateZanCount(count.toString() + "", view)
                        // Records the liked id through XiangYingShowMode.saveZanId.
                        XiangYingShowMode.saveZanId(ComposeBaseApplication.instance!!, map.id)
                    }
                }
                is NetworkResponse.ApiError -> {
                    // Failed requests only show a toast, so the count and the saved ids stay
                    // unchanged.
                    MyToast.show(result.body?.toString())
                }
                is NetworkResponse.NetworkError -> MyToast.show(result.error?.message)
                is NetworkResponse.UnknownError -> MyToast.show(result.error?.message)
            }
        }
    }

}
