/*
 * Holds the avatar image, optional badge text and click action for the detail page.
 */
package cn.com.elrotor.mobile.xhnmedia.benshipin

import androidx.compose.runtime.Stable

@Stable
class BenVideoDetailAvatarActionUiState(
    val avatarUrl: String,
    val badgeText: String?,
    val onClick: () -> Unit,
)
