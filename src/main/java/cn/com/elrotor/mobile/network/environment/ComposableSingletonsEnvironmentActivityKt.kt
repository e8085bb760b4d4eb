/*
 * Holds five composable icon lambdas, each created once as a property of this object so callers
 * can reuse the same lambda instances. Four draw outlined icons tinted with
 * EnvironmentActivity.Palette.switchTint. The back arrow uses primaryTextColor and sits in a
 * centered Box.
 */
package cn.com.elrotor.mobile.network.environment

import androidx.compose.foundation.layout.Box
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.outlined.Palette
import androidx.compose.material.icons.outlined.Public
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.material.icons.outlined.Tune
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Compose UI 的组件单例对象
 */
internal object ComposableSingletonsEnvironmentActivityKt {
    /**
     * A null contentDescription marks the icon as decorative, so accessibility services skip it.
     */
    internal val publicIconLambda: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Outlined.Public,
            contentDescription = null,
            tint = EnvironmentActivity.Palette.switchTint
        )
    }

    /**
     * Same decorative, switchTint pattern as publicIconLambda, with the Tune glyph.
     */
    internal val tuneIconLambda: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Outlined.Tune,
            contentDescription = null,
            tint = EnvironmentActivity.Palette.switchTint
        )
    }

    internal val settingsIconLambda: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Outlined.Settings,
            contentDescription = null,
            tint = EnvironmentActivity.Palette.switchTint
        )
    }

    /**
     * The Palette icon here is the Material glyph, unrelated to EnvironmentActivity.Palette, which
     * only supplies the tint.
     */
    internal val paletteIconLambda: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Outlined.Palette,
            contentDescription = null,
            tint = EnvironmentActivity.Palette.switchTint
        )
    }

    /**
     * The Box uses a bare Modifier, so it adds no size or padding and only centers the icon within
     * the caller's bounds.
     */
    internal val backIconLambda: @Composable () -> Unit = {
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.Center
        ) {
            // Unlike the others, this icon has a description so screen readers announce it. The
            // AutoMirrored variant flips the arrow in right-to-left layouts.
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = "返回",
                tint = EnvironmentActivity.Palette.primaryTextColor
            )
        }
    }
}
