/*
 * Predicate over reflected methods that returns the result of EnumConverter.m for each element.
 */
package app.utils;

import cn.hutool.core.convert.impl.EnumConverter;

import java.lang.reflect.Method;
import java.util.function.Predicate;

public final class MethodFilterPredicate implements Predicate {
    public MethodFilterPredicate() {
    }

    @Override
    public final boolean test(Object obj) {
        // An element that is not a Method throws ClassCastException at this cast.
        return EnumConverter.m((Method) obj);
    }

    public MethodFilterPredicate(int i) {
    }
}
