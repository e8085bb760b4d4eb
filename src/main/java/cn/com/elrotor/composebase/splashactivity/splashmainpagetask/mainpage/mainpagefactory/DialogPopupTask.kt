/*
 * Subclasses are created by ServiceLoader in ServiceMainComposableFactory, so each needs a public
 * no-argument constructor.
 */
package cn.com.elrotor.composebase.splashactivity.splashmainpagetask.mainpage.mainpagefactory

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

/**
 * 启动任务结束后在主页面上弹出的弹窗任务（如版本更新），isForeground 为应用是否在前台
 */
abstract class DialogPopupTask {
    @Composable
    abstract fun DialogPopupTask(isForeground: State<Boolean>)
}
