/*
 * Function that maps each reflected method to the result of EnumConverter.l for that method.
 */
package app.utils;

import cn.hutool.core.convert.impl.EnumConverter;

import java.lang.reflect.Method;
import java.util.function.Function;

public final class MethodNameMapper implements Function {
    public MethodNameMapper() {
    }

    @Override
    public final Object apply(Object obj) {
        // An element that is not a Method throws ClassCastException at this cast.
        return EnumConverter.l((Method) obj);
    }

    public MethodNameMapper(int i) {
    }
}
