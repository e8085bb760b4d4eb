/*
 * Supplier that returns the JVM's default time zone, read again on each get rather than cached
 * here.
 */
package app.utils;

import java.time.ZoneId;
import java.util.function.Supplier;

public final class SystemZoneSupplier implements Supplier {
    public SystemZoneSupplier() {
    }

    @Override
    public final Object get() {
        return ZoneId.systemDefault();
    }

    public SystemZoneSupplier(int i) {
    }
}
