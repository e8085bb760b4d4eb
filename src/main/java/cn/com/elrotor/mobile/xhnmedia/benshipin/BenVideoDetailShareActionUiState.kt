/*
 * Wraps a share click callback; performClick simply invokes onClick.
 */
package cn.com.elrotor.mobile.xhnmedia.benshipin

import androidx.compose.runtime.Stable

@Stable
class BenVideoDetailShareActionUiState(
    val onClick: () -> Unit,
) {
    fun performClick() {
        onClick()
    }
}
