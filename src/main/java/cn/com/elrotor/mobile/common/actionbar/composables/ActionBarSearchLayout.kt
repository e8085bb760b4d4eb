/*
 * Search box that only acts as an entry point: a grey pill row with a clickable input area and a
 * trailing action text. The icon, hint and button text come from supplier and provider objects
 * read through provided. Both click areas run provider objects. searchInput and searchAction each
 * open the search activity with type 0, using the application context.
 */
package cn.com.elrotor.mobile.common.actionbar.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.com.elrotor.composebase.ComposeBaseApplication

/** 搜索框（只作入口）：点击输入处或“搜索”打开搜索页 */
@Composable
fun ActionBarSearchLayout() {
    // Modifier order matters here. The first padding sits outside the background and acts as a
    // margin, while the second sits inside it as the text inset. A 16dp corner on a 32dp height
    // gives fully round ends.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp)
            .height(32.dp)
            .background(Color(0xFFF2F3F5), RoundedCornerShape(16.dp))
            .padding(start = 12.dp)
    ) {
        // weight(1f) lets the input area take all the width the trailing text does not need, and
        // the whole area is one click target.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .weight(1f)
                .clickable { SearchInputProvider().invoke() }
        ) {
            Icon(provided<ImageVector>(SearchLayoutLeadingSupplier()), null, tint = Color(0xFF999999), modifier = Modifier.size(18.dp))
            Text(provided<String>(SearchHintProvider()), fontSize = 14.sp, color = Color(0xFF999999), maxLines = 1, overflow = TextOverflow.Ellipsis, modifier = Modifier.padding(start = 6.dp))
        }
        // clickable comes before padding, so the 12dp horizontal padding is part of the touch
        // area.
        Text(
            provided<String>(SearchLayoutTrailingSupplier()),
            fontSize = 14.sp,
            color = MaterialTheme.colorScheme.primary,
            modifier = Modifier
                .clickable { SearchActionProvider().invoke() }
                .padding(horizontal = 12.dp)
        )
    }
}

/** 输入处前的图标 */
fun searchLayoutLeading(): ImageVector = Icons.Filled.Search

fun searchHint(): String = "请输入关键词"

/** 输入处：打开搜索页 */
fun searchInput(): Any? = openSearch(ComposeBaseApplication.instance!!, 0)

/** 框尾的按钮文字 */
fun searchLayoutTrailing(): String = "搜索"

/** 框尾的“搜索”：打开搜索页 */
fun searchAction(): Any? = openSearch(ComposeBaseApplication.instance!!, 0)
