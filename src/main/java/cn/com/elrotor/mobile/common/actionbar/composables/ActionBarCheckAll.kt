/*
 * Action bar "all" icon drawn by ActionBarIcon, with a CheckAllProvider instance as the click
 * function; checkAll posts a JumpToNavigationItemPageIndexEvent on the default RxBus for its
 * subscribers.
 */
package cn.com.elrotor.mobile.common.actionbar.composables

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Apps
import androidx.compose.runtime.Composable
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.composebase.splashactivity.splashmainpagetask.mainpage.rxbusevent.JumpToNavigationItemPageIndexEvent

/** 查看全部：回到首页的第一个栏目 */
@Composable
fun ActionBarCheckAll() {
    ActionBarIcon(Icons.Filled.Apps, "全部", CheckAllProvider())
}

/** 回到首页的第一个栏目 */
fun checkAll(): Any? = RxBus.getDefault().post(JumpToNavigationItemPageIndexEvent("1", 0))
