/*
 * Same behaviour as EmptyUnitLambda: each invoke() has no side effect and returns Unit.INSTANCE,
 * and the int constructor ignores its argument.
 */
package app.compose.modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyUnitLambdaAlt implements Function0 {
    public EmptyUnitLambdaAlt() {}

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    public EmptyUnitLambdaAlt(int i) {}
}
