/*
 * Renders the network-environment choice card in a lazy list item and sends a chosen option to a
 * companion helper. The helper saves the value through EnvironmentDebugTool and copies it into the
 * shared string state.
 */
package cn.com.elrotor.mobile.network.environment

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import cn.com.elrotor.mobile.base.widget.MyToast

private class EnvironmentSectionItem(private val activity: EnvironmentActivity, private val state: MutableState<String>) {
    @Composable
    private fun LazyItemScope.EnvironmentSection() {
        // The delegated read ties recomposition to the state, so the highlighted option follows
        // the latest selection.
        val environmentType by state
        activity.ChoiceSectionCard(
            title = ComposableSingletonsEnvironmentActivityKt.publicIconLambda,
            subtitle = "网络环境",
            description = "切换后退出当前页面并重启 App 生效。",
            options = activity.environmentOptions,
            selectedValue = environmentType,
            onSelect = { option ->
                selectEnvironment(activity, state, option)
            },
        )
    }

    companion object {
        private fun selectEnvironment(
            activity: EnvironmentActivity,
            state: MutableState<String>,
            option: EnvironmentActivity.ChoiceOption,
        ) {
            // The save result only controls the toast; state.value is set to the option's value
            // whether or not saving succeeded.
            val success = EnvironmentDebugTool.setEnvironmentType(option.value)
            state.value = option.value
            if (success) {
                MyToast.show(activity, "网络环境已切换，退出当前页面后重启 App 生效。")
            }
        }
    }
}
