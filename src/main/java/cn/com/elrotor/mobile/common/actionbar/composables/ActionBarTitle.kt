/*
 * Bold 18sp single-line action bar title that ends with an ellipsis when it is too long; its color
 * follows the same theme-or-dark rule as actionBarIconColor, without the white option.
 */
package cn.com.elrotor.mobile.common.actionbar.composables

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp

/** 标题栏标题：useTheme 为 true 时用主题色，否则深色 */
@Composable
fun ActionBarTitle(title: String, useTheme: Boolean = true) {
    Text(
        text = title,
        fontSize = 18.sp,
        fontWeight = FontWeight.Bold,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
        color = if (useTheme) MaterialTheme.colorScheme.primary else Color(0xFF191F24)
    )
}
