/*
 * Returns a new LongAdder starting at zero on each call.
 */
package app.utils;

import java.util.concurrent.atomic.LongAdder;

public final class LongAdderFactory {
    public static LongAdder create() {
        return new LongAdder();
    }
}
