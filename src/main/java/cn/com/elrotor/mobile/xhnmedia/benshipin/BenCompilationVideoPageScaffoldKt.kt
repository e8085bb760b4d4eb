/*
 * Lays out a full-screen black page in one Box that draws the page content first, then the
 * business overlay, then a top bar. Children drawn later in a Box appear above earlier ones, so
 * the bar stays on top of both. The bar sits below the status bar and holds a back image on the
 * left and an optional centered title.
 */
package cn.com.elrotor.mobile.xhnmedia.benshipin

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import cn.com.elrotor.composebase.R
import cn.com.elrotor.composebase.composables.VocText
import cn.com.elrotor.composebase.dimen.scaledDp
import cn.com.elrotor.composebase.dimen.scaledSp

/**
 * 本地短视频 Compose 页面壳层。
 * Business overlay is drawn above the content.
 */
@Composable
fun BenCompilationVideoPageScaffold(
    title: String,
    onBackClick: () -> Unit,
    businessOverlay: @Composable BoxScope.() -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit
) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(Color.Black)
    ) {
        // The order of these three calls sets the stacking: content at the bottom, overlay over
        // it, top bar last; moving the bar earlier would let the content or overlay cover the back
        // button.
        content()
        businessOverlay()
        // statusBarsPadding first pushes the bar below the status bar inset, then the scaled side
        // and top padding apply, and the bar itself is a fixed 41 scaled dp tall.
        Box(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .fillMaxWidth()
                .statusBarsPadding()
                .padding(start = 8.scaledDp, top = 7.scaledDp, end = 8.scaledDp)
                .height(41.scaledDp)
        ) {
            // ContentScale.Inside only shrinks the icon and never enlarges it, so the 32 scaled dp
            // box mainly sets the tap area that calls onBackClick.
            Image(
                painter = painterResource(R.mipmap.icon_back_white),
                contentDescription = "back_btn",
                contentScale = ContentScale.Inside,
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .size(32.scaledDp)
                    .clickable(onClick = onBackClick)
            )
            // A title that is empty or only whitespace, such as "  ", draws no text, leaving only
            // the back button.
            if (title.isNotBlank()) {
                VocText(
                    text = title,
                    modifier = Modifier.align(Alignment.Center),
                    color = Color.White,
                    fontSize = 15.scaledSp,
                    fontWeight = FontWeight.ExtraBold
                )
            }
        }
    }
}
