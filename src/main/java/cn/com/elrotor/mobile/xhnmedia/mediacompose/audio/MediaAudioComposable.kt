/*
 * Renders the list of audio channels. MediaAudioComposeModel supplies the load state, the channels
 * and the refresh action. Local state keeps the last tapped channel, the scroll position and the
 * fade-in. TipsComposable wraps a swipe-to-refresh LazyColumn. Tapping a row marks it and opens
 * AudioChannelActivity with the channel id.
 */
package cn.com.elrotor.mobile.xhnmedia.mediacompose.audio

import android.content.Intent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.lifecycle.viewmodel.compose.viewModel
import cn.com.elrotor.composebase.composables.VocText
import cn.com.elrotor.composebase.composables.onClick
import cn.com.elrotor.composebase.composables.toColor
import cn.com.elrotor.composebase.dimen.scaledDp
import cn.com.elrotor.composebase.dimen.scaledSp
import cn.com.elrotor.composebase.swiperefreshlayout.SwipeRefreshLayout
import cn.com.elrotor.composebase.tips.TipsComposable
import cn.com.elrotor.mobile.common.views.VocAsyncImage
import cn.com.elrotor.mobile.xhnmedia.mediacompose.audio.chanel.AudioChannelActivity
import cn.com.elrotor.mobile.xhnmedia.mediacompose.audio.model.MediaAudioComposeModel

/** 视听的音频子页：音频频道列表，点开一个频道进入它的音频列表（AudioChannelActivity） */
@Composable
fun MediaAudioComposable() {
    // The fixed key makes the owning ViewModelStore return the same model each time this
    // composable is shown again.
    val model = viewModel<MediaAudioComposeModel>(key = "MediaAudio")
    val context = LocalContext.current
    // 上次点开的频道（返回时这一行仍标出）、列表的滚动位置（切换子页后保留）、列表的显现（淡入）
    @Suppress("UNCHECKED_CAST")
    val selectedChannelId = remember { MediaAudioInitialSelectionFactory().invoke() as MutableState<String?> }
    // rememberSaveable with LazyListState.Saver keeps the index and offset through recreation. The
    // factory value is used only when nothing has been saved.
    val listState = rememberSaveable(saver = LazyListState.Saver) { MediaAudioInitialStateFactory().invoke() as LazyListState }
    // When this state starts at false with target true, as createInitialVisibility builds it,
    // AnimatedVisibility fades the list in once on first composition.
    @Suppress("UNCHECKED_CAST")
    val listVisibility = remember { MediaAudioInitialVisibilityFactory().invoke() as MutableTransitionState<Boolean> }
    // Retry and the error text are wired to the model, and model.state decides what TipsComposable
    // shows.
    TipsComposable(model.state, onRetry = MediaAudioRetryAction(model)::invoke, error = { model.tipsText }) {
        // Pulling down calls the refresh action, and the spinner follows model.isRefreshing().
        SwipeRefreshLayout(isRefreshing = model.isRefreshing(), onRefresh = MediaAudioRefreshAction(model)::invoke, modifier = Modifier.fillMaxSize()) {
            AnimatedVisibility(visibleState = listVisibility, enter = fadeIn()) {
                LazyColumn(Modifier.fillMaxSize().background(Color.White), state = listState) {
                    // One row per channel. The row whose id equals selectedChannelId gets a
                    // #F5F5F5 background; the others are white.
                    items(model.channels) { channel ->
                        Row(
                            Modifier.fillMaxWidth()
                                .background(if (channel.id == selectedChannelId.value) "#F5F5F5".toColor() else Color.White)
                                .padding(horizontal = 13.scaledDp(), vertical = 9.scaledDp()).onClick {
                                // Marking the row before starting the activity means it is still
                                // highlighted when the user comes back.
                                selectedChannelId.value = channel.id
                                // The id is passed under the extra key channelId.
                                context.startActivity(Intent(context, AudioChannelActivity::class.java).putExtra("channelId", channel.id))
                            }
                        ) {
                            VocAsyncImage(
                                data = channel.imageUrl,
                                contentScale = ContentScale.Crop,
                                modifier = Modifier.size(72.scaledDp()).clip(RoundedCornerShape(4.scaledDp()))
                            )
                            Column(Modifier.padding(start = 10.scaledDp())) {
                                VocText(text = channel.title, color = "#2E2E2E".toColor(), fontSize = 16.scaledSp(), fontWeight = FontWeight.Bold)
                                // The description stops at two lines and ends with an ellipsis.
                                VocText(
                                    text = channel.description,
                                    modifier = Modifier.padding(top = 4.scaledDp()),
                                    color = "#8F8F8F".toColor(),
                                    fontSize = 12.scaledSp(),
                                    maxLines = 2,
                                    overflow = TextOverflow.Ellipsis
                                )
                                // Episode count. Example: total 12 is shown as 共12期.
                                VocText(text = "共${channel.total}期", modifier = Modifier.padding(top = 4.scaledDp()), color = "#8F8F8F".toColor(), fontSize = 11.scaledSp())
                            }
                        }
                    }
                }
            }
        }
    }
}

/** 上次点开的频道 id，起初没有 */
fun createInitialSelection(): MutableState<String?> = mutableStateOf(null)

/** 频道列表的滚动状态，起初在顶部 */
fun createInitialState(): LazyListState = LazyListState()

/** 频道列表的显现：起初不可见，页面出现时淡入 */
fun createInitialVisibility(): MutableTransitionState<Boolean> = MutableTransitionState(false).apply { targetState = true }
