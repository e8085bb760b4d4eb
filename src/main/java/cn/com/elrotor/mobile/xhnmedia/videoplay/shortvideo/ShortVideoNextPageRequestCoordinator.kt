/*
 * Runs a request block only after a gating check passes, and returns true if the block ran or
 * false if the check stopped it.
 */
package cn.com.elrotor.mobile.xhnmedia.videoplay.shortvideo

internal fun requestIfAllowed(
    shouldRequest: () -> Boolean,
    requestBlock: () -> Unit
): Boolean {
    if (!shouldRequest()) {
        return false
    }
    requestBlock()
    return true
}

internal fun requestWhenStarted(
    startRequest: () -> Boolean,
    requestBlock: () -> Unit
): Boolean {
    if (!startRequest()) {
        return false
    }
    requestBlock()
    return true
}

internal fun <T : Any> requestWithResult(
    startRequest: () -> T?,
    requestBlock: (T) -> Unit
): Boolean {
    // A null result from startRequest skips the block, and a non-null result is handed to it.
    val request = startRequest() ?: return false
    requestBlock(request)
    return true
}
