/*
 * Play icon whose click runs a VideoProvider; video posts JumpMediaEvent(0) on the default RxBus
 * so that subscribers switch the bottom navigation.
 */
package cn.com.elrotor.mobile.common.actionbar.composables

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayCircle
import androidx.compose.runtime.Composable
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.mobile.common.rxbusevent.JumpMediaEvent

/** 视频：跳到底部导航的“视听” */
@Composable
fun ActionBarVideo() {
    ActionBarIcon(Icons.Filled.PlayCircle, "视频", VideoProvider())
}

/** 跳到底部导航的“视听” */
fun video(): Any? = RxBus.getDefault().post(JumpMediaEvent(0))
