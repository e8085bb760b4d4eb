/*
 * TemporalQuery that turns any temporal accessor into an Instant through Instant.from.
 */
package app.utils;

import java.time.Instant;
import java.time.temporal.TemporalAccessor;
import java.time.temporal.TemporalQuery;

public final class InstantQuery implements TemporalQuery {
    public InstantQuery() {
    }

    @Override
    public final Object queryFrom(TemporalAccessor temporalAccessor) {
        // An accessor without instant fields, such as a bare LocalDate, makes this throw
        // DateTimeException.
        return Instant.from(temporalAccessor);
    }

    public InstantQuery(int i) {
    }
}
