/*
 * On disposal, this Compose effect result sets the given boolean state to false, then passes false
 * to the optional callback.
 */
package cn.com.elrotor.mobile.xhnmedia.videoplay

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

class ShortVideoInlineBusinessOverlayDisposable(
    private val callback: ((Boolean) -> Unit)?,
    private val flagState: MutableState<Boolean>
) : DisposableEffectResult {
    override fun dispose() {
        flagState.value = false
        callback?.invoke(false)
    }
}
