/*
 * Draws a choice option's label as a single line of text, cutting off overflow with an ellipsis,
 * for use as a chip label.
 */
package cn.com.elrotor.mobile.network.environment

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

internal class ChoiceChipLabel(private val option: EnvironmentActivity.ChoiceOption) {
    @Composable
    fun ChipLabel() {
        Text(option.label, maxLines = 1, overflow = TextOverflow.Ellipsis)
    }
}
