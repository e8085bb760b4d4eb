package cn.com.elrotor.mobile.videoplayer.unified.compose;

import kotlin.jvm.functions.Function0;

public final class FullScreenDialogSupplier implements Function0 {
    public FullScreenDialogSupplier() {
    }

    @Override
    public final Object invoke() {
        // Calls create() on every invoke; nothing is cached here.
        return VideoPlayerFullScreenDialogWrapper.create();
    }

    public FullScreenDialogSupplier(int i) {
    }
}
