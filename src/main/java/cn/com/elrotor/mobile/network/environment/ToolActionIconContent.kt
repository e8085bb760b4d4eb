/*
 * Draws a single vector icon centered in a box padded by 10dp on every side, tinted with the
 * palette's switchTint colour so every tool action icon shares the same tint.
 */
package cn.com.elrotor.mobile.network.environment

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

import cn.com.elrotor.mobile.network.environment.EnvironmentActivity.Palette

class ToolActionIconContent(
    private val vector: ImageVector,
) {
    @Composable
    fun renderIcon() {
        Box(
            modifier = Modifier.padding(10.dp),
            contentAlignment = Alignment.Center,
            content = {
                Icon(
                    imageVector = vector,
                    contentDescription = null,
                    tint = Palette.switchTint,
                )
            },
        )
    }
}
