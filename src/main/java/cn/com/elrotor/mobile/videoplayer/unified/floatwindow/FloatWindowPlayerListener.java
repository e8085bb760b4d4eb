/*
 * Routes float window events to FloatWindowPlayer. Closing dismisses the shared player, and
 * skipping opens the current route action, doing nothing when getRouteAction returns null. The int
 * constructor ignores its argument.
 */
package cn.com.elrotor.mobile.videoplayer.unified.floatwindow;

import cn.com.elrotor.mobile.common.services.VideoFloatWindowRouteAction;

public final class FloatWindowPlayerListener implements FloatVideoManager.Listener {
    public FloatWindowPlayerListener() {
    }

    @Override
    public void onClose() {
        FloatWindowPlayer.INSTANCE.dismiss();
    }

    @Override
    public void onSkip() {
        VideoFloatWindowRouteAction videoFloatWindowRouteAction = FloatWindowPlayer.getRouteAction();
        if (videoFloatWindowRouteAction != null) {
            videoFloatWindowRouteAction.open();
        }
    }

    public FloatWindowPlayerListener(int i) {
    }
}
