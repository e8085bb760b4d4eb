/*
 * Emits one FilterChip per option inside a flow row, marks as selected any option whose value
 * equals the given selected value, and passes taps to the caller's onSelect callback.
 */
package cn.com.elrotor.mobile.network.environment

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

private class ChoiceChipsLambda(
    private val options: List<EnvironmentActivity.ChoiceOption>,
    private val selectedValue: String,
    private val onSelect: (EnvironmentActivity.ChoiceOption) -> Unit,
) {
    @Composable
    fun FlowRowScope.ChoiceChips() {
        options.forEach { option ->
            val selected = option.value == selectedValue
            FilterChip(
                selected = selected,
                onClick = { onSelect(option) },
                label = { ChoiceChipLabel(option).ChipLabel() },
                colors = FilterChipDefaults.filterChipColors(
                    containerColor = EnvironmentActivity.Palette.sectionColor,
                    labelColor = EnvironmentActivity.Palette.switchTrack,
                    selectedContainerColor = EnvironmentActivity.Palette.primaryTextColor,
                    selectedLabelColor = Color.White,
                ),
                border = FilterChipDefaults.filterChipBorder(
                    borderColor = EnvironmentActivity.Palette.accentColor,
                    selectedBorderColor = Color.Transparent,
                    enabled = true,
                    selected = selected,
                ),
            )
        }
    }
}
