/*
 * Converts a float-window playback request into the shared PlaybackRequest. The source's URL,
 * title and cover are copied, and the scene is fixed to FLOAT_WINDOW. isLive picks LIVE or VOD,
 * and muted and speed come from the request. access$buildPlaybackRequest forwards its argument
 * unchanged to buildPlaybackRequest.
 */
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
        VideoSource source = floatWindowPlaybackRequest.getSource();
        VideoHistorySourceMetadata historyMetadata = source.getHistoryMetadata();
        // The start position is clamped to at least 0, so -500 becomes 0 and 1200 stays 1200. The
        // boolean after it is the negation of isLive, so it is true for VOD. Without history
        // metadata, buildMetadata still runs with four nulls, unlike buildPlaybackMetadata, which
        // returns an empty map for a null source.
        return new PlaybackRequest(source.getUrl(), PlaybackScene.FLOAT_WINDOW, source.isLive() ? PlaybackSourceType.LIVE : PlaybackSourceType.VOD, source.getTitle(), source.getCoverUrl(), null, RangesKt.coerceAtLeast(floatWindowPlaybackRequest.getStartPositionMs(), 0L), !source.isLive(), floatWindowPlaybackRequest.getMuted(), floatWindowPlaybackRequest.getSpeed(), false, VideoHistoryPlaybackMetadata.INSTANCE.buildMetadata(historyMetadata != null ? historyMetadata.getNewsId() : null, historyMetadata != null ? historyMetadata.getVideoId() : null, historyMetadata != null ? historyMetadata.getClassId() : null, historyMetadata != null ? historyMetadata.getDurationSec() : null));
    }
}
