/*
 * Holds one area entry for both the grid cell and a wheel picker, and derives the display texts
 * from area_name.
 */
package cn.com.elrotor.mobile.xiangwen.complaint.city.view

import cn.com.elrotor.mobile.common.customview.BaseViewModel
import cn.com.elrotor.mobile.common.utils.NotProguard
import com.zyyoona7.wheel.IWheelEntity

@NotProguard
class CityTypeViewModel() : BaseViewModel(), IWheelEntity {
    var icon_url: String = ""
    /**
     * A null name gives "". The one full prefecture name checked below is replaced by the short
     * label "湘西", and every other name is returned unchanged.
     */
    val areaText: String
        get() {
            val tempText =area_name ?: ""
            return tempText.let {
                if(tempText?.equals("湘西土家族苗族自治州") == true) "湘西" else tempText
            }

        }
    var city_source:String?=""
    var area_id:String=""


    var area_name: String? = ""
    /**
     * The wheel picker shows this text, and a null area_name becomes "".
     */
    override val wheelText: String
        get() {
            return area_name ?: ""
        }
}
