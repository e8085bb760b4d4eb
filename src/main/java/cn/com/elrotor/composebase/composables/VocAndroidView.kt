/*
 * Shows a classic Android View inside Compose by handing every argument straight to AndroidView.
 */
package cn.com.elrotor.composebase.composables

import android.content.Context
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

/**
 * 在 Compose 中显示 Android View
 */
@Composable
fun <T : View> VocAndroidView(
    factory: (Context) -> T,
    modifier: Modifier = Modifier,
    update: (T) -> Unit = {}
) {
    // factory runs once to create the view; update runs after that and again whenever state it
    // reads changes.
    AndroidView(factory = factory, modifier = modifier, update = update)
}
