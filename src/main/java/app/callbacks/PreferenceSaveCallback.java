/*
 * Adapts a key-bound action to a Kotlin Function1. invoke casts its argument to VocBaseResponse,
 * so any other type throws ClassCastException. It then hands the stored key to
 * SharedPreferencesTools.saveString and returns Unit.INSTANCE.
 */
package app.callbacks;

import cn.com.elrotor.composebase.network.beans.VocBaseResponse;
import cn.com.elrotor.mobile.common.preferencefile.SharedPreferencesTools;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PreferenceSaveCallback implements Function1 {
    public final String key;

    public PreferenceSaveCallback(String str) {
        this.key = str;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = this.key;
        VocBaseResponse bizResponse = (VocBaseResponse) obj;
        SharedPreferencesTools.saveString(str);
        return Unit.INSTANCE;
    }
}
