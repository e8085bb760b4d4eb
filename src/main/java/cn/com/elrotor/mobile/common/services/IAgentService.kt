/*
 * Single-method interface; SPIInstance.agentService holds its loaded implementation, or null if
 * none is registered.
 */
package cn.com.elrotor.mobile.common.services

/**
 * AI 智能体（问答助手）：搜索页等处的入口由它打开
 */
interface IAgentService {
    fun openAgent()
}
