/*
 * Function1 that casts its argument to BaseViewModel and returns wrapAsVideoViewModel's result for
 * it.
 */
package cn.com.elrotor.mobile.xhnmedia.videoplay;

import cn.com.elrotor.mobile.common.customview.BaseViewModel;

import kotlin.jvm.functions.Function1;

/**
 * 把列表里的 BaseViewModel 交给 wrapAsVideoViewModel 转换。
 */
public final class ShortVideoHomeItemMapper implements Function1 {

    public ShortVideoHomeItemMapper() {
    }

    @Override
    public final Object invoke(Object p1) {
        // A non-BaseViewModel argument throws ClassCastException here.
        return ShortVideoHomeComposableKt$ShortVideoHomeComposable$1$1$3.wrapAsVideoViewModel((BaseViewModel) p1);
    }

    /**
     * The int argument is ignored.
     */
    public ShortVideoHomeItemMapper(int i) {
    }
}
