/*
 * AI chat icon labeled by a VocChatTitleProvider and run by a VocChatProvider; vocChat delegates
 * to the news service's dispose, and vocChatTitle gives the label text.
 */
package cn.com.elrotor.mobile.common.actionbar.composables

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.SmartToy
import androidx.compose.runtime.Composable
import cn.com.elrotor.mobile.common.services.SPIInstance

/** AI 问答：打开 AI 对话页 */
@Composable
fun ActionBarVocChat() {
    ActionBarIcon(Icons.Filled.SmartToy, provided(VocChatTitleProvider()), VocChatProvider())
}

/** 打开 AI 对话页（经 NewsService.dispose：配置开启、已登录） */
fun vocChat(): Any? = SPIInstance.newsService.dispose()

fun vocChatTitle(): String = "AI问答"
