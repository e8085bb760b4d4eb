/*
 * Exposes a text-size offset as observable LiveData, computed as (level − 1) times the x2
 * dimension, seeded from the stored setting when first loaded.
 */
package cn.com.elrotor.mobile.common.utils

import androidx.lifecycle.MutableLiveData
import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.mobile.base.R
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools

class FontSizeUtil {
    companion object{

        // 这个是作为基准值，x2只是系统中配置的一个dimen值
        @JvmField
        var fontScale =  MutableLiveData<Float>((SharedPreferencesTools.getFontSizeSetting(
            ComposeBaseApplication.instance) - 1).toFloat() * ComposeBaseApplication.instance!!.resources.getDimension(R.dimen.x2))

        /**
         * 按 (level - 1) 倍的基准值设置文字大小的偏移量
         */
        @JvmStatic
        fun setFontSize(level:Int){
            // Level 1 yields 0 and level 3 yields twice x2 in pixels; setting value must happen on
            // the main thread.
            fontScale.value = ComposeBaseApplication.instance!!.resources.getDimension(R.dimen.x2) * (level - 1 )
        }
    }
}
