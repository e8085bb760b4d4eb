/*
 * Event bus that sends any posted object through one serialized publish processor to the methods
 * SubscriberMethodFinder picks out on registered objects. Each method gets its own subscription,
 * filtered by its event type and observed on its scheduler. The disposables are kept in a static
 * map keyed by a string built from the subscriber, and unregister disposes and removes them.
 * Subscribers are reached through weak references, so a collected subscriber is skipped rather
 * than kept alive.
 */
package cn.com.elrotor.composebase.rxbus;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.processors.PublishProcessor;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RxBus {


    /**
     * Set once under the class lock in getDefault; volatile makes the finished instance visible to
     * threads that skip the lock.
     */
    public static volatile RxBus instance;
    public final String tag = RxBus.class.getSimpleName();

    /**
     * 管理订阅者
     */
    public static Map<String, Map<Class<?>, Disposable>> subscriptions = new HashMap<>();
    /**
     * Serialized so post can be called from several threads without breaking the processor's
     * signalling rules.
     */
    public final FlowableProcessor<Object> bus;
    public final SubscriberMethodFinder subscriberMethodFinder;

    //默认构造函数
    public RxBus() {
        bus = PublishProcessor.create().toSerialized();
        subscriberMethodFinder = new SubscriberMethodFinder(0);
    }

    //单例模式
    public static RxBus getDefault() {
        if (instance == null) {
            synchronized (RxBus.class) {
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    //发送数据
    public void post(Object o) {
        // With no subscribers the event is simply dropped; a publish processor replays nothing to
        // later subscribers.
        if (bus.hasSubscribers()) {
            bus.onNext(o);
        }

    }

    public void register(Object object) {
        // Removing earlier subscriptions first keeps a repeated register from delivering each
        // event twice.
        unregister(object);

        //获取被注册类的class对象
        Class<?> objectClass = object.getClass();

        //拿到被注册类中被标注的回调方法
        List<SubscriberMethod> subscriberMethods = subscriberMethodFinder.findSubscriberMethods(objectClass);

        //遍历上面找到的方法的集合，逐个订阅
        for (SubscriberMethod subscriberMethod : subscriberMethods) {
            subscribe(object, subscriberMethod);
        }
    }

    public static void dispatch(RxBus rxBus, Object subscriber, SubscriberMethod subscriberMethod, Object o) {
        rxBus.invokeSubscriber(subscriber, subscriberMethod, o);
    }

    public final void subscribe(Object subscriber, SubscriberMethod subscriberMethod) {
        // 弱引用持有订阅者，防止内存泄漏
        WeakReference referenceSubscriber = new WeakReference(subscriber);
        Class<?> tClass = subscriberMethod.getEventType();
        Flowable<?> flowable = bus
                .ofType(tClass);

        // Buffering stops a slow scheduler from triggering a missing-backpressure error on the
        // publish processor.
        Disposable disposable = flowable
                .onBackpressureBuffer()
                //决定了收到数据回调在那个线程中
                .observeOn(subscriberMethod.getScheduler())
                .subscribe(o -> dispatch(this, referenceSubscriber, subscriberMethod, o));

        //以订阅者为key,保存对应的订阅关系
        Map<Class<?>, Disposable> mSetSubscriptions;
        mSetSubscriptions = subscriptions.get(getSubscriberKey(subscriber));
        if (mSetSubscriptions == null) {
            mSetSubscriptions = new HashMap<>();
            subscriptions.put(getSubscriberKey(subscriber), mSetSubscriptions);
        }
        Disposable previous = mSetSubscriptions.get(tClass);
        // A second method for the same event type is merged with the earlier one rather than
        // overwriting it, so unregister still disposes both.
        if (previous != null) {
            disposable = new CompositeDisposable(previous, disposable);
        }
        mSetSubscriptions.put(tClass, disposable);


    }

    /**
     * Builds the map key from toString(). If the text has an '@' followed later by a ',',
     * everything from that comma on is cut, so "Foo@1a2b,extra" becomes "Foo@1a2b". Otherwise the
     * full text is used, and a null subscriber yields a null key.
     */
    public String getSubscriberKey(Object subscriber) {
        String simpleName = null;
        if (subscriber != null) {
            simpleName = subscriber.toString();
            if (simpleName.contains("@")) {
                String at = simpleName.substring(simpleName.indexOf("@"));
                if (at.contains(",")) {
                    String fillHashCode = simpleName.substring(0, simpleName.indexOf("@") + at.indexOf(","));
                    simpleName = fillHashCode;
                }
            }
        }
        return simpleName;
    }

    /**
     * Invokes the method only when handed a weak reference whose target is still alive. Reflection
     * errors are printed and swallowed, so a throwing handler does not end the subscription.
     */
    public final void invokeSubscriber(Object subscriber, SubscriberMethod subscriberMethod, Object o) {
        try {
            if (subscriber instanceof WeakReference && ((WeakReference) subscriber).get() != null) {
                subscriberMethod.getMethod().invoke(((WeakReference) subscriber).get(), o);
            }

        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    /**
     * 取消注册
     */
    public void unregister(Object idEntity) {
        // Unknown subscribers return early, so calling unregister without a prior register does
        // nothing.
        if (subscriptions.get(getSubscriberKey(idEntity)) == null) {
            return;
        }
        Map<Class<?>, Disposable> mSetSubscriptions = subscriptions.get(getSubscriberKey(idEntity));
        if (mSetSubscriptions != null) {
            for (Class<?> o : mSetSubscriptions.keySet()) {
                Disposable subscription = mSetSubscriptions.get(o);
                subscription.dispose();
            }
        }
        subscriptions.remove(getSubscriberKey(idEntity));
    }
}
