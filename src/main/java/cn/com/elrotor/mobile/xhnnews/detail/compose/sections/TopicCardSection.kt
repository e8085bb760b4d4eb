/*
 * Shows the article's topic as a tinted #name# card. The name is the title from the topic JSON
 * object, falling back to name. Nothing renders when neither can be read.
 */
package cn.com.elrotor.mobile.xhnnews.detail.compose.sections

import androidx.compose.foundation.background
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
 * 话题卡片：文章所属话题（JSON，取 title 或 name）
 */
@Composable
fun TopicCardSection(topic: String?) {
    val name = remember(topic) {
        runCatching {
            // A title key that holds JSON null is still non-null to get, so name is not tried;
            // reading it as a string throws, and the card is hidden. Any parse or type failure
            // also returns null.
            val o = JsonParser.parseString(topic.orEmpty()).asJsonObject
            (o.get("title") ?: o.get("name"))?.asString
        }.getOrNull()
    }
    if (name.isNullOrEmpty()) return
    Text(
        text = "#$name#",
        fontSize = 15.sp,
        color = Color(0xFF4A6FA5),
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .background(Color(0xFFF3F6FA))
            .padding(12.dp),
    )
}
