/*
 * Draws the bottom overlay bar of a video that is playing: a mute toggle icon at the left and, for
 * live videos, a looping animation with a caption in the center that opens the live room. Whether
 * the bar shows depends on isVideoStart and playbackState. The mute state belongs to the caller,
 * which passes it in as muted and changes it through onToggleMute. A tap on the caption goes to
 * openLiveRoom, which reads the live URL from the view model.
 */
package com.evnedor.wxhn.newslist.home.views.video.compose_video

import android.text.TextUtils
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.composebase.composables.VocText
import cn.com.elrotor.composebase.dimen.vocdp
import cn.com.elrotor.composebase.dimen.vocsp
import cn.com.elrotor.mobile.common.services.SPIInstance
import cn.com.elrotor.mobile.common.views.VocImage
import cn.com.elrotor.mobile.videoplayer.core.PlaybackState
import com.evnedor.wxhn.newslist.R
import com.evnedor.wxhn.newslist.home.views.video.VideoViewModel

@Composable
fun VideoMuteAndLiveComposable(
    boxScope: BoxScope,
    viewModel: VideoViewModel,
    isVideoStart: MutableState<Boolean>,
    playbackState: PlaybackState,
    muted: Boolean,
    onToggleMute: () -> Unit
) {
    // The bar stays hidden until isVideoStart is true and hides again once playback reaches
    // COMPLETED. Reading isVideoStart.value here makes this composable recompose when that state
    // changes.
    if (isVideoStart.value && playbackState != PlaybackState.COMPLETED) {
        Box(
            with(boxScope) {
                Modifier
                    .fillMaxWidth()
                    .height(30.vocdp)
                    .padding(horizontal = 4.vocdp)
                    .align(Alignment.BottomCenter)
            }
        ) {
            // The icon shows ic_xs_mute while muted and ic_xs_mute_off otherwise. A tap only calls
            // onToggleMute, so the image changes only after the caller passes a new muted value.
            VocImage(
                resId = if (muted) R.mipmap.ic_xs_mute else R.mipmap.ic_xs_mute_off,
                contentDescription = null,
                modifier = Modifier
                    .size(18.vocdp)
                    .align(Alignment.CenterStart)
                    .clickable(
                        onClick = { onToggleMute() },
                        indication = null,
                        interactionSource = remember {
                            // Remembered so the same interaction source survives recompositions.
                            // With indication set to null, no press feedback is drawn.
                            MutableInteractionSource()
                        }
                    )
            )
            // The animation and caption appear only when viewModel.isLiveVideo() is true;
            // otherwise the bar holds just the mute icon.
            if (viewModel.isLiveVideo()) {
                Row(
                    modifier = Modifier
                        .fillMaxHeight()
                        .align(Alignment.Center)
                        .clickable(
                            onClick = { openLiveRoom(viewModel) },
                            indication = null,
                            interactionSource = remember {
                                MutableInteractionSource()
                            }
                        ),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // Loads living.json from the app's assets. The composition is null until
                    // loading finishes, and the animation draws nothing until then.
                    val composition by rememberLottieComposition(LottieCompositionSpec.Asset("living.json"))
                    // Int.MAX_VALUE iterations keeps the animation repeating, with no practical
                    // end, while the row is shown.
                    val progress by animateLottieCompositionAsState(
                        composition, iterations = Int.MAX_VALUE
                    )
                    LottieAnimation(
                        composition = composition, progress = { progress },
                        modifier = Modifier.height(12.vocdp).width(12.vocdp)
                    )
                    VocText(
                        text = "点击进入直播间",
                        modifier = Modifier.padding(start = 3.vocdp),
                        color = Color.White,
                        fontSize = 12.vocsp
                    )
                }
            }
        }
    }
}

/**
 * Opens the live room only when the package carries a live URL. TextUtils.isEmpty treats null and
 * an empty string alike, so neither reaches startLive. The application instance, not an activity,
 * is passed as the context.
 */
private fun openLiveRoom(viewModel: VideoViewModel) {
    if (!TextUtils.isEmpty(viewModel.videoPackage.liveUrl)) {
        SPIInstance.liveService.startLive(ComposeBaseApplication.instance, viewModel.videoPackage.liveUrl)
    }
}
