/*
 * Draws a grey "×" that records its position in the window after every layout pass. A tap opens
 * the not-interested bubble at that point for the given model.
 */
package com.evnedor.wxhn.newslist.home.views.newsnormal

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.sp
import cn.com.elrotor.composebase.composables.VocText
import cn.com.elrotor.mobile.common.customview.BaseViewModel
import cn.com.elrotor.mobile.common.customview.CommonBottomViewModel
import com.evnedor.wxhn.newslist.home.utils.NotInterestUtil

/**
 * The "×" of an item the reader may not want: a tap opens the not-interested bubble
 * (NotInterestUtil) at it, for model.
 */
@Composable
fun NewsNotInterestComposable(modifier: Modifier, mModel: CommonBottomViewModel?, model: BaseViewModel) {
    val context = LocalContext.current
    // Remembered so the last measured position survives recomposition until the next layout pass
    // replaces it.
    val position = remember { mutableStateOf(Offset.Zero) }
    // positionInWindow is the text's top-left corner in window pixels, refreshed whenever the list
    // scrolls it; toInt truncates, so x 120.7 becomes 120.
    VocText(
        text = "×",
        modifier = modifier
            .onGloballyPositioned { position.value = it.positionInWindow() }
            .clickable { NotInterestUtil.showAt(context, position.value.x.toInt(), position.value.y.toInt(), model) },
        color = Color(0xFF999999),
        fontSize = 14.sp
    )
}
