/*
 * Hosts Compose content inside a supplied dialog window, and exposes that window through
 * DialogWindowProvider. Composition is deferred until show() is called. show() sets the parent
 * composition context and the content, allows creation on attach, and then creates the composition
 * at once. Until show() runs, the view renders nothing.
 */
package cn.com.elrotor.mobile.videoplayer.unified.compose

import android.content.Context
import android.view.Window
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionContext
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.window.DialogWindowProvider

internal class VideoPlayerFullScreenLayout(
    context: Context,
    override val window: Window,
) : AbstractComposeView(context), DialogWindowProvider {

    private var content: @Composable () -> Unit = {}
    private var shouldCreateComposition = false

    // The composition is only created once show() has supplied a parent context and content.
    override val shouldCreateCompositionOnAttachedToWindow: Boolean
        get() = shouldCreateComposition

    @Composable
    override fun Content() {
        content()
    }

    fun show(
        parent: CompositionContext,
        content: @Composable () -> Unit,
    ) {
        setParentCompositionContext(parent)
        this.content = content
        shouldCreateComposition = true
        createComposition()
    }
}
