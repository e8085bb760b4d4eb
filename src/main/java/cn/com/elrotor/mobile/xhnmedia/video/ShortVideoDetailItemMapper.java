/*
 * Function1 that casts its argument to BaseViewModel and returns
 * ShortVideoDetailActivity.toVideoViewModel applied to it.
 */
package cn.com.elrotor.mobile.xhnmedia.video;

import cn.com.elrotor.mobile.common.customview.BaseViewModel;

import kotlin.jvm.functions.Function1;

/**
 * 把 BaseViewModel 交给 ShortVideoDetailActivity.toVideoViewModel 转换。
 */
public final class ShortVideoDetailItemMapper implements Function1 {

    public ShortVideoDetailItemMapper() {
    }

    @Override
    public final Object invoke(Object p1) {
        // A non-BaseViewModel argument throws ClassCastException here.
        return ShortVideoDetailActivity.toVideoViewModel((BaseViewModel) p1);
    }

    /**
     * The int argument is ignored.
     */
    public ShortVideoDetailItemMapper(int i) {
    }
}
