/*
 * Kotlin zero-argument function that does nothing and returns Unit; the int constructor ignores
 * its argument.
 */
package live.notice.adapters;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LiveNoticeFunction implements Function0 {
    public LiveNoticeFunction() {}

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    public LiveNoticeFunction(int i) {}
}
