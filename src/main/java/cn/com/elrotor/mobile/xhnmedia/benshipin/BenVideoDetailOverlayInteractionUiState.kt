/*
 * Bundles the right-actions and comment-bar states in one read-only holder that Compose treats as
 * stable.
 */
package cn.com.elrotor.mobile.xhnmedia.benshipin

import androidx.compose.runtime.Stable

@Stable
class BenVideoDetailOverlayInteractionUiState(
    val rightActionsState: BenVideoDetailRightActionsUiState,
    val commentBarState: BenVideoDetailCommentBarUiState,
)
