/*
 * Lifecycle observer that forwards every state change, with its owner and event, to
 * ActionBarTodaySignKt.onLifecycleEvent; it keeps no state of its own, so one instance can observe
 * several owners.
 */
package cn.com.elrotor.mobile.common.actionbar.composables;

public final class TodaySignLifecycleObserver
        implements androidx.lifecycle.LifecycleEventObserver {

    public TodaySignLifecycleObserver() {
    }

    public TodaySignLifecycleObserver(int ignored) {
    }

    @Override
    public final void onStateChanged(androidx.lifecycle.LifecycleOwner source, androidx.lifecycle.Lifecycle.Event event) {
        ActionBarTodaySignKt.onLifecycleEvent(source, event);
    }
}
