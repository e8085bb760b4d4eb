/*
 * Draws an editors' recommendation group inside the news lists: a tappable header with the group's
 * title and 更多, then each recommended item passed to NewsListItem, then a grey band. onEditorClick
 * passes the group's title to the news service's openWebPage. The header's tap instead builds
 * MainEditorRecommendClickAction from the context and the group.
 */
package com.evnedor.wxhn.newslist.home.views.maineditorrecommend

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.com.elrotor.composebase.composables.VocText
import cn.com.elrotor.composebase.newslist.basenewslist.NewsListItem
import cn.com.elrotor.mobile.common.commonview.editorview.EditorViewModel
import cn.com.elrotor.mobile.common.services.SPIInstance
import com.evnedor.wxhn.newslist.home.views.newsnormal.TitleText

/** Opens the list of the editors' recommendations under the group's title. */
fun onEditorClick(context: Context, editorViewModel: EditorViewModel) {
    SPIInstance.newsService.openWebPage(context, editorViewModel.title)
}

/**
 * An editors' recommendation in a list: its title with "更多" (opening the whole recommended list),
 * then the recommended items, each drawn as in the lists.
 */
@Composable
fun MainEditorRecommendComposable(item: EditorViewModel) {
    // Read here because the header's click lambda runs outside composition.
    val context = LocalContext.current
    Column(Modifier.fillMaxWidth()) {
        // The whole header row, title and 更多 alike, is the tap target. The padding comes after
        // clickable, so it falls inside the touch area.
        Row(
            Modifier.fillMaxWidth().clickable { MainEditorRecommendClickAction(context, item).invoke() }
                .padding(start = 13.dp, end = 13.dp, top = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The weighted box lets the title take the rest of the row and keeps 更多 at the right
            // end.
            Box(Modifier.weight(1f)) { TitleText(item.title ?: "", 17, Color(0xFF222222)) }
            VocText(text = "更多", color = Color(0xFF999999), fontSize = 13.sp)
        }
        // Each child is passed to NewsListItem in list order; an empty list leaves just the header
        // and the band.
        item.items.forEach { NewsListItem(it) }
        // A 9dp grey band separates the group from the next list item.
        Spacer(Modifier.fillMaxWidth().height(9.dp).background(Color(0xFFF8F8F8)))
    }
}
