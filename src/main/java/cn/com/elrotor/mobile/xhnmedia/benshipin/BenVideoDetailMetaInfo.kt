/*
 * Immutable value of two texts, the second optional, plus two flags.
 */
package cn.com.elrotor.mobile.xhnmedia.benshipin

data class BenVideoDetailMetaInfo(
    val primaryText: String,
    val secondaryText: String?,
    val canOpenChannel: Boolean,
    val showArrow: Boolean
)
