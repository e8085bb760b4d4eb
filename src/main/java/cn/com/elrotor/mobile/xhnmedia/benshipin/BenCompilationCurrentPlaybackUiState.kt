/*
 * Holds the current compilation item's position together with its ready-made index label.
 */
package cn.com.elrotor.mobile.xhnmedia.benshipin

internal data class BenCompilationCurrentPlaybackUiState(
    val position: Int,
    val currentIndexText: String
)
