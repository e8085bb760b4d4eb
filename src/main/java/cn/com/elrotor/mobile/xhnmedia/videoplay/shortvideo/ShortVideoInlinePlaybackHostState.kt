/*
 * Holds the inline player host's layout and an offset as Compose state, so readers recompose on
 * change; the setters are private, so writes go only through the update and clear methods.
 */
package cn.com.elrotor.mobile.xhnmedia.videoplay.shortvideo

import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.IntOffset

@Stable
internal class ShortVideoInlinePlaybackHostState {
    var layout by mutableStateOf<ShortVideoInlinePlayerHostLayout?>(null)
        private set

    var offset by mutableStateOf(IntOffset.Zero)
        private set

    fun updateOffset(offset: IntOffset) {
        this.offset = offset
    }

    fun updateLayout(layout: ShortVideoInlinePlayerHostLayout) {
        this.layout = layout
    }

    fun clearLayout() {
        layout = null
    }
}
