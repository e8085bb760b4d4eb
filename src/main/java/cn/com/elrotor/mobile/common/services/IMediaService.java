/*
 * Declares the media service: starting video and witness pages, controlling the player (pause,
 * resume, mute, mode, full screen, landscape checks) and handing out the video Fragment. The
 * nested DefaultImpls helpers let a caller leave out arguments. The caller passes a bit mask
 * naming the omitted arguments, each helper puts defaults in their place, and it then calls the
 * matching interface method on the service it was given.
 */
package cn.com.elrotor.mobile.common.services;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import cn.com.elrotor.mobile.common.beans.Witness;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface IMediaService {

    void startBenVideoDetailActivity(@Nullable String ctx);

    void startBenCompilationVideoActivity(@Nullable String ctx);

    /**
     * Callers outside Compose must pass the Composer and change bits along with the two states;
     * isPause is a MutableState so it can be written back, while lifecycleState is read-only
     * State.
     */
    @Composable
    void handleLifecycleEvent(@NotNull MutableState<Boolean> isPause, @NotNull State<? extends Lifecycle.Event> lifecycleState, @Nullable Composer $composer, int $changed);

    void setVideoMode(int nMode);

    /**
     * Lets a caller test a mode value before handing it to setVideoMode; the interface itself
     * defines no mode constants, so valid values depend on the implementation.
     */
    boolean isSupportedMode(int nMode);

    void openVideoUrl(@Nullable String url);

    /*
    暂停播放音频或视频
    */
    void pausePlayer();

    /*
    恢复播放
    */
    void resumePlayer();

    /*
    是否正在播放
    */
    boolean isPlaying();

    /**
     * 退出全屏
     */
    void exitFullScreen();

    /**
     * 是否全屏
     */
    boolean isFullScreen();

    /**
     * 是否横屏
     */
    boolean isLandscape();

    /*进入视听中心-证人评论详情页*/
    void startWitnessDetailActivity(@Nullable String witnessId, @Nullable Integer pageId, @Nullable ArrayList<Witness> newsArrayList, @Nullable Boolean pushReplyListPage);


    /*进入证人主页*/
    void startWitnessPersonalHomePageActivity(@Nullable String witnessId, @Nullable Boolean genSelfPage, @Nullable Integer type, @Nullable String userId);

    @NotNull
    Fragment getVideoFragment();

    void setMuted(boolean isMute);

    /**
     * Each helper takes the service, the arguments, a mask whose bit n (1, 2, 4, 8) marks the nth
     * argument as omitted, and a handler that must be null; a non-null handler throws
     * UnsupportedOperationException before any call is made.
     */
    public static final class DefaultImpls {
        public static /* synthetic */ void startBenVideoDetailActivityWithDefaults(IMediaService iMediaService, String ctx, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: startBenVideoDetailActivity");
            } else if ((mask & 1) != 0) {
                // With bit 1 set, ctx becomes the empty string whatever was passed, so mask 1 with
                // ctx "a" still starts the page with "".
                ctx = "";
                iMediaService.startBenVideoDetailActivity(ctx);
            } else {
                iMediaService.startBenVideoDetailActivity(ctx);
            }
        }

        /**
         * Same pattern for the compilation page; only bit 1 is checked, so any other mask bits are
         * ignored.
         */
        public static /* synthetic */ void startBenCompilationVideoActivityWithDefaults(IMediaService iMediaService, String ctx, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: startBenCompilationVideoActivity");
            } else if ((mask & 1) != 0) {
                ctx = "";
                iMediaService.startBenCompilationVideoActivity(ctx);
            } else {
                iMediaService.startBenCompilationVideoActivity(ctx);
            }
        }

        public static /* synthetic */ void startWitnessDetailActivityWithDefaults(IMediaService iMediaService, String witnessId, Integer pageId, ArrayList newsArrayList, Boolean pushReplyListPage, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: startWitnessDetailActivity");
            } else {
                // Each omitted argument is replaced on its own: mask 5 (1 + 4) resets witnessId to
                // "" and newsArrayList to null while keeping the given pageId and
                // pushReplyListPage.
                if ((mask & 1) != 0) {
                    witnessId = "";
                }
                if ((mask & 2) != 0) {
                    pageId = null;
                }
                if ((mask & 4) != 0) {
                    newsArrayList = null;
                }
                if ((mask & 8) != 0) {
                    // Bit 8 gives false rather than null, so the call then receives Boolean.FALSE
                    // for pushReplyListPage.
                    pushReplyListPage = false;
                }
                iMediaService.startWitnessDetailActivity(witnessId, pageId, newsArrayList, pushReplyListPage);
            }
        }

        /**
         * Same mask scheme as the detail helper; the throw has no else branch but still stops
         * before any default is applied or any call made.
         */
        public static /* synthetic */ void startWitnessPersonalHomePageActivityWithDefaults(IMediaService iMediaService, String witnessId, Boolean genSelfPage, Integer type, String userId, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: startWitnessPersonalHomePageActivity");
            }
            if ((mask & 1) != 0) {
                witnessId = "";
            }
            if ((mask & 2) != 0) {
                // genSelfPage defaults to false, while type and userId default to null.
                genSelfPage = false;
            }
            if ((mask & 4) != 0) {
                type = null;
            }
            if ((mask & 8) != 0) {
                userId = null;
            }
            iMediaService.startWitnessPersonalHomePageActivity(witnessId, genSelfPage, type, userId);
        }
    }
}
