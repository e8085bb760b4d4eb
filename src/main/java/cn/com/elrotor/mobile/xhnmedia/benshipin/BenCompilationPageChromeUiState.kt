/*
 * Groups the header and panel UI states so the page chrome renders from one value.
 */
package cn.com.elrotor.mobile.xhnmedia.benshipin

internal data class BenCompilationPageChromeUiState(
    val headerUiState: BenCompilationHeaderUiState,
    val panelUiState: BenCompilationPanelUiState
)
