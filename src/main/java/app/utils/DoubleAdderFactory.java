/*
 * Returns a new DoubleAdder starting at zero on each call.
 */
package app.utils;

import java.util.concurrent.atomic.DoubleAdder;

public final class DoubleAdderFactory {
    public static DoubleAdder create() {
        return new DoubleAdder();
    }
}
