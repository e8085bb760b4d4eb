/*
 * One region node for the wheel picker. It displays name, and its children are kept in list, which
 * starts empty.
 */
package cn.com.elrotor.mobile.xiangwen.common.selectview.region

import com.zyyoona7.wheel.IWheelEntity

/**
 * 地区：市州、区县、乡镇三级，下一级在 list 里
 */
class CityEntity : IWheelEntity {
    var id: String = ""
    var name: String = ""
    var list: ArrayList<CityEntity> = ArrayList()

    override val wheelText: String
        get() = name
}
