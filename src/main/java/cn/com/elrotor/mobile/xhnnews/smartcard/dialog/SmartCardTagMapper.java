/*
 * Kotlin one-argument function that casts its input to SmartCardTag and returns
 * SmartCardDialogView.mapTag of it.
 */
package cn.com.elrotor.mobile.xhnnews.smartcard.dialog;

import cn.com.elrotor.mobile.xhnnews.smartcard.bean.SmartCardTag;

public final class SmartCardTagMapper implements kotlin.jvm.functions.Function1 {
    public SmartCardTagMapper() {}
    @Override
    public final Object invoke(Object p1) {
        return SmartCardDialogView.mapTag((SmartCardTag) p1);
    }
    public SmartCardTagMapper(int i) {}
}
