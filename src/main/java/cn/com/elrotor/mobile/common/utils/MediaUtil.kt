package cn.com.elrotor.mobile.common.utils

import cn.com.elrotor.mobile.common.customview.BaseRouter

/**
 * 自媒体（新湖南号）稿件的识别
 */
object MediaUtil {
    /** 稿件 id 是否为自媒体号稿件（带 zmt_ 前缀） */
    @JvmStatic
    fun isMediaNews(id: String): Boolean = BaseRouter.isZimeitiHao(id)
}
