/*
 * Holds a single top video callback and an enabled switch in static fields, so every instance,
 * INSTANCE included, reads and writes the same state. Callers set the callback and enable it;
 * invokeCallback runs the callback only when both are in place, and reset clears both.
 */
package cn.com.elrotor.mobile.xhnnews.zhuanti;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 保存顶部视频的回调及其是否启用。
 */
@StabilityInferred(parameters = 0)
public final class ZhuantiTopVideoHostRuntime {

    public static final int STABILITY_FLAG = 8;

    @NotNull
    public static final ZhuantiTopVideoHostRuntime INSTANCE = new ZhuantiTopVideoHostRuntime(0);

    @Nullable
    public static Function0<Unit> callback;
    public static boolean enabled;

    public ZhuantiTopVideoHostRuntime() {
    }

    public final void setEnabled(boolean enabled) {
        ZhuantiTopVideoHostRuntime.enabled = enabled;
    }

    public final void setCallback(@Nullable Function0<Unit> callback) {
        ZhuantiTopVideoHostRuntime.callback = callback;
    }

    public final void reset() {
        enabled = false;
        callback = null;
    }

    /**
     * 启用且有回调时执行回调并返回 true。
     */
    public final boolean invokeCallback() {
        if (!enabled) {
            return false;
        }
        // The field is read once into a local, so a reset made between the null check and the call
        // cannot lead to invoking null.
        Function0<Unit> currentCallback = callback;
        if (currentCallback == null) {
            return false;
        }
        currentCallback.invoke();
        return true;
    }

    public ZhuantiTopVideoHostRuntime(int unused) {
    }
}
