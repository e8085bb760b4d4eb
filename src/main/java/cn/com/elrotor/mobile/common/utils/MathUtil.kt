package cn.com.elrotor.mobile.common.utils

/** Number checks on strings. */
object MathUtil {
    /** Whether str is a whole number of decimal digits (not empty). */
    @JvmStatic
    fun isNumeric(str: String?): Boolean = !str.isNullOrEmpty() && str.all { it in '0'..'9' }
}
