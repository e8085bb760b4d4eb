/*
 * Lists the titles from the editor push JSON array in a padded column and renders nothing when no
 * title can be read. titlesOf parses the array and skips elements without a title. Any parse or
 * type failure becomes the empty list from provideNewsPush.
 */
package cn.com.elrotor.mobile.xhnnews.detail.compose.sections

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.gson.JsonParser

/**
 * 编辑推送：推送列表（JSON）中各条的标题
 */
@Composable
fun NewsPushSection(pushListJson: String?) {
    val titles = remember(pushListJson) { titlesOf(pushListJson) }
    if (titles.isEmpty()) return
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        titles.forEach { Text(text = it, fontSize = 15.sp, color = Color(0xFF333333), modifier = Modifier.padding(vertical = 4.dp)) }
    }
}

/** JSON 数组中各对象的 title；不是数组或解析失败时为空 */
internal fun titlesOf(json: String?): List<String> =
    runCatching {
        // A failure in any element, such as a non-object entry, throws inside runCatching and
        // drops the whole list, not just that element.
        JsonParser.parseString(json.orEmpty()).asJsonArray.mapNotNull { it.asJsonObject.get("title")?.asString }
    }.getOrDefault(provideNewsPush())

/** 推送列表读不出时的标题：没有 */
fun provideNewsPush(): List<String> = emptyList()
