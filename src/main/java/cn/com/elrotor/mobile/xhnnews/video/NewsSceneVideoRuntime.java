/*
 * Holds an on/off flag and an optional no-argument callback in static fields, so INSTANCE and any
 * other instance share one state. invokeIfEnabled runs the callback only when the flag is set and
 * a callback is stored, and reports whether it ran; reset clears both.
 */
package cn.com.elrotor.mobile.xhnnews.video;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class NewsSceneVideoRuntime {

    @NotNull
    public static final NewsSceneVideoRuntime INSTANCE = new NewsSceneVideoRuntime();
    public static boolean enabled;
    @Nullable
    public static Function0<Unit> callback;

    public NewsSceneVideoRuntime() {
    }

    public final void setEnabled(boolean enabled) {
        NewsSceneVideoRuntime.enabled = enabled;
    }

    public final void setCallback(@Nullable Function0<Unit> callback) {
        NewsSceneVideoRuntime.callback = callback;
    }

    public final boolean invokeIfEnabled() {
        if (!enabled) {
            return false;
        }
        // Reads the field once into a local so the null check and the call use the same reference.
        Function0<Unit> cb = callback;
        if (cb == null) {
            return false;
        }
        cb.invoke();
        return true;
    }

    public final void reset() {
        enabled = false;
        callback = null;
    }
}
