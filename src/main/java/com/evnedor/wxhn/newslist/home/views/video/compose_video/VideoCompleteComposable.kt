/*
 * Draws the overlay shown when an inline list video finishes, plus a helper that opens a fixed
 * scheme URL through the router service. The overlay renders nothing unless the caller passes
 * PlaybackState.COMPLETED. In that state it dims its parent and shows a prompt above two pill
 * buttons. Replay hands control to the caller's onReplay, and the second button calls invoke on a
 * VideoCompleteSupplier.
 */
package com.evnedor.wxhn.newslist.home.views.video.compose_video

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.composebase.composables.VocText
import cn.com.elrotor.composebase.composables.toComposeColor
import cn.com.elrotor.composebase.dimen.toDimenDp
import cn.com.elrotor.composebase.dimen.toDimenSp
import cn.com.elrotor.mobile.common.services.SPIInstance
import cn.com.elrotor.mobile.common.utils.radius
import cn.com.elrotor.mobile.common.views.VocAsyncImage
import cn.com.elrotor.mobile.videoplayer.core.PlaybackState
import com.evnedor.wxhn.newslist.R
import com.evnedor.wxhn.newslist.home.views.video.VideoViewModel

@Composable
fun VideoCompleteComposable(
    viewModel: VideoViewModel,
    playbackState: PlaybackState,
    onReplay: () -> Unit
) {
    // The early return makes visibility follow the state passed on each recomposition, so in any
    // other state the caller's content underneath stays untouched.
    if (playbackState != PlaybackState.COMPLETED) return
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background("#8F000000".toComposeColor())
    ) {
        Column(
            modifier = Modifier
                .padding(top = (50).toDimenDp())
                .align(Alignment.TopCenter),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            VocText("前往观看更多热点视频", color = Color.White, fontSize = 12.toDimenSp())
            Row(
                modifier = Modifier.padding(top = (15).toDimenDp())
            ) {
                // The click handler is onReplay itself, so restarting the player is left entirely
                // to the caller.
                Row(
                    modifier = radius(11, Modifier.width((74).toDimenDp()).height((22).toDimenDp()))
                        .background("#76ffffff".toComposeColor())
                        .clickable(onClick = onReplay),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    VocAsyncImage(
                        data = R.mipmap.video_replay,
                        modifier = Modifier
                            .size((12).toDimenDp())
                            .padding(end = (3).toDimenDp())
                    )
                    VocText("重播", color = Color.White, fontSize = 10.toDimenSp())
                }
                // Padding sits before width inside the modifier given to radius, so the 74 by 22
                // pill matches the replay pill with a 17-unit gap. A new VideoCompleteSupplier is
                // created whenever this chain is built, and its invoke becomes the click handler.
                Column(
                    modifier = radius(
                        11,
                        Modifier.padding(start = (17).toDimenDp()).width((74).toDimenDp()).height((22).toDimenDp())
                    )
                        .background("#E32416".toComposeColor())
                        .clickable(onClick = VideoCompleteSupplier()::invoke),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    VocText("前往观看", color = Color.White, fontSize = 10.toDimenSp())
                }
            }
        }
    }
}

/**
 * Uses the application instance rather than a composable's context, so it can be called outside
 * composition.
 */
fun jumpToVideoTab() {
    SPIInstance.routerService.openUrl(ComposeBaseApplication.instance, "xhnscheme://jumpTab?id=3&page=0")
}
