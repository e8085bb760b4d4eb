/*
 * Turns one VideoViewModel into a VideoSource, a VideoPlayerConfig, a VideoPlayerPosterConfig and
 * a VideoPlayerState, and returns them as one VideoViewModelUnifiedPlayerBundle kept across
 * recompositions. Each part is held in its own section between a t0 and an m0 call and is rebuilt
 * only when its key check is true or the stored value equals Composer.Companion.b. The source
 * depends on the news id and url, the config on eight flags, the poster config on the play button
 * settings, and the bundle on all four parts, so the sections must run in this fixed order.
 */
package cn.com.elrotor.mobile.xhnmedia.videoplay;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import cn.com.elrotor.mobile.common.beans.VideoPackage;
import cn.com.elrotor.mobile.videoplayer.unified.api.VideoPlayerConfig;
import cn.com.elrotor.mobile.videoplayer.unified.api.VideoPlayerState;
import cn.com.elrotor.mobile.videoplayer.unified.api.VideoSource;
import cn.com.elrotor.mobile.videoplayer.unified.compose.RememberVideoPlayerStateKt;
import cn.com.elrotor.mobile.videoplayer.unified.compose.VideoPlayerPosterConfig;

import com.evnedor.wxhn.newslist.home.views.video.VideoViewModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VideoViewModelUnifiedPlayerBundleKt {

    /**
     * 把单条 VideoViewModel 转成播放所需的 source、config、posterConfig 与 playerState,
     * 并作为一个 VideoViewModelUnifiedPlayerBundle 一起 remember。
     */
    @Composable
    @NotNull
    public static final VideoViewModelUnifiedPlayerBundle rememberVideoViewModelUnifiedPlayerBundle(
            @Nullable VideoViewModel videoViewModel, boolean autoPlay, boolean showPlayButton,
            long showPlayButtonDelayMs, long hidePlayButtonDelayMs, boolean loop, boolean resumeProgress,
            boolean keepScreenOn, boolean controllerAutoShow, boolean allowSeek, boolean allowMute,
            boolean allowSpeed, @Nullable Composer composer, int changedFlags, int changedFlags1,
            int defaultFlags) {
        // This t0 pairs with the final m0 before return, and each inner section opens with a t0
        // and closes with an m0, so every path must pass through all of them in order.
        composer.t0(307755869);
        // When bit 4 of defaultFlags is set the passed showPlayButton is ignored and replaced by
        // !autoPlay; e.g. defaultFlags 4 with autoPlay true gives showPlayButtonValue false.
        boolean showPlayButtonValue = (defaultFlags & 4) != 0 ? !autoPlay : showPlayButton;
        // Each bit from 8 through 0x800 likewise replaces one argument: delays become 0 and 50 ms,
        // loop and resumeProgress false, and the last four flags true.
        if ((defaultFlags & 8) != 0) {
            showPlayButtonDelayMs = 0L;
        }
        if ((defaultFlags & 0x10) != 0) {
            hidePlayButtonDelayMs = 50L;
        }
        if ((defaultFlags & 0x20) != 0) {
            loop = false;
        }
        if ((defaultFlags & 0x40) != 0) {
            resumeProgress = false;
        }
        if ((defaultFlags & 0x80) != 0) {
            keepScreenOn = true;
        }
        if ((defaultFlags & 0x100) != 0) {
            controllerAutoShow = true;
        }
        if ((defaultFlags & 0x200) != 0) {
            allowSeek = true;
        }
        if ((defaultFlags & 0x400) != 0) {
            allowMute = true;
        }
        if ((defaultFlags & 0x800) != 0) {
            allowSpeed = true;
        }
        // Tracing starts only when tracing is on, and traceEventEnd below is guarded by the same
        // check so starts and ends stay paired.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(307755869, changedFlags, changedFlags1,
                    "cn.com.elrotor.mobile.xhnmedia.videoplay.rememberVideoViewModelUnifiedPlayerBundle (VideoViewModelUnifiedPlayerBundle.kt:42)");
        }

        // Both keys fall back to null when the view model, its videoPackage or its video is
        // missing, so a null videoViewModel still produces a stored source keyed on null and null.
        String newsId = videoViewModel != null ? videoViewModel.news_id : null;
        VideoPackage videoPackage;
        VideoPackage.Video video;
        String url;
        if (videoViewModel != null && (videoPackage = videoViewModel.videoPackage) != null
                && (video = videoPackage.video) != null) {
            url = video.url;
        } else {
            url = null;
        }

        composer.t0(1600631574);
        // Using | rather than || means both s0 calls run on every pass, regardless of the first
        // result.
        boolean sourceChanged = composer.s0(newsId) | composer.s0(url);
        Object sourceValue = composer.rememberedValue();
        // If no key changed and the stored value is not Composer.Companion.b, the earlier
        // VideoSource is reused and toVideoSource is skipped; the same newsId and url across
        // recompositions return the same object.
        if (sourceChanged || sourceValue == Composer.Companion.b) {
            sourceValue = VideoSourceMapperKt.toVideoSource(videoViewModel);
            composer.updateRememberedValue(sourceValue);
        }
        VideoSource source = (VideoSource) sourceValue;
        composer.m0();

        composer.t0(1600635829);
        // For each flag, its bits in changedFlags either decide the term or defer to
        // composer.changed; for autoPlay, changedFlags & 0x70 equal to 0 gives 0 ^ 0x30 = 48 > 32,
        // so composer.changed(autoPlay) decides, while 0x30 gives 0, not above 32, and 48 is not
        // 32, so the term is false. allowMute and allowSpeed read changedFlags1, and | keeps every
        // term evaluated.
        boolean configChanged = ((changedFlags & 0x70 ^ 0x30) > 32 && composer.changed(autoPlay) || (changedFlags & 0x30) == 32)
                | ((changedFlags & 0x70000 ^ 0x30000) > 131072 && composer.changed(loop) || (changedFlags & 0x30000) == 131072)
                | ((0x380000 & changedFlags ^ 0x180000) > 1048576 && composer.changed(resumeProgress) || (0x180000 & changedFlags) == 1048576)
                | ((0x1c00000 & changedFlags ^ 0xc00000) > 8388608 && composer.changed(keepScreenOn) || (0xc00000 & changedFlags) == 8388608)
                | ((0xe000000 & changedFlags ^ 0x6000000) > 67108864 && composer.changed(controllerAutoShow) || (0x6000000 & changedFlags) == 67108864)
                | ((0x70000000 & changedFlags ^ 0x30000000) > 536870912 && composer.changed(allowSeek) || (0x30000000 & changedFlags) == 536870912)
                | ((changedFlags1 & 0xe ^ 6) > 4 && composer.changed(allowMute) || (changedFlags1 & 6) == 4)
                | ((changedFlags1 & 0x70 ^ 0x30) > 32 && composer.changed(allowSpeed) || (changedFlags1 & 0x30) == 32);
        Object configValue = composer.rememberedValue();
        // Only the eight flags above are keys, so a change to showPlayButton or either delay
        // leaves this config untouched.
        if (configChanged || configValue == Composer.Companion.b) {
            // 其余参数使用 VideoPlayerConfig 的默认值
            configValue = new VideoPlayerConfig(autoPlay, loop, resumeProgress, keepScreenOn, controllerAutoShow,
                    allowSeek, allowMute, allowSpeed, false, null, false, null, null, false, 16128, null);
            composer.updateRememberedValue(configValue);
        }
        VideoPlayerConfig config = (VideoPlayerConfig) configValue;
        composer.m0();

        composer.t0(1600654022);
        // The key is the resolved showPlayButtonValue, so with bit 4 set a change in autoPlay is
        // checked through its negation.
        boolean showPlayButtonChanged = (changedFlags & 0x380 ^ 0x180) > 256 && composer.changed(showPlayButtonValue)
                || (changedFlags & 0x180) == 256;
        // The poster config depends on the show delay, the resolved show flag and the hide delay,
        // and | evaluates all three checks.
        boolean posterChanged = ((changedFlags & 0x1c00 ^ 0xc00) > 2048 && composer.changed(showPlayButtonDelayMs) || (changedFlags & 0xc00) == 2048)
                | showPlayButtonChanged
                | ((0xe000 & changedFlags ^ 0x6000) > 16384 && composer.changed(hidePlayButtonDelayMs) || (changedFlags & 0x6000) == 16384);
        Object posterValue = composer.rememberedValue();
        if (posterChanged || posterValue == Composer.Companion.b) {
            // Built from the resolved values, so defaulted delays of 0 and 50 reach the poster
            // config.
            posterValue = new VideoPlayerPosterConfig(showPlayButtonValue, showPlayButtonDelayMs, hidePlayButtonDelayMs);
            composer.updateRememberedValue(posterValue);
        }
        VideoPlayerPosterConfig posterConfig = (VideoPlayerPosterConfig) posterValue;
        composer.m0();

        // Given the source and config from above, which stay the same instances while their keys
        // are unchanged.
        VideoPlayerState playerState = RememberVideoPlayerStateKt.rememberVideoPlayerState(source, config, composer, 0, 0);

        composer.t0(1600667561);
        // The bundle is rebuilt whenever any of the four s0 checks on its parts is true, so it
        // always holds the latest source, config, poster config and player state.
        boolean bundleChanged = composer.s0(source) | composer.s0(config) | composer.s0(posterConfig)
                | composer.s0(playerState);
        Object bundleValue = composer.rememberedValue();
        if (bundleChanged || bundleValue == Composer.Companion.b) {
            bundleValue = new VideoViewModelUnifiedPlayerBundle(source, config, posterConfig, playerState);
            composer.updateRememberedValue(bundleValue);
        }
        VideoViewModelUnifiedPlayerBundle bundle = (VideoViewModelUnifiedPlayerBundle) bundleValue;
        composer.m0();

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // Closes the method's opening t0 after the trace end and before return.
        composer.m0();
        return bundle;
    }
}
