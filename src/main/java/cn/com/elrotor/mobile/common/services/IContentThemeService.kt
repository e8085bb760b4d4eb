/*
 * One-method interface; SPIInstance.contentThemeService holds its loaded implementation, or null.
 */
package cn.com.elrotor.mobile.common.services

import android.content.Context

/**
 * 内容主题：打开 themeId 对应的主题页
 */
interface IContentThemeService {
    fun openThemeDetail(context: Context, themeId: String)
}
