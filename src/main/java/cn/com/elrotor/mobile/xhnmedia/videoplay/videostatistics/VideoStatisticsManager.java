/*
 * Acts on the play-time points object in VideoPlayTimePointsInstance.instance: one method triggers
 * its report behind feature flags, the other commits and clears its accumulated time. That object
 * is shared, so every manager instance sees the same total.
 */
package cn.com.elrotor.mobile.xhnmedia.videoplay.videostatistics;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;

import cn.com.elrotor.mobile.common.basicdata.usergrow.audiovideoplaytime.BasePlayTimePoints;
import cn.com.elrotor.mobile.common.basicdata.usergrow.audiovideoplaytime.VideoPlayTimePointsInstance;
import cn.com.elrotor.mobile.common.services.SPIInstance;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
public final class VideoStatisticsManager {
    public static final int STABILITY_FLAGS = 0;

    @NotNull
    public static final VideoStatisticsManager INSTANCE = new VideoStatisticsManager(0);

    @NotNull
    public static final String TAG = "VideoStatisticsManager";

    public VideoStatisticsManager() {
    }

    // Reports accumulated play time only when one of the app's point features is enabled.
    public final void reportPlayTime() {
        // Evaluation stops at the first true flag, so later appService checks are skipped.
        if (SPIInstance.appService.hasPlayTimeRewards()
                || SPIInstance.appService.hasUserGrowth()
                || SPIInstance.appService.hasPointsTasks()) {
            VideoPlayTimePointsInstance.instance.report();
        }
    }

    public final void flushPlayTime(@Nullable Context activity) {
        // Without a context nothing is committed, yet the accumulated time is still zeroed, so
        // that time is dropped.
        if (activity == null) {
            VideoPlayTimePointsInstance.instance.accumulatedTime = 0;
            return;
        }
        BasePlayTimePoints points = VideoPlayTimePointsInstance.instance;
        // commit runs before accumulatedTime is reset, so anything commit reads from the object
        // still holds the pre-reset total.
        points.commit(activity);
        points.accumulatedTime = 0;
    }

    public VideoStatisticsManager(int i) {
    }
}
