/*
 * Builds a Compose debug screen that shows and changes the app's network environment, channel,
 * test-update flag and skin index, all read from and written through EnvironmentDebugTool.
 * ComposableContent reads each setting once into remembered state when first composed, then lays
 * out a top bar and a scrolling list of cards. Each card shows the current value and, on a user
 * change, updates the local state and calls the matching EnvironmentDebugTool setter.
 * ChoiceSectionCard, GlassCard, SectionHeader and the two tool rows are the shared building
 * blocks, styled from Palette, and the companion exposes read-only getters over the same tool.
 */
package cn.com.elrotor.mobile.network.environment

import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material.icons.outlined.Build
import androidx.compose.material.icons.outlined.ColorLens
import androidx.compose.material.icons.outlined.Language
import androidx.compose.material.icons.outlined.VisibilityOff
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import cn.com.elrotor.composebase.mvvm.view.BaseComposeActivity
import cn.com.elrotor.mobile.network.R

/**
 * Screen activity; BaseComposeActivity calls configureEdgeToEdge and ComposableContent, so this
 * class only supplies the bar styling and the UI tree.
 */
class EnvironmentActivity : BaseComposeActivity() {

    /**
     * Environment choices keyed by string value; the value passed to setEnvironmentType and
     * compared with getEnvironmentType must match one of these, because ChoiceSectionCard looks up
     * the selected description with first.
     */
    internal val environmentOptions = listOf(
        ChoiceOption(
            value = "1",
            label = "正式环境",
            description = "线上接口，适合正式链路回归。",
        ),
        ChoiceOption(
            value = "2",
            label = "测试环境",
            description = "测试接口，便于验证实验配置。",
        ),
    )

    /**
     * Channel choices, stored with setDingyueDemo; values follow the same rule as the environment
     * list and must match whatever getDingyueDemo returns.
     */
    internal val channelOptions = listOf(
        ChoiceOption(
            value = "1",
            label = "正式频道",
            description = "使用正式栏目接口。",
        ),
        ChoiceOption(
            value = "2",
            label = "测试频道",
            description = "使用测试栏目接口。",
        ),
    )

    /**
     * Skin choices keyed by an Int index that is stored with setSkinIndex; the screen converts
     * them to ChoiceOption with the index as a string.
     */
    internal val skinOptions = listOf(
        SkinOption(0, "默认皮肤", "恢复默认主题"),
        SkinOption(1, "红色皮肤", "切到红色实验主题"),
        SkinOption(2, "灰色皮肤", "切到灰色实验主题"),
        SkinOption(3, "清除皮肤", "移除当前皮肤实验"),
    )

    override fun configureEdgeToEdge() {
        // Status bar gets a transparent scrim in light and dark mode, so the gradient shows behind
        // it; the navigation bar gets the same colour as Palette.gradientStart in both modes.
        enableEdgeToEdge(
            SystemBarStyle.auto(android.graphics.Color.TRANSPARENT, android.graphics.Color.TRANSPARENT),
            SystemBarStyle.auto(0xFFF7F8FA.toInt(), 0xFFF7F8FA.toInt())
        )
    }

    @Composable
    override fun ComposableContent() {
        // Each setting is read from EnvironmentDebugTool only when this composable first enters
        // composition; later changes made elsewhere are not picked up until the screen is composed
        // afresh.
        var environment by remember { mutableStateOf(EnvironmentDebugTool.getEnvironmentType()) }
        var channel by remember { mutableStateOf(EnvironmentDebugTool.getDingyueDemo()) }
        // Kept as a MutableState object, not only a delegate, because the same object is handed to
        // DebugToolsSectionItem below, so that section and the switch row share one value.
        val testAppUpdate = remember { mutableStateOf(EnvironmentDebugTool.isTestAppUpdate()) }
        // Reads and writes of showDebug go straight to testAppUpdate, so toggling the switch or
        // the hide row also changes what DebugToolsSectionItem sees.
        var showDebug by testAppUpdate
        // Skin index held as Int; it is turned into a string only when passed to
        // ChoiceSectionCard.
        var level by remember { mutableStateOf(EnvironmentDebugTool.getSkinIndex()) }

        // The gradient fills the whole window, including the area behind the system bars, since
        // edge-to-edge drawing is enabled.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    brush = Brush.verticalGradient(
                        colors = listOf(
                            Palette.gradientStart,
                            Palette.gradientMiddle,
                            Palette.gradientEnd
                        )
                    )
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // Bar insets are applied here, inside the gradient Box, so the background stays
            // full-bleed while the top bar and list stay clear of the status and navigation bars.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .statusBarsPadding()
                    .navigationBarsPadding(),
                verticalArrangement = Arrangement.Top
            ) {
                EnvironmentTopBar()

                // weight(1f) gives the list all height left under the top bar, so the list scrolls
                // and the bar stays fixed.
                LazyColumn(
                    modifier = Modifier.weight(1f),
                    contentPadding = PaddingValues(horizontal = 16.dp, vertical = 12.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    item {
                        // Network environment card; the guard in onSelect skips the setter when
                        // the tapped chip is already selected, e.g. environment "1" and a tap on
                        // value "1" does nothing.
                        ChoiceSectionCard(
                            title = {
                                Icon(
                                    imageVector = Icons.Outlined.Language,
                                    contentDescription = null,
                                    tint = Palette.sectionColor
                                )
                            },
                            subtitle = "网络环境",
                            description = "切换调试与正式环境",
                            options = environmentOptions,
                            selectedValue = environment,
                            onSelect = { option ->
                                if (option.value != environment) {
                                    environment = option.value
                                    EnvironmentDebugTool.setEnvironmentType(option.value)
                                }
                            }
                        )
                    }

                    item {
                        ChoiceSectionCard(
                            title = {
                                Icon(
                                    imageVector = Icons.Outlined.ColorLens,
                                    contentDescription = null,
                                    tint = Palette.sectionColor
                                )
                            },
                            subtitle = "栏目配置",
                            description = "切换环境与页面",
                            options = channelOptions,
                            selectedValue = channel,
                            onSelect = { option ->
                                if (option.value != channel) {
                                    // Local state changes first so the chip highlight updates on
                                    // the next recomposition, then the new value is stored.
                                    channel = option.value
                                    EnvironmentDebugTool.setDingyueDemo(option.value)
                                }
                            }
                        )
                    }

                    item {
                        GlassCard {
                            SectionHeader(
                                title = {
                                    Icon(
                                        imageVector = Icons.Outlined.Build,
                                        contentDescription = null,
                                        tint = Palette.sectionColor
                                    )
                                },
                                subtitle = "账号",
                                description = "状态与控制面板"
                            )
                            // Tapping anywhere on this row forces the test-update flag off; it has
                            // no way to turn it back on, only the switch below can.
                            ToolActionRow(
                                icon = Icons.Outlined.VisibilityOff,
                                title = "隐藏调试入口",
                                subtitle = "关闭浮层与快捷入口"
                            ) {
                                // Writes both the shared state and the stored flag, so the switch
                                // below shows unchecked right away.
                                showDebug = false
                                EnvironmentDebugTool.setTestAppUpdate(false)
                            }
                            // Switch row bound to the same flag; every toggle updates the shared
                            // state and stores the new value.
                            ToolSwitchRow(
                                icon = Icons.Outlined.ColorLens,
                                title = "允许测试更新",
                                subtitle = "展示调试标签与辅助入口",
                                checked = showDebug,
                                onCheckedChange = {
                                    showDebug = it
                                    EnvironmentDebugTool.setTestAppUpdate(it)
                                }
                            )
                        }
                    }

                    item {
                        // Receives this activity and the shared testAppUpdate state, and
                        // DebugToolsSection is called with that item as receiver.
                        DebugToolsSectionItem(this@EnvironmentActivity, testAppUpdate).run { DebugToolsSection() }
                    }

                    item {
                        // Skin card; for example SkinOption(2, ...) becomes ChoiceOption("2",
                        // ...), and a level of 2 marks that chip selected because "2" equals
                        // level.toString().
                        ChoiceSectionCard(
                            title = {
                                Icon(
                                    imageVector = Icons.Outlined.ColorLens,
                                    contentDescription = null,
                                    tint = Palette.sectionColor
                                )
                            },
                            subtitle = "外观",
                            description = "切换测试皮肤",
                            // Skin options are shown as choices keyed by their index
                            options = skinOptions.map { ChoiceOption(it.value.toString(), it.label, it.description) },
                            selectedValue = level.toString(),
                            onSelect = { option ->
                                val value = option.value.toInt()
                                if (value != level) {
                                    // option.value.toInt() cannot fail here because every value
                                    // was made from an Int index above; the setter runs only when
                                    // the index differs.
                                    level = value
                                    EnvironmentDebugTool.setSkinIndex(value)
                                }
                            }
                        )
                    }
                }
            }
        }
    }

    /**
     * Card with a header, a wrapping row of selectable chips and the description of the selected
     * chip. selectedValue must equal the value of one option, otherwise the first call below
     * throws NoSuchElementException. Each tap calls onSelect, even on the chip that is already
     * selected, so callers filter repeat taps themselves.
     */
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    internal fun ChoiceSectionCard(
        title: @Composable () -> Unit,
        subtitle: String,
        description: String,
        options: List<ChoiceOption>,
        selectedValue: String,
        onSelect: (ChoiceOption) -> Unit
    ) = GlassCard {
        SectionHeader(title = title, subtitle = subtitle, description = description)
        // FlowRow wraps chips onto new lines when they don't fit the card width, with 10dp gaps
        // both ways.
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            options.forEach { option ->
                val isSelected = option.value == selectedValue
                // Selected chip uses the accent fill with light text; the others use the track
                // colour with primary text.
                Surface(
                    onClick = { onSelect(option) },
                    shape = RoundedCornerShape(14.dp),
                    color = if (isSelected) Palette.accentColor else Palette.switchTrack
                ) {
                    Text(
                        text = option.label,
                        modifier = Modifier.padding(horizontal = 14.dp, vertical = 8.dp),
                        color = if (isSelected) Palette.switchThumb else Palette.primaryTextColor,
                        fontWeight = if (isSelected) FontWeight.SemiBold else FontWeight.Normal
                    )
                }
            }
        }
        Spacer(modifier = Modifier.height(4.dp))
        // Runs on every recomposition to show the description of the current selection below the
        // chips.
        val selected = options.first { it.value == selectedValue }
        Text(
            text = selected.description,
            color = Palette.secondaryTextColor,
            style = MaterialTheme.typography.bodyMedium
        )
    }

    @Composable
    private fun EnvironmentTopBar() {
        // Top bar with a circular back button and the screen title and subtitle.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 6.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
                // clip comes before clickable so the press ripple is cut to the circle; a tap
                // calls finish and closes the activity.
                Surface(
                    modifier = Modifier
                        .size(42.dp)
                        .clip(CircleShape)
                        .clickable { finish() },
                    shape = CircleShape,
                    color = Palette.cardColor,
                    shadowElevation = 0.dp
                ) {
                    Box(contentAlignment = Alignment.Center) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Outlined.ArrowBack,
                            contentDescription = null,
                            tint = Palette.primaryTextColor
                        )
                    }
                }

            Spacer(modifier = Modifier.width(12.dp))
            // weight(1f) lets the title column take the rest of the row width after the button and
            // spacer.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = stringResource(R.string.network_environment_setting),
                    color = Palette.primaryTextColor,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleLarge
                )
                Text(
                    text = "网络环境、调试入口与外观实验集中管理",
                    color = Palette.secondaryTextColor,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
    }

    @Composable
    internal fun GlassCard(
        modifier: Modifier = Modifier,
        content: @Composable ColumnScope.() -> Unit
    ) {
        // Full-width rounded card with zero elevation; the caller's modifier is applied first and
        // fillMaxWidth is added to it.
        Card(
            modifier = modifier.fillMaxWidth(),
            shape = RoundedCornerShape(28.dp),
            colors = CardDefaults.cardColors(containerColor = Palette.cardColor),
            elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
        ) {
            // The caller's content lambda is passed to GlassCardContent and drawn through
            // renderCard inside the Card.
            GlassCardContent(content).renderCard()
        }
    }

    @Composable
    internal fun SectionHeader(
        title: @Composable () -> Unit,
        subtitle: String,
        description: String
    ) {
        // Icon slot in a rounded surface, then a subtitle and description stacked beside it.
        Row(verticalAlignment = Alignment.CenterVertically) {
            Surface(
                shape = RoundedCornerShape(16.dp),
                color = Palette.surfaceColor
            ) {
                SectionHeaderContent(title).renderHeader()
            }
            Spacer(modifier = Modifier.width(12.dp))
            Column {
                Text(
                    text = subtitle,
                    color = Palette.primaryTextColor,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.titleMedium
                )
                Text(
                    text = description,
                    color = Palette.secondaryTextColor,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
    }

    @Composable
    internal fun ToolActionRow(
        icon: ImageVector,
        title: String,
        subtitle: String,
        onClick: () -> Unit
    ) {
        // Modifier order matters: clip before clickable rounds the ripple, and padding after
        // clickable keeps the 4dp inside the touch area.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(18.dp))
                .clickable(onClick = onClick)
                .padding(vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Surface(
                shape = RoundedCornerShape(14.dp),
                color = Palette.surfaceColor
            ) {
                // The icon is drawn through ToolActionIconContent inside the rounded surface.
                ToolActionIconContent(icon).renderIcon()
            }
            Spacer(modifier = Modifier.width(12.dp))
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = title,
                    color = Palette.primaryTextColor,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.bodyLarge
                )
                Text(
                    text = subtitle,
                    color = Palette.secondaryTextColor,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
    }

    @Composable
    internal fun ToolSwitchRow(
        icon: ImageVector,
        title: String,
        subtitle: String,
        checked: Boolean,
        onCheckedChange: (Boolean) -> Unit
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Surface(
                shape = RoundedCornerShape(14.dp),
                color = Palette.surfaceColor
            ) {
                // The icon is drawn through ToolSwitchRowIcon inside the rounded surface.
                ToolSwitchRowIcon(icon).drawIcon()
            }
            Spacer(modifier = Modifier.width(12.dp))
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = title,
                    color = Palette.primaryTextColor,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.bodyLarge
                )
                Text(
                    text = subtitle,
                    color = Palette.secondaryTextColor,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
            // scale shrinks only how the switch is drawn; it still takes its full layout size in
            // the row.
            Switch(
                checked = checked,
                onCheckedChange = onCheckedChange,
                modifier = Modifier.scale(0.82f),
                colors = SwitchDefaults.colors(
                    checkedThumbColor = Palette.switchThumb,
                    checkedTrackColor = Palette.accentColor,
                    checkedBorderColor = Palette.accentColor,
                    uncheckedThumbColor = Palette.switchThumb,
                    uncheckedTrackColor = Palette.switchTrack,
                    uncheckedBorderColor = Palette.switchTint.copy(alpha = 0.45f)
                )
            )
        }
    }

    companion object {
        /**
         * Returns the stored skin index, the same value the skin card edits.
         */
        @JvmStatic
        val debugLevel: Int
            get() = EnvironmentDebugTool.getSkinIndex()

        /**
         * Returns EnvironmentDebugTool.isDingyueDemoEnabled().
         */
        @JvmStatic
        val isDebugEnabled: Boolean
            get() = EnvironmentDebugTool.isDingyueDemoEnabled()

        /**
         * Returns EnvironmentDebugTool.isDefaultEnvironment().
         */
        @JvmStatic
        val isDebugVisible: Boolean
            get() = EnvironmentDebugTool.isDefaultEnvironment()

        /**
         * Returns the stored test-update flag, the same value the switch row and hide row write.
         */
        @JvmStatic
        val isDebugLogging: Boolean
            get() = EnvironmentDebugTool.isTestAppUpdate()
    }

    /**
     * One chip in ChoiceSectionCard: value is matched against the selected value, label is the
     * chip text and description is shown once it is selected.
     */
    internal data class ChoiceOption(
        val value: String,
        val label: String,
        val description: String
    )

    /**
     * Skin entry keyed by an Int index; it is converted to ChoiceOption before being shown.
     */
    internal data class SkinOption(
        val value: Int,
        val label: String,
        val description: String
    )

    /**
     * Fixed colours used for the screen's background gradient, cards, text, chips and switch.
     */
    internal object Palette {
        val gradientStart = Color(0xFFF7F8FA)
        val gradientMiddle = Color(0xFFF2F5F8)
        val gradientEnd = Color(0xFFECF1F6)
        val accentColor = Color(0xFF274A67)
        val switchTint = Color(0xFF4B667E)
        val surfaceColor = Color(0xFFF0F4F7)
        val cardColor = Color(0xFFFDFDFE)
        val mutedSurfaceColor = Color(0xFFF1F4F7)
        val primaryTextColor = Color(0xFF18232E)
        val secondaryTextColor = Color(0xFF6B7785)
        val dividerColor = Color(0xFFE3EAF0)
        val sectionColor = Color(0xFF355E80)
        val switchTrack = Color(0xFFD7E1EA)
        val switchThumb = Color(0xFFFDFDFE)
    }
}
