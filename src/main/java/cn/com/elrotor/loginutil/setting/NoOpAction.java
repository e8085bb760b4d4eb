/*
 * A Kotlin function whose invoke does nothing and returns Unit.
 */
package cn.com.elrotor.loginutil.setting;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpAction implements Function0 {
    public NoOpAction() {
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    /**
     * The int argument is ignored, so this builds the same no-op as the default constructor.
     */
    public NoOpAction(int i) {
    }
}
