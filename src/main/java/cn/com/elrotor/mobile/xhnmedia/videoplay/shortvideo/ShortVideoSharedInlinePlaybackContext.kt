/*
 * Holds immutable inline playback flags. The host-state flag defaults to the playback-context
 * flag, so both start true.
 */
package cn.com.elrotor.mobile.xhnmedia.videoplay.shortvideo

import androidx.compose.runtime.Immutable

@Immutable
internal data class ShortVideoSharedInlinePlaybackContext(
    val isPlaybackContextActive: Boolean = true,
    val isHostStateActive: Boolean = isPlaybackContextActive,
    val isSharedPlayerHostVisible: Boolean = true,
)
