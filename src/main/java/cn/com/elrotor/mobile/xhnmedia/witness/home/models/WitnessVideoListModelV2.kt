/*
 * Loads a paged list of witness videos for one class and sort order. It keeps the raw Witness
 * items and passes built view models to the listener. load() puts classid, page and order into the
 * common API parameters and picks one of two list endpoints by build type. BaseObserver routes the
 * response back into onSuccess or onFailure. loadPage and updateClassAndOrder change classId and
 * order before asking the base model for a page or a refresh.
 */
package cn.com.elrotor.mobile.xhnmedia.witness.home.models

import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.composebase.mvvm.model.IBaseModelListener
import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable
import cn.com.elrotor.mobile.common.beans.Witness
import cn.com.elrotor.mobile.common.customview.BaseViewModel
import cn.com.elrotor.mobile.network.observerv2.BaseObserver
import cn.com.elrotor.mobile.network.xhn.XhnRmtApi
import cn.com.elrotor.mobile.network.xhncloud.ApixhncloudApi
import cn.com.elrotor.mobile.xhnmedia.witness.api.WitnessApiInterface
import cn.com.elrotor.mobile.xhnmedia.witness.beans.WitnessVideoListBean
import cn.com.elrotor.mobile.xhnmedia.witness.home.WitnessHomePresenter
import cn.com.elrotor.mobile.xhnmedia.witness.utils.WitnessUtil

/**
 * The cache key uses only the constructor classId, so "12" gives
 * "witness_video_classid_+12_page_0_pref"; a later class change does not alter it.
 */
class WitnessVideoListModelV2(iBaseModelListener: IBaseModelListener<ArrayList<BaseViewModel>>,
                          classId: String
) : MvvmBaseModel<WitnessVideoListBean, ArrayList<BaseViewModel>>(
    true,
    cacheKey = "witness_video_classid_+${classId}_page_0_pref",
    null, listener = iBaseModelListener
) {
    var title = ""
        private set
    private var classId = "0"
    /**
     * This is read once from the presenter when the model is created; only loadPage and
     * updateClassAndOrder replace it afterwards.
     */
    private var order = WitnessHomePresenter.sortType
    val witnessList = arrayListOf<Witness>()

    init {
        this.classId = classId
    }

    override suspend fun load() {
        //设置api通用参数
        ApixhncloudApi.getCommonParams().run {
            put("classid", classId)
            put("page", pageNumber.toString())
            put("order", order)
            //根据应用类型请求不同的列表接口
            if (ComposeBaseApplication.isSpecialBuild) {
                XhnRmtApi.getApiForRxJava(WitnessApiInterface::class.java)
                    .getVideoListV5(this)
                    .subscribe(BaseObserver(this@WitnessVideoListModelV2, this@WitnessVideoListModelV2))
            } else {
                ApixhncloudApi.createService(WitnessApiInterface::class.java)
                    .getVideoListLegacy(this)
                    .subscribe(BaseObserver(this@WitnessVideoListModelV2, this@WitnessVideoListModelV2))
            }
        }
    }

    override fun onFailure(e: ResponseThrowable) {
        loadFail(e.message)
    }

    override fun onSuccess(t: WitnessVideoListBean, refresh: Boolean) {
        // On the first page the title and witnessList are reset, so later pages append to what
        // earlier pages loaded.
        if (isFirstPage()) {
            title = t.data.title ?: ""
            witnessList.clear()
        }
        // Elvis binds tighter than >, so a null data or list counts as size 0 and nothing is
        // appended.
        if (t.data?.list?.size ?: 0 > 0) {
            witnessList.addAll(t.data.list)
        }
        // 转化model,此处可进行过滤
        val viewModels = WitnessUtil.buildVideoModels(t)

        notifyResultToListener(t, viewModels, refresh)
    }

    /**
     * 以给定的分类与排序加载下一页（第一次调用时为第一页）
     */
    fun loadPage(classId: String, order: String) {
        this.classId = classId
        this.order = order
        loadNextPage()
    }

    fun updateClassAndOrder(classId: String, order: String) {
        this.classId = classId
        this.order = order
        refresh()
    }

}
