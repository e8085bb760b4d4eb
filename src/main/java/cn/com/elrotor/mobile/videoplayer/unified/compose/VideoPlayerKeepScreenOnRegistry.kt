package cn.com.elrotor.mobile.videoplayer.unified.compose

import android.view.View
import java.util.WeakHashMap

/**
 * Keeps a view's screen on while at least one request token is held, and restores
 * the view's previous keepScreenOn value once the last token is released.
 */
internal object VideoPlayerKeepScreenOnRegistry {

    private val lock = Any()
    /**
     * Weak keys let a discarded view be collected even if a token is never released.
     */
    private val viewEntries = WeakHashMap<View, Entry>()

    fun acquire(view: View): Any {
        // A fresh token per call, so each acquire needs its own release.
        val token = Any()
        synchronized(lock) {
            // Only the first holder records the prior value; later ones would read true.
            val entry = viewEntries[view] ?: Entry(
                previousKeepScreenOn = view.keepScreenOn,
            ).also { viewEntries[view] = it }
            entry.requestTokens += token
            view.keepScreenOn = true
        }
        return token
    }

    fun release(view: View, token: Any) {
        synchronized(lock) {
            // Releasing for an unknown view or twice with one token does nothing.
            val entry = viewEntries[view] ?: return
            entry.requestTokens.remove(token)
            if (entry.requestTokens.isEmpty()) {
                view.keepScreenOn = entry.previousKeepScreenOn
                viewEntries.remove(view)
            }
        }
    }

    private data class Entry(
        val previousKeepScreenOn: Boolean,
        val requestTokens: MutableSet<Any> = mutableSetOf(),
    )
}
