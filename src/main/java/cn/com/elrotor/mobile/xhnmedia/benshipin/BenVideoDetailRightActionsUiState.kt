/*
 * Bundles what the right-side action column for one video needs; commentDialogVisibleState is a
 * shared MutableState, so whoever holds it sees writes made through it.
 */
package cn.com.elrotor.mobile.xhnmedia.benshipin

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable

import com.evnedor.wxhn.newslist.home.views.video.VideoViewModel

@Stable
class BenVideoDetailRightActionsUiState(
    val item: VideoViewModel,
    val avatarAction: BenVideoDetailAvatarActionUiState?,
    val visibleFlag: Boolean,
    val enabledFlag: Boolean,
    val commentDialogVisibleState: MutableState<Boolean>,
    val shareAction: BenVideoDetailShareActionUiState,
)
