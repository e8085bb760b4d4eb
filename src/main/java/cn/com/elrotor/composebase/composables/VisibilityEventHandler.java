/*
 * Function1 that holds a tag, label and callback fixed at construction. On each call it passes
 * them, with the argument cast to Lifecycle.Event, to VisibilityComposableKt.onLifecycleEvent,
 * then returns Unit. A non-event argument throws ClassCastException.
 */
package cn.com.elrotor.composebase.composables;

import androidx.lifecycle.Lifecycle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class VisibilityEventHandler implements Function1 {

    public final String tag;
    public final String label;

    public final Function0 onEvent;

    public VisibilityEventHandler(String tag, String label, Function0 onEvent) {
        this.tag = tag;
        this.label = label;
        this.onEvent = onEvent;
    }

    @Override
    public final Object invoke(Object event) {
        VisibilityComposableKt.onLifecycleEvent(tag, label, onEvent, (Lifecycle.Event) event);
        return Unit.INSTANCE;
    }
}
