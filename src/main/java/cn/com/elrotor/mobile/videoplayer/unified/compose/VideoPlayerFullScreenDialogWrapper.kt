/*
 * Hosts full-screen video content in a black, title-less full-screen dialog. The init block sets
 * up the window, installs a VideoPlayerFullScreenLayout as the content view, and routes back
 * presses to onDismissRequest. setComposeContent then starts the composition, updateDialogContent
 * refreshes the callback, direction and window settings, and disposeComposition tears the
 * composition down. Cancel and outside touches do nothing, so the dialog closes only through
 * dismiss.
 */
package cn.com.elrotor.mobile.videoplayer.unified.compose

import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.Window
import androidx.activity.ComponentDialog
import androidx.activity.addCallback
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionContext
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.ViewRootForInspector
import androidx.compose.ui.unit.LayoutDirection
import java.util.UUID

internal class VideoPlayerFullScreenDialogWrapper(
    private var onDismissRequest: () -> Unit = {},
    private val composeView: View,
    dialogId: UUID,
    private val dialogWindow: Window?,
) : ComponentDialog(
    composeView.context,
    android.R.style.Theme_Black_NoTitleBar_Fullscreen
), ViewRootForInspector {
    private val fullScreenLayout: VideoPlayerFullScreenLayout

    init {
        // Fails at construction if the dialog has no window, since every later step needs one.
        val window = checkNotNull(window) { "Dialog has no window" }
        VideoPlayerFullScreenDialogKt.configureDialogWindow(window)
        fullScreenLayout = VideoPlayerFullScreenDialogKt.buildFullScreenLayout(context, window, dialogId)
        (window.decorView as? ViewGroup)?.let(VideoPlayerFullScreenDialogKt::disableClipChildrenRecursive)
        setContentView(fullScreenLayout, ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT))
        // The view tree owners go from the host composeView onto fullScreenLayout.
        VideoPlayerFullScreenDialogKt.copyViewTreeOwners(fullScreenLayout, composeView)
        setCanceledOnTouchOutside(false)

        // Applies the constructor's callback with left-to-right direction until the caller passes
        // real values.
        updateDialogContent(onDismissRequest, LayoutDirection.Ltr)
        onBackPressedDispatcher.addCallback(this, true) {
            // Reads the current callback, which updateDialogContent may have replaced
            this@VideoPlayerFullScreenDialogWrapper.onDismissRequest()
        }
    }

    // A no-op, so cancel calls never close the dialog; back presses reach onDismissRequest through
    // the callback registered in init.
    override fun cancel() = Unit

    // Shows the system bars again before the window goes away.
    override fun dismiss() {
        window?.let(VideoPlayerFullScreenDialogKt::showSystemBarsCompat)
        super.dismiss()
    }

    override val subCompositionView: AbstractComposeView
        get() = fullScreenLayout

    // The inspector gets only the subcomposition view; no view root is reported.
    override val viewRoot: View?
        get() = null

    fun disposeComposition() {
        fullScreenLayout.disposeComposition()
    }

    fun setComposeContent(parentComposition: CompositionContext, content: @Composable () -> Unit) {
        fullScreenLayout.show(parentComposition, content)
    }

    fun updateDialogContent(
        onDismissRequest: () -> Unit,
        layoutDirection: LayoutDirection,
    ) {
        this.onDismissRequest = onDismissRequest
        fullScreenLayout.layoutDirection = when (layoutDirection) {
            LayoutDirection.Ltr -> View.LAYOUT_DIRECTION_LTR
            LayoutDirection.Rtl -> View.LAYOUT_DIRECTION_RTL
        }
        // Window settings are applied again on every update, with dialogWindow, which may be null,
        // as the second argument.
        window?.let { VideoPlayerFullScreenDialogKt.configureFullScreenWindow(it, dialogWindow) }
    }

    override fun show() {
        super.show()
        // Applied again after super.show so the settings reach the window once it is shown.
        window?.let { VideoPlayerFullScreenDialogKt.configureFullScreenWindow(it, dialogWindow) }
    }
}
