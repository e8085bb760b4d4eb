/*
 * Holds the home page's column and banner lists, plus a SharedPreferences cache of the last
 * response's data. parseData clears both lists before filling them, so repeated calls replace
 * their contents instead of appending. A null list leaves that list empty. loadCache writes the
 * cached data back into the given package, ready for parseData.
 */
package cn.com.elrotor.mobile.xhnnews.xiangying.model

import cn.com.elrotor.composebase.utils.GsonUtils
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.xhnnews.xiangying.bean.XY_home_head
import cn.com.elrotor.mobile.xhnnews.xiangying.bean.XY_home_item
import cn.com.elrotor.mobile.xhnnews.xiangying.bean.XiangYingPackage

/** 湘影首页的数据：栏目 items 和轮播 heads；最近一次的应答存为缓存，请求失败时用 */
class XiangYingModel {
    val items = ArrayList<XY_home_item>()
    val heads = ArrayList<XY_home_head>()

    fun parseData(pkg: XiangYingPackage) {
        items.clear()
        heads.clear()
        pkg.data?.list?.let { items.addAll(it) }
        pkg.data?.heads?.let { heads.addAll(it) }
    }

    fun saveCache(pkg: XiangYingPackage) {
        SharedPreferencesTools.putString(CACHE_KEY, GsonUtils.toJson(pkg.data))
    }

    fun loadCache(pkg: XiangYingPackage) {
        pkg.data = GsonUtils.fromJson(SharedPreferencesTools.getString(CACHE_KEY, ""), XiangYingPackage.XiangYingData::class.java)
    }

    companion object {
        const val CACHE_KEY = "xiangying_home_cache"
    }
}
