/*
 * Kotlin Function1 that casts its argument to Integer, passes it to ForegroundManager.mapState and
 * returns that result.
 */
package app.foreground;

import cn.com.elrotor.composebase.foreground.ForegroundManager;

import kotlin.jvm.functions.Function1;

public final class ForegroundStateMapper implements Function1 {
    public ForegroundStateMapper() {
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-Integer argument throws ClassCastException here, while null passes the cast.
        return ForegroundManager.mapState((Integer) obj);
    }

    /**
     * The int argument is ignored.
     */
    public ForegroundStateMapper(int i) {
    }
}
