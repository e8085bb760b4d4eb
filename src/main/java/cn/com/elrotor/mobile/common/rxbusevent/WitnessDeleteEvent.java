/*
 * An event with no data; both constructors set nothing, so only the type matters to receivers.
 */
package cn.com.elrotor.mobile.common.rxbusevent;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class WitnessDeleteEvent {
    public static final int VALUE = 0;

    public WitnessDeleteEvent() {
    }

    public WitnessDeleteEvent(int i) {
    }
}
