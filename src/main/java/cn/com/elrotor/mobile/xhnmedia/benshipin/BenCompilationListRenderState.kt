/*
 * Carries the list's current position, its index and total labels, and whether adapters should be
 * notified when it renders.
 */
package cn.com.elrotor.mobile.xhnmedia.benshipin

internal data class BenCompilationListRenderState(
    val currentPosition: Int,
    val currentIndexText: String,
    val totalCountText: String,
    val shouldNotifyAdapters: Boolean
)
