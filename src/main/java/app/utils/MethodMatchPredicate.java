/*
 * Predicate over reflected methods that returns the result of EnumConverter.o for each element.
 */
package app.utils;

import cn.hutool.core.convert.impl.EnumConverter;

import java.lang.reflect.Method;
import java.util.function.Predicate;

public final class MethodMatchPredicate implements Predicate {
    public MethodMatchPredicate() {
    }

    @Override
    public final boolean test(Object obj) {
        // An element that is not a Method throws ClassCastException at this cast.
        return EnumConverter.o((Method) obj);
    }

    public MethodMatchPredicate(int i) {
    }
}
