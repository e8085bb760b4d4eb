/*
 * Routes both topic and content-theme requests to the news service's openZhuanti call.
 * openThemeDetail passes its themeId through openTopic, which fills every other argument with
 * blanks and zeros.
 */
package cn.com.elrotor.mobile.xhnnews

import android.content.Context
import cn.com.elrotor.mobile.common.services.IContentThemeService
import cn.com.elrotor.mobile.common.services.SPIInstance
import cn.com.elrotor.mobile.common.services.topic.ITopicService
import com.google.auto.service.AutoService

/**
 * 话题：话题页是按 id 打开的专题页（IntentUtil 的类型 20 经此打开）；内容主题按 themeId 打开的也是它
 */
@AutoService(ITopicService::class, IContentThemeService::class)
class TopicService : ITopicService, IContentThemeService {
    override fun openTopic(id: String) {
        SPIInstance.newsService.openZhuanti(id, "", "", 0L, "", "", 0, "")
    }

    override fun openThemeDetail(context: Context, themeId: String) = openTopic(themeId)
}
