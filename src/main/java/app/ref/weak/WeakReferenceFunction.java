/*
 * A java.util.function.Function that wraps each input in a new WeakReference, so the mapped value
 * does not keep its referent strongly reachable; the int constructor ignores its argument.
 */
package app.ref.weak;

import java.lang.ref.WeakReference;
import java.util.function.Function;

public final class WeakReferenceFunction implements Function {
    public WeakReferenceFunction() {}

    @Override
    public final Object apply(Object obj) {
        return new WeakReference(obj);
    }

    public WeakReferenceFunction(int i) {}
}
