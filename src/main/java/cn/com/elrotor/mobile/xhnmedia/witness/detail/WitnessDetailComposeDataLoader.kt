package cn.com.elrotor.mobile.xhnmedia.witness.detail

import cn.com.elrotor.composebase.mvvm.model.MvvmNetworkObserver
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable
import cn.com.elrotor.mobile.network.observerv2.BaseObserver
import cn.com.elrotor.mobile.xhnmedia.witness.api.WitnessApi
import cn.com.elrotor.mobile.xhnmedia.witness.beans.WitnessVideoListBean

/**
 * Loads the pages after the ones the pager was opened with, from the list the videos came from:
 * a search (keyword), my videos (status), a user's videos (uId) or a category (classId, order).
 */
class WitnessDetailComposeDataLoader(
    private val pageState: WitnessDetailComposeState,
    private val onShowToast: (String) -> Unit
) {
    /** The pager shows the videos it was given; the page after them is fetched right away. */
    fun loadFirstPage() {
        requestNextPageIfNeeded()
    }

    /** Fetches the next page unless one is on its way, the list has ended or the page shows one video. */
    fun requestNextPageIfNeeded() {
        val page = pageState.getLoadMorePage() ?: return
        val params = pageState.params
        val observer = BaseObserver(null, object : MvvmNetworkObserver<WitnessVideoListBean> {
            override fun onSuccess(value: WitnessVideoListBean, fromCache: Boolean) {
                pageState.appendWitnesses(value.data?.list ?: emptyList())
            }

            override fun onFailure(e: ResponseThrowable) {
                // the page may be asked for again
                pageState.resetLoadMore()
                onShowToast(e.message ?: "")
            }
        })
        when {
            params.isFromSearch -> WitnessApi.searchVideosByWord(params.order, params.keyword, page, observer)
            params.isFromManage -> WitnessApi.getMyVideoList(page, params.status.toIntOrNull() ?: 0, observer)
            params.isFromPersonal -> WitnessApi.getUserVideoList(params.uId, page, params.rTime, observer)
            else -> WitnessApi.getVideoListByCategory(params.classId, params.order, page, params.rTime, observer)
        }
    }
}
