/*
 * An event that carries an int refresh order, set through the one-int constructor or the setter.
 */
package cn.com.elrotor.mobile.common.rxbusevent;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class WitnessOrderRefreshEvent {
    public static final int STABLE = 8;
    public int refreshOrder;

    /**
     * Leaves refreshOrder at 0.
     */
    public WitnessOrderRefreshEvent() {
        super();
    }

    public final int getRefreshOrder() {
        return refreshOrder;
    }

    public final void setRefreshOrder(int refreshOrder) {
        this.refreshOrder = refreshOrder;
    }

    public WitnessOrderRefreshEvent(int refreshOrder) {
        super();
        this.refreshOrder = refreshOrder;
    }

    /**
     * Ignores both arguments, so refreshOrder stays 0, unlike the one-int constructor.
     */
    public WitnessOrderRefreshEvent(int i, int j) {
    }
}
