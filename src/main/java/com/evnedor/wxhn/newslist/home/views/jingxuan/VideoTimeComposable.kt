/*
 * Draws a video's duration string centred in a box. The caller's modifier sets the box's size and
 * place, and the text is 10sp white.
 */
package com.evnedor.wxhn.newslist.home.views.jingxuan

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import cn.com.elrotor.composebase.composables.VocText

/** A video's length ("02:05") on its cover. */
@Composable
fun VideoTimeComposable(modifier: Modifier, videoDurationString: String) {
    Box(modifier, contentAlignment = Alignment.Center) {
        // The string is shown exactly as given, with no formatting applied here.
        VocText(text = videoDurationString, color = Color.White, fontSize = 10.sp)
    }
}
