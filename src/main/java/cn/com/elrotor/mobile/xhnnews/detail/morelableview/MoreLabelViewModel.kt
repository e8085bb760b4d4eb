package cn.com.elrotor.mobile.xhnnews.detail.morelableview

import cn.com.elrotor.mobile.common.db.tables.News_detail
import cn.com.elrotor.mobile.common.services.xhnnews.INewsService

/** 文章下的二级频道入口：所属的文章（频道、是否自媒体号） */
class MoreLabelViewModel(var newsDetail: News_detail? = null)

/** 打开文章所属的二级频道（频道名、频道 id、栏目名、频道类型） */
fun INewsService.startColumnListActivity(channelName: String?, channelId: String?, classCn: String?, channelType: String?) =
    startColumnListActivity(true, channelName, channelId, null, channelType, null, classCn, null)
