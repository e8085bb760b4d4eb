/*
 * Holds one article's share data and shares its text straight to a platform through the Umeng
 * ShareAction, with ShareCallback as the callback.
 */
package com.elrotor.xhn.social_sdk_library

import android.app.Activity
import android.content.Context
import cn.com.elrotor.mobile.common.services.SPIInstance
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * 分享面板：文章的标题、摘要、图片与链接，及面板上显示哪些功能（收藏、举报、海报、复制链接、更多）。
 * shareTo 不经面板，直接分享到一个平台（media 为 null 时只记下点击，例如生成海报）。
 */
class ShareNewPopupView(
    private val context: Context,
    private val title: String?,
    private val desc: String?,
    img: String?,
    from: String?,
    private val url: String?,
    private val newsId: String?,
    private val classId: String?,
    showFavorite: Boolean,
    showReport: Boolean,
    showPoster: Boolean,
    showCopyLink: Boolean,
    showMore: Boolean,
) {
    /** 分享到 media，key 是这次点击的统计事件 */
    fun shareTo(media: SHARE_MEDIA?, key: String) {
        // The event is logged first, even when sharing then stops for a non-Activity context or a
        // null media.
        SPIInstance.getMonitorService().onEvent(key)
        val activity = context as? Activity ?: return
        if (media == null) return
        // Null parts and an empty desc are dropped; for example, title "A", desc "" and url "u"
        // give A and u on two lines.
        val text = listOfNotNull(title, desc?.takeIf { it.isNotEmpty() }, url).joinToString("\n")
        ShareAction(activity).setPlatform(media).withText(text)
            .setCallback(ShareCallback(url.orEmpty(), newsId, classId, title)).share()
    }
}
