/*
 * Holds the realm list for the current complaint source and pushes it to registered pickers.
 * loadData empties the list, sets the new filters on the single RealmListModel and refreshes it.
 * loadRealms registers a per-Activity callback, then answers at once from memory or starts a
 * refresh. Every finished load replaces realms and calls all registered callbacks, which stay
 * until release.
 */
package cn.com.elrotor.mobile.xiangwen.common.selectview.realm

import android.app.Activity
import cn.com.elrotor.composebase.mvvm.model.IBaseModelListener
import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel
import cn.com.elrotor.composebase.mvvm.model.PagingResult
import cn.com.elrotor.composebase.network.beans.VocBaseResponse

/**
 * 投诉领域：按投诉来源（cid、complaintType）加载，等待中的选择框（按 Activity 登记）在加载完成时收到数据
 */
object RealmDataUtil : IBaseModelListener<ArrayList<RealmEntity>> {
    fun interface Callback {
        fun onLoaded(realms: ArrayList<RealmEntity>)
    }

    @JvmStatic
    val realms = ArrayList<RealmEntity>()
    private val callbacks = HashMap<Activity, Callback>()
    private val model = RealmListModel(this)

    /** 换一个投诉来源就重新加载 */
    fun loadData(cid: String?, complaintType: String?) {
        realms.clear()
        model.setFilters(cid, complaintType)
        model.refresh()
    }

    /** 还没有领域（如投诉列表的筛选，没有投诉页先加载）就加载，加载完成时回调 */
    fun loadRealms(activity: Activity, callback: Callback) {
        callbacks[activity] = callback
        // While realms is empty, each call starts another refresh with the filters last set by
        // loadData.
        if (realms.isNotEmpty()) callback.onLoaded(realms) else model.refresh()
    }

    fun release(activity: Activity) {
        callbacks.remove(activity)
    }

    override fun onLoadFinish(model: MvvmBaseModel<*, *>?, data: ArrayList<RealmEntity>?, vararg pageResult: PagingResult?) {
        realms.clear()
        data?.let { realms.addAll(it) }
        // The callbacks are copied to a list first, so one that registers or releases during the
        // loop does not disturb the iteration.
        callbacks.values.toList().forEach { it.onLoaded(realms) }
    }

    /**
     * A failure calls no callback and leaves realms as it was, which is empty after a loadData.
     */
    override fun onLoadFail(model: MvvmBaseModel<*, *>?, response: VocBaseResponse?, vararg pageResult: PagingResult?) {
    }
}
