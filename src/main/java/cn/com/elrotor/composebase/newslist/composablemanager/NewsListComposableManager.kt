package cn.com.elrotor.composebase.newslist.composablemanager

import java.util.ServiceLoader

/**
 * The registered item drawers (INewsListComposableService), by the class name of the items they
 * draw. An item whose own class has no drawer is drawn by its nearest superclass's.
 */
object NewsListComposableManager {
    private val services: Map<String, INewsListComposableService<Any>> by lazy {
        @Suppress("UNCHECKED_CAST")
        ServiceLoader.load(INewsListComposableService::class.java)
            .map { it as INewsListComposableService<Any> }
            .associateBy { it.getType() }
    }

    /** The drawer of item, or null when no drawer is registered for its class. */
    fun serviceFor(item: Any): INewsListComposableService<Any>? {
        var cls: Class<*>? = item.javaClass
        while (cls != null) {
            services[cls.name]?.let { return it }
            cls = cls.superclass
        }
        return null
    }
}
