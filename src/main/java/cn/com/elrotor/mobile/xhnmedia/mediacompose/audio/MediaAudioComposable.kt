package cn.com.elrotor.mobile.xhnmedia.mediacompose.audio

import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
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
    val model = viewModel<MediaAudioComposeModel>(key = "MediaAudio")
    val context = LocalContext.current
    TipsComposable(model.state, onRetry = MediaAudioRetryAction(model)::invoke, error = { model.tipsText }) {
        SwipeRefreshLayout(isRefreshing = model.isRefreshing(), onRefresh = MediaAudioRefreshAction(model)::invoke, modifier = Modifier.fillMaxSize()) {
            LazyColumn(Modifier.fillMaxSize().background(Color.White)) {
                items(model.channels) { channel ->
                    Row(
                        Modifier.fillMaxWidth().padding(horizontal = 13.scaledDp(), vertical = 9.scaledDp()).onClick {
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
                            VocText(
                                text = channel.description,
                                modifier = Modifier.padding(top = 4.scaledDp()),
                                color = "#8F8F8F".toColor(),
                                fontSize = 12.scaledSp(),
                                maxLines = 2,
                                overflow = TextOverflow.Ellipsis
                            )
                            VocText(text = "共${channel.total}期", modifier = Modifier.padding(top = 4.scaledDp()), color = "#8F8F8F".toColor(), fontSize = 11.scaledSp())
                        }
                    }
                }
            }
        }
    }
}
