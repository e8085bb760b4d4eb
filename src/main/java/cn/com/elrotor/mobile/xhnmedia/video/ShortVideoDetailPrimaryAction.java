/*
 * Function0 that returns ShortVideoDetailActivity.createVisibleState() on every invoke.
 */
package cn.com.elrotor.mobile.xhnmedia.video;

import kotlin.jvm.functions.Function0;

/**
 * 委托给 ShortVideoDetailActivity.createVisibleState()。
 */
public final class ShortVideoDetailPrimaryAction implements Function0 {

    public ShortVideoDetailPrimaryAction() {
    }

    @Override
    public final Object invoke() {
        // Each invoke calls the factory again rather than reusing an earlier result.
        return ShortVideoDetailActivity.createVisibleState();
    }

    public ShortVideoDetailPrimaryAction(int i) {
    }
}
