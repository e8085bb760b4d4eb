/*
 * Lays out caller-supplied content in a column with 18dp padding on every side and 14dp between
 * children. The content lambda runs with ColumnScope as its receiver, so it can use column-only
 * modifiers such as weight.
 */
package cn.com.elrotor.mobile.network.environment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class GlassCardContent(
    private val content: @Composable ColumnScope.() -> Unit,
) {
    @Composable
    fun renderCard() {
        Column(
            modifier = Modifier
                .padding(horizontal = 18.dp, vertical = 18.dp),
            verticalArrangement = Arrangement.spacedBy(14.dp),
            content = content,
        )
    }
}
