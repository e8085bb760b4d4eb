/*
 * Lays out a full-screen black page for video detail, drawing the caller's content first and a
 * white back icon last, so the icon sits above the content in the Box's stacking order. The
 * content lambda runs in BoxScope, so it can align its own children, and taps on the icon are
 * reported only through onBackClick.
 */
package cn.com.elrotor.mobile.xhnmedia.benshipin

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

import cn.com.elrotor.composebase.R
import cn.com.elrotor.composebase.dimen.scaledDp

@Composable
fun BenVideoDetailPageScaffold(
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit,
) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(Color.Black),
        contentAlignment = Alignment.TopStart,
    ) {
        // Drawn before the Image; moving it after the Image would let the content cover the back
        // button.
        content()
        Image(
            painter = painterResource(id = R.mipmap.icon_back_white),
            contentDescription = "back_btn",
            contentScale = ContentScale.Inside,
            modifier = Modifier
                .align(Alignment.TopStart)
                .statusBarsPadding()
                .padding(start = scaledDp(8), top = scaledDp(7))
                .size(scaledDp(41))
                .clickable(onClick = onBackClick),
        )
    }
}
