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
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** 搜索框（只作入口）：点击打开搜索页 */
@Composable
fun ActionBarSearchLayout() {
    val context = LocalContext.current
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp)
            .height(32.dp)
            .background(Color(0xFFF2F3F5), RoundedCornerShape(16.dp))
            .clickable { openSearch(context, 0) }
            .padding(horizontal = 12.dp)
    ) {
        Icon(Icons.Filled.Search, null, tint = Color(0xFF999999), modifier = Modifier.size(18.dp))
        Text("搜索", fontSize = 14.sp, color = Color(0xFF999999), modifier = Modifier.padding(start = 6.dp))
    }
}
