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
