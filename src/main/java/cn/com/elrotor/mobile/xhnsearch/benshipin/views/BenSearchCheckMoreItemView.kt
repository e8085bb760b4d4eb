/*
 * Full-width, centred grey label that calls the view model's onCheckMore when tapped; the view
 * holds no state of its own, so what a tap loads depends entirely on that callback.
 */
package cn.com.elrotor.mobile.xhnsearch.benshipin.views

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.com.elrotor.mobile.xhnsearch.benshipin.viewmodels.BenSearchMoreItemViewModel

/** “查看更多”一行 */
@Composable
fun BenSearchCheckMoreItemView(item: BenSearchMoreItemViewModel) {
    // clickable precedes padding(12.dp), so taps on the padding also trigger onCheckMore.
    Text(
        "查看更多",
        Modifier.fillMaxWidth().clickable { item.onCheckMore() }.padding(12.dp),
        color = Color(0xFF505154),
        fontSize = 14.sp,
        textAlign = TextAlign.Center
    )
}
