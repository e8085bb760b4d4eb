/*
 * Draws an advertisement in the news lists. AdComposable lays the AdViewModel's picture across the
 * full width at 16:9, cropped, and puts a small translucent label in the bottom-right corner. A
 * tap anywhere on the box opens item.router through IntentUtil. AdItemService publishes the
 * content and type name for AdViewModel through AutoService.
 */
package com.evnedor.wxhn.newslist.home.views.ad

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.com.elrotor.composebase.composables.VocText
import cn.com.elrotor.composebase.newslist.composablemanager.INewsListComposableService
import cn.com.elrotor.mobile.common.services.IntentUtil
import cn.com.elrotor.mobile.common.views.VocAsyncImage
import com.google.auto.service.AutoService

/** 广告：整宽的图，右下角标“广告”，点击打开广告的地址 */
@Composable
fun AdComposable(item: AdViewModel) {
    // The context is read during composition because the click lambda runs later, outside
    // composition, where LocalContext cannot be read.
    val context = LocalContext.current
    Box(Modifier.fillMaxWidth().padding(13.dp).clickable { IntentUtil.navigate(context, item.router) }) {
        VocAsyncImage(item.pic, Modifier.fillMaxWidth().aspectRatio(16f / 9f), item.title, ContentScale.Crop)
        // Declared after the image, so the Box draws the label on top of it; align pins the label
        // to the Box's bottom-right.
        VocText(
            text = "广告",
            modifier = Modifier.align(Alignment.BottomEnd).background(Color(0x66000000)).padding(horizontal = 4.dp),
            color = Color.White,
            fontSize = 10.sp
        )
    }
}

/** Draws AdViewModel items (an advertisement) in the news lists. */
@AutoService(INewsListComposableService::class)
class AdItemService : INewsListComposableService<AdViewModel> {
    override val content: @Composable (AdViewModel) -> Unit = adItemRenderer
    override fun getType(): String = AdViewModel::class.java.name
}
