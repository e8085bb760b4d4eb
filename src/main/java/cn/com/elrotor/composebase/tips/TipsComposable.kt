/*
 * Chooses between a centred grey hint and the page content based on the current ViewStatus.
 * Reading viewStatus.value during composition makes the switch follow every status change.
 */
package cn.com.elrotor.composebase.tips

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.com.elrotor.composebase.composables.VocText
import cn.com.elrotor.composebase.mvvm.composablemodel.ViewStatus
import cn.com.elrotor.composebase.newslist.basenewslist.EMPTY_TEXT
import cn.com.elrotor.composebase.newslist.basenewslist.LOADING_TEXT

/**
 * A page's loading tips: while viewStatus is LOADING a loading hint, on EMPTY the empty hint, on
 * REFRESH_ERROR the error message (a tap on it calls onRetry when isRetry), otherwise content.
 */
@Composable
fun TipsComposable(
    viewStatus: State<ViewStatus>,
    onRetry: () -> Unit = {},
    error: () -> String? = { null },
    isRetry: Boolean = true,
    content: @Composable () -> Unit,
) {
    when (viewStatus.value) {
        ViewStatus.LOADING -> Tip(LOADING_TEXT, null)
        // EMPTY and REFRESH_ERROR share the retry tap, which isRetry = false turns off. The
        // LOADING hint is never tappable.
        ViewStatus.EMPTY -> Tip(EMPTY_TEXT, if (isRetry) onRetry else null)
        // error() is called only for REFRESH_ERROR, and a null result falls back to RETRY_TIP.
        ViewStatus.REFRESH_ERROR -> Tip(error() ?: RETRY_TIP, if (isRetry) onRetry else null)
        else -> content()
    }
}

private const val RETRY_TIP = "加载失败，点击重试"

@Composable
private fun Tip(text: String, onClick: (() -> Unit)?) {
    // Fills the space it is given so the hint sits in the centre.
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // clickable comes before padding, so the 16 dp padding is part of the tap target.
        VocText(
            text = text,
            modifier = (if (onClick != null) Modifier.clickable { onClick() } else Modifier).padding(16.dp),
            color = Color(0xFF999999),
            fontSize = 14.sp,
            textAlign = TextAlign.Center
        )
    }
}
