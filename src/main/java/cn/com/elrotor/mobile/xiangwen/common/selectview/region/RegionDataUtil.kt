/*
 * Keeps the region tree in memory, with at most one load running at a time. loadData, also reached
 * through init and register, starts a RegionListModel only when regions is empty and model is
 * null. model is reset on both finish and failure, so a later call can retry. onLoadFinish
 * replaces regions and calls every registered callback; each callback stays until unregister.
 */
package cn.com.elrotor.mobile.xiangwen.common.selectview.region

import android.app.Activity
import cn.com.elrotor.composebase.mvvm.model.IBaseModelListener
import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel
import cn.com.elrotor.composebase.mvvm.model.PagingResult
import cn.com.elrotor.composebase.network.beans.VocBaseResponse

/**
 * 地区树：加载一次后留在内存里，等待中的选择框（按 Activity 登记）在加载完成时收到数据
 */
object RegionDataUtil : IBaseModelListener<ArrayList<CityEntity>> {
    fun interface Callback {
        fun onLoaded(regions: ArrayList<CityEntity>)
    }

    @JvmStatic
    val regions = ArrayList<CityEntity>()
    private val callbacks = HashMap<Activity, Callback>()
    private var model: RegionListModel? = null

    /** 尚未加载（或上次失败）时加载地区树 */
    fun loadData() {
        if (regions.isNotEmpty() || model != null) return
        model = RegionListModel(this).also { it.refresh() }
    }

    fun init() = loadData()

    fun register(activity: Activity, callback: Callback) {
        // When regions is already filled, loadData returns early and this callback is not called
        // now.
        callbacks[activity] = callback
        loadData()
    }

    fun unregister(activity: Activity) {
        callbacks.remove(activity)
    }

    override fun onLoadFinish(model: MvvmBaseModel<*, *>?, data: ArrayList<CityEntity>?, vararg pageResult: PagingResult?) {
        this.model = null
        regions.clear()
        data?.let { regions.addAll(it) }
        // The callbacks are copied before the loop, so register or unregister inside a callback
        // leaves the iteration intact.
        callbacks.values.toList().forEach { it.onLoaded(regions) }
    }

    override fun onLoadFail(model: MvvmBaseModel<*, *>?, response: VocBaseResponse?, vararg pageResult: PagingResult?) {
        this.model = null
    }
}
