/*
 * Routes two bus events to this page. Any AudioPlayStateEvent pauses playback through the supplied
 * callback. Each SharePosterEvent goes to the share handler together with the page key and the
 * current item. Both providers are lambdas that are called only when an event arrives, so the
 * share handler gets the page and item that are current at that moment, not the ones from when the
 * subscription was made.
 */
package cn.com.elrotor.mobile.xhnmedia.benshipin

import android.app.Activity
import androidx.compose.runtime.Composable
import cn.com.elrotor.composebase.rxbus.ObserveRxBusEvents
import cn.com.elrotor.composebase.rxbus.SubscriptionBuilder
import cn.com.elrotor.mobile.common.rxbusevent.AudioPlayStateEvent
import cn.com.elrotor.mobile.common.rxbusevent.SharePosterEvent
import com.evnedor.wxhn.newslist.home.views.video.VideoViewModel

/**
 * 页面事件副作用层：
 * - 仅承接页面级事件订阅
 * - 音频停机、分享等事件副作用留在当前页面范围内处理
 */
@Composable
fun BenVideoDetailPageEventEffects(
    activity: Activity,
    currentPlaybackItemProvider: () -> VideoViewModel?,
    pageNewsIdProvider: () -> String,
    onPausePlaybackForAudioEvent: () -> Unit,
) {
    ObserveRxBusEvents {
        registerRxBusEvents(
            onPausePlaybackForAudioEvent = onPausePlaybackForAudioEvent,
            activity = activity,
            pageNewsIdProvider = pageNewsIdProvider,
            currentPlaybackItemProvider = currentPlaybackItemProvider,
        )
    }
}

private fun SubscriptionBuilder.registerRxBusEvents(
    onPausePlaybackForAudioEvent: () -> Unit,
    activity: Activity,
    pageNewsIdProvider: () -> String,
    currentPlaybackItemProvider: () -> VideoViewModel?,
) {
    // 收到音频播放状态事件时，当前视频先停下来
    on<AudioPlayStateEvent> {
        // The event value is never read, so every audio state change pauses the video, whatever
        // state it reports.
        onPausePlaybackForAudioEvent()
    }
    // 分享由独立效果处理，页面只负责把当前播放上下文交过去
    on<SharePosterEvent> { event ->
        BenVideoDetailSharePosterEffectHandler.sharePoster(
            activity,
            event,
            pageNewsIdProvider(),
            currentPlaybackItemProvider(),
        )
    }
}
