/*
 * ShortVideoClickDecorator that adds the click callback through
 * ShortVideoPageSharedOverlayComponentsKt.overlayClickModifier.
 */
package cn.com.elrotor.mobile.xhnmedia.videoplay;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;

/**
 * 用 ShortVideoPageSharedOverlayComponentsKt.overlayClickModifier 挂点击回调。
 */
public final class ShortVideoOverlayClickDecorator implements ShortVideoClickDecorator {

    public ShortVideoOverlayClickDecorator() {
    }

    @Override
    public final Modifier decorate(Modifier modifier, Function0 onClick) {
        // Returns the helper's Modifier as is; modifier and onClick are passed in that order.
        return ShortVideoPageSharedOverlayComponentsKt.overlayClickModifier(modifier, onClick);
    }

    /**
     * The int argument is ignored.
     */
    public ShortVideoOverlayClickDecorator(int i) {
    }
}
