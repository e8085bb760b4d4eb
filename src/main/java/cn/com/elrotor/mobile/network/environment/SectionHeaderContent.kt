/*
 * Centers a caller-supplied composable inside a box padded by 10dp on every side. The lambda is
 * wrapped rather than passed directly because Box expects a BoxScope receiver, which this content
 * type lacks.
 */
package cn.com.elrotor.mobile.network.environment

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class SectionHeaderContent(
    private val content: @Composable () -> Unit,
) {
    @Composable
    fun renderHeader() {
        Box(
            modifier = Modifier.padding(10.dp),
            contentAlignment = Alignment.Center,
            content = { content() },
        )
    }
}
