/*
 * Renders a card where the user picks a skin from the activity's skin options, shown as a wrapping
 * row of filter chips with the chosen option's description beneath. The shared MutableState<Int>
 * holds the selected option value. Each chip compares against it to decide whether it is
 * highlighted. A click goes through selectSkin, which calls EnvironmentDebugTool.setSkinIndex and
 * then writes the state, so the chips and the description recompose together. renderAppearanceItem
 * is the entry point, and the other members are reached only through it.
 */
package cn.com.elrotor.mobile.network.environment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import cn.com.elrotor.mobile.base.widget.MyToast
import cn.com.elrotor.mobile.network.environment.EnvironmentActivity.Palette

/**
 * 外观实验（皮肤切换）项
 */
@OptIn(ExperimentalLayoutApi::class)
class AppearanceItem(
    private val activity: EnvironmentActivity,
    private val state: MutableState<Int>,
) {
    @Composable
    fun LazyItemScope.renderAppearanceItem() {
        // renderSkinSection is a ColumnScope extension, so this lambda must run with a ColumnScope
        // receiver for the call to compile.
        activity.GlassCard {
            renderSkinSection()
        }
    }

    @Composable
    private fun ColumnScope.renderSkinSection() {
        activity.SectionHeader(
            title = {
                Icon(
                    imageVector = Icons.Default.Settings,
                    contentDescription = null,
                )
            },
            subtitle = "外观实验",
            description = "主题切换立即写入本地，重启后查看最终效果。",
        )
        // FlowRow moves chips onto a new line when they don't fit, keeping 10dp gaps both between
        // chips and between lines.
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            renderSkinChips()
        }
        Spacer(Modifier.height(4.dp))
        // Precondition: state.value must equal the value of some skin option, otherwise first
        // throws NoSuchElementException during composition.
        Text(
            text = activity.skinOptions.first { it.value == state.value }.description,
            color = Palette.secondaryTextColor,
            style = MaterialTheme.typography.bodyMedium,
        )
    }

    @Composable
    private fun FlowRowScope.renderSkinChips() {
        activity.skinOptions.forEach { option ->
            val selected = option.value == state.value
            FilterChip(
                selected = selected,
                onClick = { selectSkin(option, activity, state) },
                label = {
                    renderOptionLabel(option)
                },
                colors = FilterChipDefaults.filterChipColors(
                    containerColor = Palette.sectionColor,
                    labelColor = Palette.primaryTextColor,
                    selectedContainerColor = Palette.accentColor,
                    selectedLabelColor = Color.White,
                ),
                border = FilterChipDefaults.filterChipBorder(
                    borderColor = Palette.dividerColor,
                    selectedBorderColor = Color.Transparent,
                    enabled = true,
                    selected = selected,
                ),
            )
        }
    }

    @Composable
    private fun renderOptionLabel(option: EnvironmentActivity.SkinOption) {
        // Labels are kept to one ellipsized line so a long name can't make a chip taller than its
        // neighbours.
        Text(
            text = option.label,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }

    private fun selectSkin(
        option: EnvironmentActivity.SkinOption,
        activity: EnvironmentActivity,
        state: MutableState<Int>,
    ) {
        // The returned flag only decides whether the toast appears. The state is written either
        // way, so the highlighted chip always follows the click even when setSkinIndex reports no
        // change.
        val changed = EnvironmentDebugTool.setSkinIndex(option.value)
        state.value = option.value
        if (changed) {
            MyToast.show(activity, "已经切换成${option.label}，请重启应用进行测试。")
        }
    }
}
