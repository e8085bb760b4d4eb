package cn.com.elrotor.composebase.rxbus;

import java.lang.reflect.Method;

import io.reactivex.Scheduler;

/**
 * One @Subscribe method: the method, the event type it takes and the scheduler it runs on.
 */
public class SubscriberMethod {
    private final Method method;
    private final Class<?> eventType;
    private final Scheduler scheduler;

    public SubscriberMethod(Method method, Class<?> eventType, Scheduler scheduler) {
        this.method = method;
        this.eventType = eventType;
        this.scheduler = scheduler;
    }

    public Method getMethod() {
        return method;
    }

    public Class<?> getEventType() {
        return eventType;
    }

    public Scheduler getScheduler() {
        return scheduler;
    }
}
