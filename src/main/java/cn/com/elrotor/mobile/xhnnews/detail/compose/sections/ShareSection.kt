/*
 * Embeds the share view at the end of the article. factory creates the view once. Each run of
 * update pushes a new NewsDetailShareViewModel built from the detail's title, share text, share
 * image, URL, ID and class ID.
 */
package cn.com.elrotor.mobile.xhnnews.detail.compose.sections

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import cn.com.elrotor.mobile.common.db.tables.News_detail
import cn.com.elrotor.mobile.xhnnews.detail.share.NewsDetailShareView
import cn.com.elrotor.mobile.xhnnews.detail.share.NewsDetailShareViewModel

/**
 * 文末分享：生成海报、微信、朋友圈、微博（NewsDetailShareView）
 */
@Composable
fun ShareSection(detail: News_detail) {
    AndroidView(
        factory = { NewsDetailShareView(it) },
        modifier = Modifier.fillMaxWidth(),
        update = {
            it.setData(
                NewsDetailShareViewModel(detail.title, detail.share_desc, detail.share_img, detail.Url, detail.ID, detail.ClassID)
            )
        },
    )
}
