package cn.com.elrotor.composebase.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import cn.com.elrotor.composebase.ComposeBaseApplication

/**
 * Material theme of the compose pages, dark when the application says so.
 */
@Composable
fun BaseTheme(content: @Composable () -> Unit) {
    MaterialTheme(
        colorScheme = if (ComposeBaseApplication.instance!!.isDarkTheme()) darkColorScheme() else lightColorScheme(),
        content = content
    )
}

/*
 * The names the callers use for the compose pages' theme (all [BaseTheme]).
 */

@Composable
fun AppTheme(content: @Composable () -> Unit) = BaseTheme(content)

@Composable
fun Theme(content: @Composable () -> Unit) = BaseTheme(content)

@Composable
fun ThemeCompose(content: @Composable () -> Unit) = BaseTheme(content)

@Composable
fun ThemeContent(content: @Composable () -> Unit) = BaseTheme(content)

/** The compose pages' theme, dark or light as darkTheme says. */
@Composable
fun VocTheme(darkTheme: Boolean, content: @Composable () -> Unit) {
    MaterialTheme(
        colorScheme = if (darkTheme) darkColorScheme() else lightColorScheme(),
        content = content
    )
}
