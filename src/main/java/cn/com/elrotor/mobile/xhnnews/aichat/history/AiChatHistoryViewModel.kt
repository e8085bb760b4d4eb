package cn.com.elrotor.mobile.xhnnews.aichat.history

import cn.com.elrotor.mobile.common.customview.BaseViewModel
import cn.com.elrotor.mobile.xhnnews.aichat.api.AiChatHistoryBean

/** 历史记录的一条：问过的问题与助手的回答 */
class AiChatHistoryViewModel(val record: AiChatHistoryBean.Record) : BaseViewModel()
