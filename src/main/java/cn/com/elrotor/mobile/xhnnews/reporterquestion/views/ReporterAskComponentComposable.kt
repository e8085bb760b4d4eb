/*
 * Draws one entry: a title, then a horizontal row of reporter avatars and names. The three
 * top-level helpers supply the title, the items and their keys. Tapping a reporter opens the
 * question page through newsService with an empty news id and that reporter's id.
 */
package cn.com.elrotor.mobile.xhnnews.reporterquestion.views

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.com.elrotor.composebase.dimen.dimenDp
import cn.com.elrotor.mobile.common.api.zimeitihao.EntranceItemData
import cn.com.elrotor.mobile.common.api.zimeitihao.ReporterAskComponentItemData
import cn.com.elrotor.mobile.common.services.SPIInstance
import cn.com.elrotor.mobile.common.views.VocAsyncImage

/** 入口的标题（没有标题时为「问记者」） */
fun formatEntrance(entrance: EntranceItemData): String = entrance.title?.takeIf { it.isNotBlank() } ?: "问记者"

/** 入口里的记者 */
fun mapEntrance(entrance: EntranceItemData): List<ReporterAskComponentItemData> = entrance.list.orEmpty()

/** 一位记者在列表里的 key：记者 id（没有 id 时为位置） */
fun bindItem(index: Int, item: ReporterAskComponentItemData): Any = item.id ?: index

/**
 * 问记者入口：标题与一行记者，点记者向 TA 提问
 */
@Composable
fun ReporterAskComponentComposable(entrance: EntranceItemData) {
    Column(modifier = Modifier.padding(vertical = 12.dp)) {
        Text(text = formatEntrance(entrance), fontSize = 16.sp, color = Color(0xFF131516), modifier = Modifier.padding(horizontal = 16.dp))
        LazyRow(horizontalArrangement = Arrangement.spacedBy(12.dp), modifier = Modifier.padding(start = 16.dp, top = 10.dp)) {
            // Keys must be unique in a lazy row, so two reporters with the same id would clash. An
            // item without an id is keyed by its index, which cannot equal a String id. A tap
            // passes "" as the news id, so the question links to no article.
            itemsIndexed(mapEntrance(entrance), key = { index, item -> bindItem(index, item) }) { _, item ->
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                    modifier = Modifier.clickable { SPIInstance.newsService.startReporterSubmitPage("", item.id ?: "") }
                ) {
                    // The avatar is 48 scaled dp and clipped to a circle.
                    VocAsyncImage(item.icon, Modifier.size(dimenDp(48)).clip(CircleShape))
                    Text(text = item.name ?: "", fontSize = 13.sp, color = Color(0xFF333333), modifier = Modifier.padding(top = 6.dp))
                }
            }
        }
    }
}
