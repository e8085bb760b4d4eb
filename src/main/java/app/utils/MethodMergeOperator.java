/*
 * BinaryOperator over reflected methods that passes both to EnumConverter.j and then returns the
 * first.
 */
package app.utils;

import cn.hutool.core.convert.impl.EnumConverter;

import java.lang.reflect.Method;
import java.util.function.BinaryOperator;

public final class MethodMergeOperator implements BinaryOperator {
    public MethodMergeOperator() {
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        // The call's result, if any, is dropped, so in a merge the first method always wins.
        EnumConverter.j((Method) obj, (Method) obj2);
        return obj;
    }

    public MethodMergeOperator(int i) {
    }
}
