/*
 * Bundles the header's title texts with flags that show or hide the compilation and
 * collection-share layouts.
 */
package cn.com.elrotor.mobile.xhnmedia.benshipin

internal data class BenCompilationHeaderUiState(
    val title: String,
    val showCompilationLayout: Boolean,
    val showCollectionShareLayout: Boolean,
    val compilationTitle: String
)
