/*
 * Draws a tappable column with the more icon above a white "更多" label; a tap anywhere in the
 * column calls onClick.
 */
package cn.com.elrotor.mobile.xhnmedia.videoplay.business

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import cn.com.elrotor.composebase.composables.VocText
import cn.com.elrotor.composebase.dimen.scaledDp
import cn.com.elrotor.composebase.dimen.scaledSp
import cn.com.elrotor.mobile.xhnmedia.R
import coil.compose.AsyncImage

/** 右侧操作栏的“更多”按钮：打开纯净模式与倍速弹层 */
@Composable
fun ShortVideoHomePureModelComposable(onClick: () -> Unit) {
    // clickable sits on the Column, so the icon, the label and the padding between them share one
    // touch target.
    Column(
        Modifier.clickable(onClick = onClick),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // No content description is given; the text label below carries the meaning.
        AsyncImage(
            model = R.mipmap.icon_more,
            contentDescription = null,
            modifier = Modifier
                .padding(bottom = scaledDp(3))
                .size(scaledDp(25))
        )
        VocText(
            text = "更多",
            color = Color.White,
            fontSize = scaledSp(11),
            textAlign = TextAlign.Center
        )
    }
}
