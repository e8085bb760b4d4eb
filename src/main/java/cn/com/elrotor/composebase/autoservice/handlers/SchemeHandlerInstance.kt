package cn.com.elrotor.composebase.autoservice.handlers

import android.content.Context
import java.util.ServiceLoader

/**
 * scheme 链接处理器：init 时加载所有注册的 ISchemeHandler
 */
object SchemeHandlerInstance {
    private val handlers = ArrayList<ISchemeHandler>()

    @JvmStatic
    fun init() {
        ServiceLoader.load(ISchemeHandler::class.java).forEach { handlers.add(it) }
    }

    /**
     * Hands the link to each handler in turn until one takes it; false when none does.
     */
    @JvmStatic
    fun handle(context: Context, url: String): Boolean = handlers.any { it.handle(context, url) }
}
