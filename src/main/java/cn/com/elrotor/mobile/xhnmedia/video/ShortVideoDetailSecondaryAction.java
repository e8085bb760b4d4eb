/*
 * Function0 that runs ShortVideoDetailActivity.releasePlaybackState() and returns Unit each time
 * it is invoked.
 */
package cn.com.elrotor.mobile.xhnmedia.video;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 委托给 ShortVideoDetailActivity.releasePlaybackState()。
 */
public final class ShortVideoDetailSecondaryAction implements Function0 {

    public ShortVideoDetailSecondaryAction() {
    }

    @Override
    public final Object invoke() {
        // Runs on every invoke, with no check on whether it already ran.
        ShortVideoDetailActivity.releasePlaybackState();
        return Unit.INSTANCE;
    }

    public ShortVideoDetailSecondaryAction(int i) {
    }
}
