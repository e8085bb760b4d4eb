/*
 * Renders the channel choice card in a lazy list item; choosing an option saves its value through
 * EnvironmentDebugTool.setDingyueDemo and copies it into the shared string state.
 */
package cn.com.elrotor.mobile.network.environment

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import cn.com.elrotor.mobile.base.widget.MyToast

private class ChannelSectionItem(private val activity: EnvironmentActivity, private val state: MutableState<String>) {
    @Composable
    private fun LazyItemScope.ChannelSection() {
        // The delegated read makes the card recompose whenever the shared state changes.
        val channelValue by state
        activity.ChoiceSectionCard(
            title = ComposableSingletonsEnvironmentActivityKt.tuneIconLambda,
            subtitle = "频道接口",
            description = "切换后退出当前页面并重启 App 生效。",
            options = activity.channelOptions,
            selectedValue = channelValue,
            onSelect = { option ->
                val success = EnvironmentDebugTool.setDingyueDemo(option.value)
                state.value = option.value
                if (success) {
                    // Shown only when the save returns true; the state is updated either way.
                    MyToast.show(activity, "频道接口已切换，退出当前页面后重启 App 生效。")
                }
            },
        )
    }
}
