/*
 * A no-argument Kotlin Function0 that does nothing and returns Unit.INSTANCE on every call; the
 * int constructor ignores its argument.
 */
package app.compose.modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyUnitLambda implements Function0 {
    public EmptyUnitLambda() {}

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    public EmptyUnitLambda(int i) {}
}
