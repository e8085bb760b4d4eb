/*
 * Bundles the bottom-info display flags, title text, optional meta and compilation entry data. The
 * three callbacks stay private and are reached only through the handle methods, so composables
 * trigger actions without holding the lambdas.
 */
package cn.com.elrotor.mobile.xhnmedia.benshipin

import androidx.compose.runtime.Stable

@Stable
class BenVideoDetailBottomInfoUiState(
    val showChannel: Boolean,
    val showDivider: Boolean,
    val titleText: String,
    val isTitleExpanded: Boolean,
    val showInfo: Boolean,
    val metaInfo: BenVideoDetailMetaInfo?,
    val compilationEntryInfo: BenVideoDetailCompilationEntryInfo?,
    private val onTitleToggle: () -> Unit,
    private val onViewAllClick: () -> Unit,
    private val onChannelClick: () -> Unit,
) {
    fun handleChannelClick() {
        onChannelClick()
    }

    fun handleViewAllClick() {
        onViewAllClick()
    }

    fun handleTitleToggle() {
        onTitleToggle()
    }
}
