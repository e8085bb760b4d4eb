/*
 * Remembers one host state and clears its layout on the first run and whenever key changes or
 * enabled turns false; turning enabled back on leaves layout null until the next updateLayout.
 */
package cn.com.elrotor.mobile.xhnmedia.videoplay.shortvideo

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember

@Composable
internal fun rememberShortVideoInlinePlaybackHostState(
    key: Any?,
    enabled: Boolean = true
): ShortVideoInlinePlaybackHostState {
    val state = remember {
        ShortVideoInlinePlaybackHostState()
    }
    LaunchedEffect(key) {
        state.clearLayout()
    }
    LaunchedEffect(enabled) {
        if (!enabled) {
            state.clearLayout()
        }
    }
    return state
}
