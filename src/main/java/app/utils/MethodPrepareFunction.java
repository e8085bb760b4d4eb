/*
 * Function that passes each reflected method to EnumConverter.n and then returns the same method.
 */
package app.utils;

import cn.hutool.core.convert.impl.EnumConverter;

import java.lang.reflect.Method;
import java.util.function.Function;

public final class MethodPrepareFunction implements Function {
    public MethodPrepareFunction() {
    }

    @Override
    public final Object apply(Object obj) {
        Method method = (Method) obj;
        // The call runs only for its effect, which lets a stream map step act on each element
        // without replacing it.
        EnumConverter.n(method);
        return method;
    }

    public MethodPrepareFunction(int i) {
    }
}
