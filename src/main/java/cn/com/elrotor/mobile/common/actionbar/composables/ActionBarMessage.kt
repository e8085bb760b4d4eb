/*
 * Bell icon whose click runs a MessageProvider; message loads IMessageService through
 * VocServiceLoader and opens the message type list, doing nothing and returning null if no
 * implementation loads.
 */
package cn.com.elrotor.mobile.common.actionbar.composables

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.runtime.Composable
import cn.com.elrotor.composebase.autoservice.VocServiceLoader
import cn.com.elrotor.mobile.common.services.IMessageService

/** 消息：打开消息分类列表 */
@Composable
fun ActionBarMessage() {
    ActionBarIcon(Icons.Filled.Notifications, "消息", MessageProvider())
}

/** 打开消息分类列表 */
fun message(): Any? = VocServiceLoader.load(IMessageService::class.java)?.openMessageTypeList()
