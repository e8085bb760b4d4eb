/*
 * Bundles one content change: total item count, whether to notify list change, optional start
 * position and first-open panel flag.
 */
package cn.com.elrotor.mobile.xhnmedia.benshipin

data class BenCompilationVideoContentUpdate(
    val totalCount: Int,
    val shouldNotifyListChanged: Boolean,
    val startPlaybackPosition: Int? = null,
    val shouldTryShowCompilationPanelOnFirstOpen: Boolean = false
)
