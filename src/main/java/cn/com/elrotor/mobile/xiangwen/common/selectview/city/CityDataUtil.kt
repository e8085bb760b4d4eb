/*
 * Keeps the city list in memory and shares one load among callers. initData starts a CityListModel
 * only while the list is empty and no load is running. loadCities registers one callback per
 * Activity. onLoadFinish fills cityList, hands it once to each waiting callback and forgets them.
 * A failure only clears model, so the next call starts a new load.
 */
package cn.com.elrotor.mobile.xiangwen.common.selectview.city

import android.app.Activity
import cn.com.elrotor.composebase.mvvm.model.IBaseModelListener
import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel
import cn.com.elrotor.composebase.mvvm.model.PagingResult
import cn.com.elrotor.composebase.network.beans.VocBaseResponse
import cn.com.elrotor.mobile.xiangwen.complaint.city.view.CityTypeViewModel

/**
 * 市州列表：加载一次后留在内存里，等待中的选择框（按 Activity 登记）在加载完成时收到数据
 */
object CityDataUtil : IBaseModelListener<List<CityTypeViewModel>> {
    fun interface Callback {
        fun onLoaded(cities: ArrayList<CityTypeViewModel>)
    }

    @JvmStatic
    val cityList = ArrayList<CityTypeViewModel>()
    private val callbacks = HashMap<Activity, Callback>()
    private var model: CityListModel? = null

    fun initData() {
        if (cityList.isNotEmpty() || model != null) return
        model = CityListModel(this).also { it.refresh() }
    }

    fun loadCities(activity: Activity, callback: Callback) {
        // Finishing or destroyed Activities are pruned on every call, before the early return.
        callbacks.keys.removeAll { it.isFinishing || it.isDestroyed }
        // With the list already filled, the method returns without registering or calling the
        // callback; the data is already in cityList.
        if (cityList.isNotEmpty()) return
        callbacks[activity] = callback
        initData()
    }

    override fun onLoadFinish(model: MvvmBaseModel<*, *>?, data: List<CityTypeViewModel>?, vararg pageResult: PagingResult?) {
        // Clearing model first lets a later initData start again if this load brought no cities.
        this.model = null
        cityList.clear()
        data?.let { cityList.addAll(it) }
        // Callbacks are copied and the map cleared before any runs, so a callback that registers
        // again does not touch the map being iterated.
        val pending = callbacks.values.toList()
        callbacks.clear()
        pending.forEach { it.onLoaded(cityList) }
    }

    override fun onLoadFail(model: MvvmBaseModel<*, *>?, response: VocBaseResponse?, vararg pageResult: PagingResult?) {
        this.model = null
    }
}
