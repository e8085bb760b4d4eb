/*
 * Loads paged witness video lists and keeps the collected items and paging cursors for the caller.
 * load() starts from the common parameters and picks one of four endpoints: the own list or a
 * per-user list, each in a V5 or legacy form depending on the build flag. Responses go to a
 * BaseObserver built with this model. onSuccess updates lastId, nextPageId, hasMore and witnesses,
 * then passes the built view models to the base listener.
 */
package cn.com.elrotor.mobile.xhnmedia.witness.personalhomepage.model

import android.annotation.SuppressLint
import android.text.TextUtils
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
import cn.com.elrotor.mobile.xhnmedia.witness.utils.WitnessUtil

class WitnessPersonalVideoListModelV2(private val iBaseModelListener: IBaseModelListener<List<BaseViewModel>>) : MvvmBaseModel<WitnessVideoListBean, List<BaseViewModel>>(
    isPaging = true, null, null, listener = iBaseModelListener
) {

    /**
     * With only a status, uid stays empty, so load() asks for the own video list filtered by this
     * status.
     */
    constructor(iBaseModelListener: IBaseModelListener<List<BaseViewModel>>, status: String) : this(iBaseModelListener) {
        this.status = status
    }

    /**
     * A non-empty uid switches load() to the per-user list, where status is not sent at all.
     */
    constructor(iBaseModelListener: IBaseModelListener<List<BaseViewModel>>, status: String, uid: String) : this(iBaseModelListener) {
        this.status = status
        this.uid = uid
    }

    var hasMore = false
        private set

    /**
     * Taken from the first page's response only and kept unchanged while later pages load.
     */
    var lastId = ""
        private set

    // 当前请求视频的状态
    private var status = "0"

    private var uid: String = ""

    /**
     * Cursor from the latest response; falls back to "0" when the response has no data.
     */
    var nextPageId = "0"
        private set


    @SuppressLint("CheckResult")
    override suspend fun load() {
        // An empty uid selects the own-list request, which sends status; otherwise uid replaces
        // it.
        if (TextUtils.isEmpty(uid)) {
            val map = ApixhncloudApi.getCommonParams()
            map["page"] = pageNumber.toString()
            map["status"] = status
            map["donotneedplus"] = "1"
            // The build flag selects both the client and the endpoint; the same flag later decides
            // which page-id field onSuccess reads.
            if (ComposeBaseApplication.isSpecialBuild){
                XhnRmtApi.getApiForRxJava(WitnessApiInterface::class.java).getMyVideoListV5(map).subscribe(BaseObserver(this,this))
            }else{
                ApixhncloudApi.createService(WitnessApiInterface::class.java).getMyVideoListLegacy(map)
                    .subscribe(BaseObserver(this, this))
            }
        } else {
            val map = ApixhncloudApi.getCommonParams()
            map["uid"] = uid
            map["page"] = pageNumber.toString()
            map["donotneedplus"] = "1"
            if (ComposeBaseApplication.isSpecialBuild) {
                XhnRmtApi.getApiForRxJava(WitnessApiInterface::class.java)
                    .getVideoListV5(map)
                    .subscribe(BaseObserver(this, this))
            } else {
                ApixhncloudApi.createService(WitnessApiInterface::class.java)
                    .getVideoListLegacy(map)
                    .subscribe(BaseObserver(this, this))
            }

        }
    }

    val witnesses = ArrayList<Witness>()

    /**
     * Replaces the filter and then calls the base refresh(); the new status only affects requests
     * while uid is empty.
     */
    fun setStatus(status: String) {
        this.status = status
        refresh()
    }


    override fun onFailure(e: ResponseThrowable) {
        loadFail(e.message)
    }

    override fun onSuccess(bean: WitnessVideoListBean, refresh: Boolean) {
        // On the first page the collected list is cleared, so a refresh does not append to older
        // items.
        if (isFirstPage()) {
            bean.data?.lastId?.let {
                lastId = it
            }
            witnesses.clear()
        }
        val witnessItems = bean.data?.list
        // An empty or missing list skips the append and takes the else branch for the cursor.
        if (bean.data != null && witnessItems != null && witnessItems.size > 0) {
            if (ComposeBaseApplication.isSpecialBuild) {
                // The !! throws when the list is non-empty but this build's page-id field is null.
                nextPageId = bean.data?.nextPageIdV5!!
            } else {
                nextPageId = bean.data?.nextPageIdLegacy!!
            }
            // A null flag counts as more pages: null != 0 evaluates to true, so hasMore becomes
            // true.
            hasMore = bean.data?.hasMoreFlag != 0
            witnesses.addAll(witnessItems)
        } else {
            // Here the legacy id is used in both build types; with no data at all, paging stops at
            // "0" and false.
            bean.data?.nextPageIdLegacy?.let {
                nextPageId = it
                hasMore = bean.data?.hasMoreFlag != 0
            } ?: run {
                nextPageId = "0"
                hasMore = false
            }
        }
        // Models are built from this response's bean alone, not from the collected witnesses list.
        val models = WitnessUtil.buildVideoModels(bean)

        notifyResultToListener(bean, models, refresh)
    }
}
