/*
 * Sums two Long arguments; null fails unboxing, a non-Long fails the cast, and overflow wraps.
 */
package app.functional;

import java.util.function.BiFunction;

public final class LongSummer implements BiFunction {
    @Override
    public final Object apply(Object obj, Object obj2) {
        long longValue = (Long) obj;
        long longValue2 = (Long) obj2;
        return (Long) (longValue + longValue2);
    }
}
