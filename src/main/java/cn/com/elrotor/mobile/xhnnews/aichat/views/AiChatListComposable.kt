package cn.com.elrotor.mobile.xhnnews.aichat.views

import cn.com.elrotor.mobile.xhnnews.aichat.viewmodel.AiChatMessageViewModel

/** 消息在对话列表里的内容类型：读者的问题与助手的回答各是一种气泡 */
fun mapMessage(message: AiChatMessageViewModel): Any = message.mine
