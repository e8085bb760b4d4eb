/*
 * Fills a glass card's column with a header, a switch for the test app update flag, and three
 * action rows that open the location, VocJS and scheme debug screens, with accent-colored dividers
 * between the rows. The switch reads and writes the shared Boolean state. Each row calls a private
 * companion helper, which passes the activity to EnvironmentDebugTool.
 */
package cn.com.elrotor.mobile.network.environment

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.OpenInNew
import androidx.compose.material.icons.outlined.Code
import androidx.compose.material.icons.outlined.LocationOn
import androidx.compose.material.icons.outlined.SystemUpdate
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import cn.com.elrotor.mobile.base.widget.MyToast

internal class DebugToolsGlassCard(private val activity: EnvironmentActivity, private val value: MutableState<Boolean>) {
    @Composable
    fun ColumnScope.GlassCardContent() {
        activity.SectionHeader(
            title = ComposableSingletonsEnvironmentActivityKt.settingsIconLambda,
            subtitle = "调试工具",
            description = "保留原有入口，但换成更直观的操作面板。",
        )
        // The switch shows value.value, so it only moves once the handler writes the new value
        // back; that write recomposes this row.
        activity.ToolSwitchRow(
            icon = Icons.Outlined.SystemUpdate,
            title = "测试 App 更新",
            subtitle = "开启后可验证测试版本更新逻辑。",
            checked = value.value,
            onCheckedChange = { newValue ->
                onTestUpdateChanged(activity, value, newValue)
            },
        )
        // Dividers sit only between rows, so adding a row means adding a divider before it.
        HorizontalDivider(color = EnvironmentActivity.Palette.accentColor)
        activity.ToolActionRow(
            icon = Icons.Outlined.LocationOn,
            title = "切换测试定位",
            subtitle = "进入定位测试页，快速模拟地区。",
            onClick = {
                launchLocationTest(activity)
            },
        )
        HorizontalDivider(color = EnvironmentActivity.Palette.accentColor)
        activity.ToolActionRow(
            icon = Icons.Outlined.Code,
            title = "VocJS Demo",
            subtitle = "打开 VocJS 调试网页。",
            onClick = {
                launchVocJsDemo(activity)
            },
        )
        HorizontalDivider(color = EnvironmentActivity.Palette.accentColor)
        activity.ToolActionRow(
            icon = Icons.AutoMirrored.Outlined.OpenInNew,
            title = "Scheme Demo",
            subtitle = "打开 Scheme 调试网页。",
            onClick = {
                launchDebugTools(activity)
            },
        )
    }

    companion object {
        /**
         * Persists the flag through EnvironmentDebugTool, then sets the state to the requested
         * value even when saving returns false; the toast, whose wording depends on checked,
         * appears only when saving succeeds.
         */
        private fun onTestUpdateChanged(
            activity: EnvironmentActivity,
            value: MutableState<Boolean>,
            checked: Boolean,
        ) {
            val success = EnvironmentDebugTool.setTestAppUpdate(checked)
            value.value = checked
            if (success) {
                MyToast.show(activity, "${if (checked) "打开" else "关闭"}测试 App 更新，请重启应用。")
            }
        }
        /**
         * These thin wrappers give each row's onClick a named target; the activity is the only
         * argument they pass to EnvironmentDebugTool.
         */
        private fun launchLocationTest(activity: EnvironmentActivity) {
            EnvironmentDebugTool.openTestLocation(activity)
        }
        private fun launchVocJsDemo(activity: EnvironmentActivity) {
            EnvironmentDebugTool.openVocJsDebug(activity)
        }
        private fun launchDebugTools(activity: EnvironmentActivity) {
            EnvironmentDebugTool.openSchemeDebug(activity)
        }
    }
}
