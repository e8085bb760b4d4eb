/*
 * Reflection scan that turns a subscriber class into SubscriberMethod entries, walking from the
 * class itself up through its superclasses. A method is accepted only if it is public, carries
 * @Subscribe and takes exactly one parameter, and that parameter's type becomes the event type.
 * Every entry is bound to the Android main-thread scheduler.
 */
package cn.com.elrotor.composebase.rxbus;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Finds the public @Subscribe methods with one parameter on a class and its superclasses. The int
 * constructor ignores its argument.
 */
public class SubscriberMethodFinder {
    public SubscriberMethodFinder(int flags) {
    }

    public List<SubscriberMethod> findSubscriberMethods(Class<?> subscriberClass) {
        List<SubscriberMethod> subscriberMethods = new ArrayList<>();
        // The walk stops at Object, and a null class gives an empty list.
        for (Class<?> clazz = subscriberClass; clazz != null && clazz != Object.class; clazz = clazz.getSuperclass()) {
            String name = clazz.getName();
            // Framework classes end the walk. For a subclass of AppCompatActivity, only the app's
            // own classes below the androidx class are scanned.
            if (name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.") || name.startsWith("androidx.")) {
                break;
            }
            for (Method method : clazz.getDeclaredMethods()) {
                if (!method.isAnnotationPresent(Subscribe.class) || !Modifier.isPublic(method.getModifiers())) {
                    continue;
                }
                Class<?>[] parameterTypes = method.getParameterTypes();
                if (parameterTypes.length == 1) {
                    subscriberMethods.add(new SubscriberMethod(method, parameterTypes[0], AndroidSchedulers.mainThread()));
                }
            }
        }
        return subscriberMethods;
    }
}
