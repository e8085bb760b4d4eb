/*
 * Adds one clickable tab per TabModel to a lazy list, with all tabs sharing one selected state.
 * Tapping a tab writes its index into that state. The tab whose index matches is drawn with its
 * background image and a white title, and the others show a muted title.
 */
package com.evnedor.wxhn.newslist.home.views.aibroadcast

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import cn.com.elrotor.composebase.composables.VocText
import cn.com.elrotor.composebase.dimen.adaptiveDp
import cn.com.elrotor.composebase.dimen.adaptiveSp
import cn.com.elrotor.composebase.newslist.zonePreviewPlayHitSpace

/**
 * index is matched against selected.value, so two tabs with the same index would be highlighted
 * together.
 */
class TabModel(val title: String, val imageRes: Int, val index: Int)

// 播报分类标签: 选中项显示背景图, 点击切换选中项
fun LazyListScope.aiBroadcastItemContent(
    tabs: List<TabModel>,
    selected: MutableState<Int>
) {
    items(tabs) { item ->
        val interactionSource = remember { MutableInteractionSource() }
        val itemClickableModifier = Modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = { selected.value = item.index }
        )
        // Each tab is 30 percent of the parent's width and 24 adaptive dp tall.
        Box(
            zonePreviewPlayHitSpace(
                12,
                itemClickableModifier,
                when (selected.value) {
                    0 -> Color(0xFFFFECE6)
                    1 -> Color(0xFFFFECE6)
                    else -> Color(0xFFFFECE6)
                }
            )
                .fillParentMaxWidth(0.3F)
                .height(24.adaptiveDp)
        ) {
            // Only the selected tab draws its image. If selected.value matches no index, for
            // example -1, no tab has a background.
            if (selected.value == item.index)
                Image(
                    painterResource(id = item.imageRes),
                    contentDescription = "im_bg",
                    contentScale = ContentScale.FillHeight,
                    modifier = Modifier
                        .fillMaxSize()

                )
            // The title sits centered over the image and turns white when its tab is selected.
            VocText(
                text = item.title,
                modifier = Modifier
                    .align(Alignment.Center),
                color = if (selected.value == item.index)
                    Color.White
                else
                    when (selected.value) {
                        0 -> Color(0xFFA67171)
                        1 -> Color(0xFFA67171)
                        else -> Color(0xFFA67171)
                    },
                fontSize = 13.adaptiveSp
            )

        }
    }
}
