package cn.com.elrotor.composebase.autoservice.handlers

import android.content.Context

/**
 * A scheme link handler, registered with @AutoService(ISchemeHandler::class).
 */
interface ISchemeHandler {
    /**
     * Returns true when this handler has taken the link.
     */
    fun handle(context: Context, url: String): Boolean
}
