/*
 * Holds a message's text and related news in Compose state, so each appended piece redraws the
 * bubble in place.
 */
package cn.com.elrotor.mobile.xhnnews.aichat.viewmodel

import androidx.compose.runtime.mutableStateOf
import cn.com.elrotor.mobile.xhnnews.aichat.api.AiChatAnswerBean

/** 对话里的一条消息：读者的问题（mine），或助手逐段接上的回答与相关新闻 */
class AiChatMessageViewModel(text: String, val mine: Boolean) {
    val text = mutableStateOf(text)
    val news = mutableStateOf<List<AiChatAnswerBean.News>>(emptyList())
}
