/*
 * Draws one vector image as a Compose icon, centred in a box with 10 dp padding and tinted with
 * the environment page's shared switch tint. The null content description marks the icon as
 * decorative for accessibility services.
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

internal class ToolSwitchRowIcon(private val vector: ImageVector) {
    @Composable
    fun drawIcon() {
        Box(
            modifier = Modifier.padding(10.dp),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                imageVector = vector,
                contentDescription = null,
                tint = EnvironmentActivity.Palette.switchTint,
            )
        }
    }
}
