/*
 * Wraps the debug-tools content in the activity's glass card as a lazy list item, building a new
 * DebugToolsGlassCard with the shared state each time the card content composes.
 */
package cn.com.elrotor.mobile.network.environment

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class DebugToolsSectionItem(private val activity: EnvironmentActivity, private val value: MutableState<Boolean>) {
    @Composable
    fun LazyItemScope.DebugToolsSection() {
        activity.GlassCard {
            DebugToolsGlassCard(activity, value).apply { GlassCardContent() }
        }
    }
}
