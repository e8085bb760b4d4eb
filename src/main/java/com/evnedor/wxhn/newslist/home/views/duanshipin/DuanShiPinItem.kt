/*
 * Draws a row of short videos: a title, then a horizontal list of 110 dp wide cards, each a
 * cropped 3:4 cover over up to two lines of text. Tapping a card opens its url through the web
 * service with its title; a card without a url does nothing. DuanShiPinItemService registers the
 * row for DuanShiPinViewModel.
 */
package com.evnedor.wxhn.newslist.home.views.duanshipin

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.com.elrotor.composebase.composables.VocText
import cn.com.elrotor.composebase.newslist.composablemanager.INewsListComposableService
import cn.com.elrotor.mobile.common.services.SPIInstance
import cn.com.elrotor.mobile.common.views.VocAsyncImage
import com.google.auto.service.AutoService

/** 短视频：标题下横排各条的竖封面与文字，点一条打开它的地址 */
@Composable
fun DuanShiPinItem(item: DuanShiPinViewModel) {
    // Read here because the click lambda runs outside composition.
    val context = LocalContext.current
    Column(Modifier.fillMaxWidth().padding(vertical = 12.dp)) {
        VocText(text = item.title ?: "", color = Color(0xFF222222), fontSize = 17.sp, modifier = Modifier.padding(horizontal = 13.dp))
        LazyRow(Modifier.padding(top = 8.dp)) {
            // No key is given, so each card is identified by its position in item.items.
            items(item.items) { video ->
                Column(Modifier.padding(start = 13.dp).width(110.dp).clickable {
                    video.url?.let { SPIInstance.webService.openUrl(context, it, video.title) }
                }) {
                    VocAsyncImage(video.picture, Modifier.fillMaxWidth().aspectRatio(3f / 4f), video.title, ContentScale.Crop)
                    // The text falls back from title to content to an empty string, so a video
                    // with neither still gets a card with the same layout.
                    VocText(text = video.title ?: video.content ?: "", color = Color(0xFF333333), fontSize = 13.sp, maxLines = 2)
                }
            }
        }
    }
}

/** Draws DuanShiPinViewModel items (a row of short videos) in the news lists. */
@AutoService(INewsListComposableService::class)
class DuanShiPinItemService : INewsListComposableService<DuanShiPinViewModel> {
    // Called as the lambda class's own member: through the function type its composable invoke is not reached.
    override val content: @Composable (DuanShiPinViewModel) -> Unit = { DuanShiPinItemLambda.itemLambda.invoke(it) }
    override fun getType(): String = DuanShiPinViewModel::class.java.name
}
