package cn.com.elrotor.mobile.xhnnews.detail.compose.state

/**
 * AI 摘要区的状态：content 为已收到的摘要，note 为提示语（如“由 AI 生成”）
 */
data class AiSummaryUiState(
    val loading: Boolean = false,
    val content: String = "",
    val note: String? = null,
    val error: Boolean = false,
    val expanded: Boolean = false,
    val hasRequested: Boolean = false,
)
