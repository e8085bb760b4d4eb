/*
 * Extends VideoPlayerState for implementations that expose their Media3PlaybackSession as a
 * Compose State, so composables reading it follow session changes.
 */
package cn.com.elrotor.mobile.videoplayer.unified.internal;

import androidx.compose.runtime.Stable;
import androidx.compose.runtime.State;
import androidx.media3.common.util.UnstableApi;

import cn.com.elrotor.mobile.videoplayer.media3.Media3PlaybackSession;
import cn.com.elrotor.mobile.videoplayer.unified.api.VideoPlayerState;

import org.jetbrains.annotations.NotNull;

@UnstableApi
@Stable
public interface SessionBackedVideoPlayerState extends VideoPlayerState {

    /**
     * isSessionReady defaults to true here, so an implementer has to override it to report a
     * session that is not ready yet.
     */
    final class DefaultImpls {
        public static boolean isSessionReady(@NotNull SessionBackedVideoPlayerState sessionBackedVideoPlayerState) {
            return true;
        }
    }

    @NotNull
    State<Media3PlaybackSession> getSessionState();

    boolean isSessionReady();
}
