/*
 * Shows the related-news block under a bold heading, drawing each item with the shared
 * NewsListItem. Items come from NewsDetailModel.getRelatedNews over the JSON, cached per JSON
 * string, with the current article removed. An empty result hides the section.
 */
package cn.com.elrotor.mobile.xhnnews.detail.compose.sections

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.com.elrotor.composebase.newslist.basenewslist.NewsListItem
import cn.com.elrotor.mobile.common.db.tables.News_detail
import cn.com.elrotor.mobile.xhnnews.detail.NewsDetailModel

/**
 * 相关推荐：related_title 之下，NewsDetailModel.getRelatedNews 的各条按列表中的样子画出，各按其类型打开（图集为图集）
 */
@Composable
fun RelatedNewsSection(title: String, relatedNewsJson: String?, detail: News_detail) {
    val items = remember(relatedNewsJson) {
        // Removing detail.ID keeps the open article from listing itself, and a null parse result
        // becomes an empty list. The only remember key is the JSON, so a change of detail alone
        // does not redo the filter.
        NewsDetailModel().getRelatedNews(relatedNewsJson.orEmpty()).orEmpty().filter { it.newsId != detail.ID }
    }
    if (items.isEmpty()) return
    Column(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        Text(
            text = title,
            fontSize = 17.sp,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 6.dp),
        )
        items.forEach { NewsListItem(it) }
    }
}
