/*
 * Turns optional video history metadata into the string map that playback carries. A null source
 * gives an empty map. Otherwise its news id, video id, class id and duration in seconds go to
 * VideoHistoryPlaybackMetadata.buildMetadata. access$buildPlaybackMetadata forwards its argument
 * unchanged to buildPlaybackMetadata.
 */
package cn.com.elrotor.mobile.videoplayer.unified.core;

import cn.com.elrotor.mobile.videoplayer.core.VideoHistoryPlaybackMetadata;
import cn.com.elrotor.mobile.videoplayer.unified.api.VideoHistorySourceMetadata;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class DefaultVideoPlayerStateKt {
    public static final Map<String, String> access$buildPlaybackMetadata(VideoHistorySourceMetadata videoHistorySourceMetadata) {
        return buildPlaybackMetadata(videoHistorySourceMetadata);
    }

    public static final Map<String, String> buildPlaybackMetadata(VideoHistorySourceMetadata videoHistorySourceMetadata) {
        return videoHistorySourceMetadata == null ? MapsKt.emptyMap() : VideoHistoryPlaybackMetadata.INSTANCE.buildMetadata(videoHistorySourceMetadata.getNewsId(), videoHistorySourceMetadata.getVideoId(), videoHistorySourceMetadata.getClassId(), videoHistorySourceMetadata.getDurationSec());
    }
}
