package cn.com.elrotor.mobile.common.actionbar.composables

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.SmartToy
import androidx.compose.runtime.Composable

/** AI 问答：打开 AI 对话页 */
@Composable
fun ActionBarVocChat() {
    ActionBarIcon(Icons.Filled.SmartToy, provided(VocChatTitleProvider()), VocChatProvider())
}

/** 打开 AI 对话页 */
fun vocChat(): Any? = startActivityByName("cn.com.elrotor.mobile.xhnnews.aichat.AiChatActivity")

fun vocChatTitle(): String = "AI问答"
