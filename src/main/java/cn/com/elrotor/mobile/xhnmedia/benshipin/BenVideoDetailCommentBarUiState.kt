/*
 * Wraps the comment-bar callbacks privately and exposes them as methods for opening comments and
 * toggling pure mode.
 */
package cn.com.elrotor.mobile.xhnmedia.benshipin

import androidx.compose.runtime.Stable

@Stable
class BenVideoDetailCommentBarUiState(
    private val onOpenCommentDialog: () -> Unit,
    private val onPureModeToggle: () -> Unit,
) {
    fun openCommentDialog() {
        onOpenCommentDialog()
    }

    fun togglePureMode() {
        onPureModeToggle()
    }
}
