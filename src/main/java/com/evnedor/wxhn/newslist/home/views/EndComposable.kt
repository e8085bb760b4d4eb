/*
 * Draws the grey end-of-list hint: EndComposable shows an EndViewModel's text centred in the row,
 * and EndItemService publishes that renderer for EndViewModel through AutoService.
 */
package com.evnedor.wxhn.newslist.home.views

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.com.elrotor.composebase.composables.VocText
import cn.com.elrotor.composebase.newslist.composablemanager.INewsListComposableService
import cn.com.elrotor.mobile.common.commonview.endview.EndViewModel
import com.google.auto.service.AutoService

/** 列表末尾：居中的灰色提示文字 */
@Composable
fun EndComposable(item: EndViewModel) {
    // Filling the width with centred text keeps the hint in the middle of the row, whatever the
    // text's length.
    VocText(
        text = item.text,
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        color = Color(0xFF999999),
        fontSize = 14.sp,
        textAlign = TextAlign.Center
    )
}

/** Draws EndViewModel items (the end of a list) in the news lists. */
@AutoService(INewsListComposableService::class)
class EndItemService : INewsListComposableService<EndViewModel> {
    override val content: @Composable (EndViewModel) -> Unit = endItemRenderer
    /**
     * Gives EndViewModel's fully qualified Java class name, which ties this service to that one
     * model class.
     */
    override fun getType(): String = EndViewModel::class.java.name
}
