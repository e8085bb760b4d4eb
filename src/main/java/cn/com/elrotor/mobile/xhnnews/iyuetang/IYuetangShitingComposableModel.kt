/*
 * Holds one Compose state slot that starts as null; any composable that reads data recomposes when
 * it is set.
 */
package cn.com.elrotor.mobile.xhnnews.iyuetang

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** 悦听·试听的模型：data 是它当前的内容，IYuetangShitingSupplier 每次读取 */
class IYuetangShitingComposableModel {
    @JvmField
    val data: MutableState<Any?> = mutableStateOf(null)
}
