/*
 * Forwards RxBus events to this page while it is composed: any AudioPlayStateEvent calls the pause
 * callback, and a SharePosterEvent goes to the share-poster handler with the page news id and the
 * current playback item.
 */
package cn.com.elrotor.mobile.xhnmedia.benshipin

import android.app.Activity
import androidx.compose.runtime.Composable
import cn.com.elrotor.composebase.rxbus.ObserveRxBusEvents
import cn.com.elrotor.mobile.common.rxbusevent.AudioPlayStateEvent
import cn.com.elrotor.mobile.common.rxbusevent.SharePosterEvent
import com.evnedor.wxhn.newslist.home.views.video.VideoViewModel

/**
 * The providers are lambdas, so the news id and current item are read when a share event arrives,
 * not when the page is composed.
 */
@Composable
internal fun BenCompilationVideoPageEventEffects(
    activity: Activity,
    currentPlaybackItemProvider: () -> VideoViewModel?,
    pageNewsIdProvider: () -> String,
    onPausePlaybackForAudioEvent: () -> Unit,
) = ObserveRxBusEvents {
    // The event's payload is not checked, so every audio play-state change pauses video playback.
    on<AudioPlayStateEvent> {
        onPausePlaybackForAudioEvent()
    }

    on<SharePosterEvent> { event ->
        BenVideoDetailSharePosterEffectHandler.sharePoster(
            activity,
            event,
            pageNewsIdProvider(),
            currentPlaybackItemProvider(),
        )
    }
}
