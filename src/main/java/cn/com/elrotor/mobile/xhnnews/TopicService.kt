package cn.com.elrotor.mobile.xhnnews

import cn.com.elrotor.mobile.common.services.SPIInstance
import cn.com.elrotor.mobile.common.services.topic.ITopicService
import com.google.auto.service.AutoService

/**
 * 话题：话题页是按 id 打开的专题页（IntentUtil 的类型 20 经此打开）
 */
@AutoService(ITopicService::class)
class TopicService : ITopicService {
    override fun openTopic(id: String) {
        SPIInstance.newsService.openZhuanti(id, "", "", 0L, "", "", 0, "")
    }
}
