/*
 * A realm choice for the wheel picker, which shows its name as the wheel text.
 */
package cn.com.elrotor.mobile.xiangwen.common.selectview.realm

import com.zyyoona7.wheel.IWheelEntity

/**
 * 投诉领域
 */
class RealmEntity : IWheelEntity {
    var id: String = ""
    var name: String = ""

    override val wheelText: String
        get() = name
}
