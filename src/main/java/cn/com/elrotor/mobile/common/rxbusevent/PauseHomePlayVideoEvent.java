/*
 * An empty event class: its type alone is the signal.
 */
package cn.com.elrotor.mobile.common.rxbusevent;

public class PauseHomePlayVideoEvent {
    public PauseHomePlayVideoEvent() {
    }

    /**
     * The int argument is ignored, giving the same empty event.
     */
    public PauseHomePlayVideoEvent(int i) {
    }
}
