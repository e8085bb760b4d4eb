/*
 * Collects event-class and handler pairs. on<T> keys each handler by T's Java class and wraps it
 * in a cast from Any to T.
 */
package cn.com.elrotor.composebase.rxbus

/**
 * 在 [ObserveRxBusEvents] 里按事件类型登记处理函数
 */
class SubscriptionBuilder {
    val handlers = mutableListOf<Pair<Class<*>, (Any) -> Unit>>()

    inline fun <reified T : Any> on(noinline handler: (T) -> Unit) {
        handlers.add(T::class.java to { event -> handler(event as T) })
    }
}
