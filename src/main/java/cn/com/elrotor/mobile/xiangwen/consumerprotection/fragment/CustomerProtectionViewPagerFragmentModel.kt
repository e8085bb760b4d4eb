/*
 * Loads one page of consumer-protection items filtered by type, time range and keyword, and maps
 * each item to a BaseViewModel for the bound view. The type comes from the constructor, while the
 * time range and keyword change through setters that reload right away. Each request sends the
 * base class's current pageNumber as a string along with the stored token. A successful response
 * is converted item by item and passed to notifyResultToListener, and a failure goes to loadFail.
 */
package cn.com.elrotor.mobile.xiangwen.consumerprotection.fragment

import cn.com.elrotor.composebase.mvvm.model.IBaseModelListener
import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable
import cn.com.elrotor.mobile.common.customview.BaseViewModel
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.network.observerv2.BaseObserver
import cn.com.elrotor.mobile.network.xhn.TsApi
import cn.com.elrotor.mobile.xiangwen.api.XiangWenApiInterface
import cn.com.elrotor.mobile.xiangwen.api.beans.XiangWenHomeBean
import cn.com.elrotor.mobile.xiangwen.utils.CommonViewModelConvertUtils

class CustomerProtectionViewPagerFragmentModel(
        val listener: IBaseModelListener<List<BaseViewModel>>,
        private var typeId: String?,
) :
        MvvmBaseModel<
                XiangWenHomeBean,
                //                view绑定的数据类型
                List<BaseViewModel>>
    (
        true,
        null,
        null,
        listener = listener
)  {
    /**
     * Both filters start as null and are sent to getConsumerProtectionList as they are until a
     * setter changes them.
     */
    private var timeRange: String? = null
    private var keyword: String? = null
    override suspend fun load() {
        TsApi.getApiForRxJava(XiangWenApiInterface::class.java)
                .getConsumerProtectionList(
                        typeId, pageNumber.toString(), timeRange, keyword, SharedPreferencesTools.getString("oauth_token")
                )
                .subscribe(BaseObserver(this, this))
    }

    /**
     * The field is assigned before refresh() is called, so any request that refresh() starts reads
     * the new time range and not the old one.
     */
    fun setTimeRange(time: String?){
        timeRange = time
        refresh()
    }

    /**
     * The keyword uses the same order as the time range: store it first, then refresh so the
     * reload carries it.
     */
    fun setKeyword(keyword: String?){
        this.keyword = keyword
        refresh()
    }

    override fun onFailure(error: ResponseThrowable) {
        loadFail(error.message)
    }

    override fun onSuccess(response: XiangWenHomeBean, fromCache: Boolean) {
        val list = ArrayList<BaseViewModel>()
        // If data or its list is null, forEach is skipped and the listener gets an empty list.
        var listData = response.data?.list
        listData?.forEach { xiangWenList ->
            list.add(CommonViewModelConvertUtils.toViewModel(xiangWenList))
        }
        notifyResultToListener(response,list, fromCache)
    }
}
