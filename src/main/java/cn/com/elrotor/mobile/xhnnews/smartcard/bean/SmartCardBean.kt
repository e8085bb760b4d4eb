/*
 * Serializable so that it can travel as an intent extra. Every field is nullable except
 * hideInteraction, which defaults to 0, meaning interaction is shown.
 */
package cn.com.elrotor.mobile.xhnnews.smartcard.bean

import cn.com.elrotor.mobile.common.api.zimeitihao.XhnRmtNewsItem
import java.io.Serializable

/**
 * 首页信息流中的一张智能卡（News_list.smartCard）：卡片标题、标签和它的新闻，
 * 列表上显示第一条新闻，点开后是全部新闻。
 */
class SmartCardBean : Serializable {
    var id: String? = null
    var title: String? = null
    var tags: List<SmartCardTag>? = null
    /** 1：隐藏评论和点赞 */
    var hideInteraction: Int = 0
    var news: List<XhnRmtNewsItem>? = null
}
