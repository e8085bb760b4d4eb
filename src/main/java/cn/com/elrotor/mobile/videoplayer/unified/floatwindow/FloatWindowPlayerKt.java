package cn.com.elrotor.mobile.videoplayer.unified.floatwindow;

import androidx.annotation.OptIn;
import androidx.media3.common.util.UnstableApi;

import cn.com.elrotor.mobile.videoplayer.core.PlaybackRequest;
import cn.com.elrotor.mobile.videoplayer.core.PlaybackScene;
import cn.com.elrotor.mobile.videoplayer.core.PlaybackSourceType;
import cn.com.elrotor.mobile.videoplayer.core.VideoHistoryPlaybackMetadata;
import cn.com.elrotor.mobile.videoplayer.unified.api.VideoHistorySourceMetadata;
import cn.com.elrotor.mobile.videoplayer.unified.api.VideoSource;

import kotlin.ranges.RangesKt;

public final class FloatWindowPlayerKt {
    public static final PlaybackRequest access$buildPlaybackRequest(FloatWindowPlaybackRequest floatWindowPlaybackRequest) {
        return buildPlaybackRequest(floatWindowPlaybackRequest);
    }

    @OptIn(markerClass = {UnstableApi.class})
    public static final PlaybackRequest buildPlaybackRequest(FloatWindowPlaybackRequest floatWindowPlaybackRequest) {
        VideoSource source = floatWindowPlaybackRequest.source;
        VideoHistorySourceMetadata historyMetadata = source.historyMetadata;
        // Negative start positions clamp to 0 (e.g. -500 becomes 0). Live sources map to LIVE and
        // get false for the flag after the position; VOD gets true. With no history metadata, each
        // field is passed as null and the builder decides what to emit.
        return new PlaybackRequest(source.url, PlaybackScene.FLOAT_WINDOW, source.live ? PlaybackSourceType.LIVE : PlaybackSourceType.VOD, source.title, source.coverUrl, null, RangesKt.coerceAtLeast(floatWindowPlaybackRequest.startPositionMs, 0L), !source.live, floatWindowPlaybackRequest.muted, floatWindowPlaybackRequest.speed, false, VideoHistoryPlaybackMetadata.INSTANCE.buildMetadata(historyMetadata != null ? historyMetadata.newsId : null, historyMetadata != null ? historyMetadata.videoId : null, historyMetadata != null ? historyMetadata.classId : null, historyMetadata != null ? historyMetadata.durationSec : null), 32, null);
    }
}
