package cn.com.elrotor.mobile.common.actionbar.composables

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.SmartToy
import androidx.compose.runtime.Composable

/** AI 问答：打开 AI 对话页 */
@Composable
fun ActionBarVocChat() {
    ActionBarIcon(Icons.Filled.SmartToy, "AI问答") {
        startActivityByName("cn.com.elrotor.mobile.xhnnews.aichat.AiChatActivity")
    }
}
