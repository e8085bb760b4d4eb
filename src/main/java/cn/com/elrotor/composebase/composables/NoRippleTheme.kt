/*
 * Turns off Material 3 ripples for a block of composables.
 */
package cn.com.elrotor.composebase.composables

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

/**
 * content 中的 Material 组件点击时不显示水波纹
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NoRippleTheme(content: @Composable () -> Unit) {
    // Providing null as the ripple configuration removes the ripple from Material 3 components
    // inside content, only within this scope.
    CompositionLocalProvider(LocalRippleConfiguration provides null, content = content)
}

/** Same as [NoRippleTheme]. */
@Composable
fun NoRippleContent(content: @Composable () -> Unit) = NoRippleTheme(content)
