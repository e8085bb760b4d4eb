/*
 * Holds the text and divider flag for the compilation entry; onClick may be null.
 */
package cn.com.elrotor.mobile.xhnmedia.benshipin

data class BenVideoDetailCompilationEntryInfo(
    val tagText: String,
    val titleText: String,
    val showDivider: Boolean,
    val onClick: (() -> Unit)?,
)
