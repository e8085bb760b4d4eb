package cn.com.elrotor.mobile.common.services.topic

/**
 * 话题：打开 id 对应的话题页
 */
interface ITopicService {
    fun openTopic(id: String)
}
