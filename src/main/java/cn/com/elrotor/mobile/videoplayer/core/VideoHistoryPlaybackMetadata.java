/*
 * Builds the string map stored with a playback history entry from a video package's news id, video
 * id, class id and duration. toHistoryMetadata reads those fields null-safely and hands them to
 * buildMetadata. buildMetadata drops missing ids but always writes a duration. The class keeps no
 * state; INSTANCE is a shared object.
 */
package cn.com.elrotor.mobile.videoplayer.core;

import androidx.compose.runtime.internal.StabilityInferred;

import cn.com.elrotor.mobile.common.beans.VideoPackage;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
public final class VideoHistoryPlaybackMetadata {
  @NotNull
  public static final VideoHistoryPlaybackMetadata INSTANCE = new VideoHistoryPlaybackMetadata(0);

  @NotNull
  public static final String NEWS_ID_KEY = "media_compose_history_news_id";
  @NotNull
  public static final String VIDEO_ID_KEY = "media_compose_history_video_id";
  @NotNull
  public static final String CLASS_ID_KEY = "media_compose_history_class_id";
  @NotNull
  public static final String DURATION_SEC_KEY = "media_compose_history_duration_sec";
  public static final int $stable = 0;

  public VideoHistoryPlaybackMetadata() {
  }

  /**
   * The int argument is ignored; this constructor only serves the INSTANCE initializer.
   */
  public VideoHistoryPlaybackMetadata(int marker) {
  }

  @NotNull
  public Map<String, String> toHistoryMetadata(@org.jetbrains.annotations.Nullable VideoPackage videoPackage) {
    // A null package gives four nulls, and a package without video gives a null duration; in
    // either case the duration entry becomes "0".
    return buildMetadata(
        videoPackage != null ? videoPackage.getNewsId() : null,
        videoPackage != null ? videoPackage.getVid() : null,
        videoPackage != null ? videoPackage.getClassId() : null,
        videoPackage != null && videoPackage.video != null ? videoPackage.video.duration : null
    );
  }

  @NotNull
  public Map<String, String> buildMetadata(
      @org.jetbrains.annotations.Nullable String newsId,
      @org.jetbrains.annotations.Nullable String videoId,
      @org.jetbrains.annotations.Nullable String streamId,
      @org.jetbrains.annotations.Nullable Integer durationSec) {
    // LinkedHashMap keeps insertion order, so entries come out as news id, video id, class id,
    // duration.
    Map<String, String> metadata = new LinkedHashMap<>();
    // Null or empty ids are left out rather than stored as empty strings.
    if (newsId != null && newsId.length() > 0) {
      metadata.put(NEWS_ID_KEY, newsId);
    }
    if (videoId != null && videoId.length() > 0) {
      metadata.put(VIDEO_ID_KEY, videoId);
    }
    if (streamId != null && streamId.length() > 0) {
      metadata.put(CLASS_ID_KEY, streamId);
    }
    // The duration is written on every call. Example: durationSec 95 is stored as "95", and null
    // is stored as "0".
    metadata.put(DURATION_SEC_KEY, String.valueOf(durationSec != null ? durationSec : 0));
    return metadata;
  }
}
