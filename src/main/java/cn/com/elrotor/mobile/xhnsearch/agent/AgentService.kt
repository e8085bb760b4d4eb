package cn.com.elrotor.mobile.xhnsearch.agent

import cn.com.elrotor.mobile.common.services.IAgentService
import cn.com.elrotor.mobile.common.services.SPIInstance
import com.google.auto.service.AutoService

/**
 * The assistant button of the search page: the AI chat, as the news module opens it
 * (only when the config's agent is on, and for a logged-in user).
 */
@AutoService(IAgentService::class)
class AgentService : IAgentService {
    override fun openAgent() {
        SPIInstance.newsService.dispose()
    }
}
