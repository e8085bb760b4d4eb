/*
 * Helpers that prepare a dialog window and its root layout to show video full screen over a host
 * window. buildFullScreenLayout makes a black, match-parent root tagged with a per-dialog saveable
 * id, and copyViewTreeOwners gives it the source view's lifecycle, ViewModel store and saved-state
 * owners. configureDialogWindow styles the window and calls requestFeature, so it must run before
 * content is added. configureFullScreenWindow copies the host window's attributes, goes edge to
 * edge and hides the system bars, and showSystemBarsCompat brings them back. Each shorter-named
 * public method only forwards to its longer-named counterpart.
 */
package cn.com.elrotor.mobile.videoplayer.unified.compose;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.compose.ui.R;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;
import androidx.savedstate.ViewTreeSavedStateRegistryOwner;

import java.util.UUID;

public final class VideoPlayerFullScreenDialogKt {
    public static final VideoPlayerFullScreenLayout createFullScreenLayout(Context context, Window window, UUID uuid) {
        return buildFullScreenLayout(context, window, uuid);
    }

    public static final VideoPlayerFullScreenLayout buildFullScreenLayout(Context context, Window window, UUID uuid) {
        VideoPlayerFullScreenLayout layout = new VideoPlayerFullScreenLayout(context, window);
        // Compose reads this tag to key saveable state under the root; the random UUID keeps one
        // dialog's saved state apart from another's, giving e.g. "VideoFullScreenDialog:" followed
        // by the UUID text.
        layout.setTag(R.id.compose_view_saveable_id_tag, "VideoFullScreenDialog:" + uuid);
        layout.setClipChildren(false);
        // -1 is MATCH_PARENT for both width and height, so the layout fills the window.
        layout.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        layout.setBackgroundColor(Color.BLACK);
        return layout;
    }

    public static final void bindViewTreeOwners(VideoPlayerFullScreenLayout layout, View source) {
        copyViewTreeOwners(layout, source);
    }

    public static final void copyViewTreeOwners(VideoPlayerFullScreenLayout layout, View source) {
        // Compose content under the layout looks these owners up on its own view tree, and a
        // dialog window has a separate tree, so each owner is taken from the source view.
        ViewTreeLifecycleOwner.set(layout, ViewTreeLifecycleOwner.get(source));
        ViewTreeViewModelStoreOwner.set(layout, ViewTreeViewModelStoreOwner.get(source));
        ViewTreeSavedStateRegistryOwner.set(layout, ViewTreeSavedStateRegistryOwner.get(source));
    }

    public static final void applyDialogWindowStyle(Window window) {
        configureDialogWindow(window);
    }

    public static final void configureDialogWindow(Window window) {
        // requestFeature throws if called after the window's content is set, so this method must
        // run before any content is added.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        // A zero dim amount together with clearing FLAG_DIM_BEHIND keeps the host from being
        // shaded behind the dialog.
        window.setDimAmount(0.0f);
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets the window color the status and navigation bars
        // itself; FLAG_LAYOUT_IN_SCREEN places it against the whole screen instead of inside the
        // decorations.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        // Dialog windows default to wrap-content size; forcing MATCH_PARENT makes the dialog cover
        // the screen.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setGravity(Gravity.CENTER);
        // Zeroing decor padding removes any gap between the window edge and the layout.
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.getDecorView().setBackgroundColor(Color.BLACK);
    }

    public static final void applyEdgeToEdge(Window window, Window hostWindow) {
        configureFullScreenWindow(window, hostWindow);
    }

    public static final void configureFullScreenWindow(Window window, Window hostWindow) {
        // Host attributes are copied first, so the calls below override the copied size, gravity
        // and bar colors.
        copyWindowAttributes(window, hostWindow);
        // With decor fitting off, content draws under the system bars and insets are left to the
        // content to handle.
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setGravity(Gravity.CENTER);
        window.setStatusBarColor(Color.BLACK);
        window.setNavigationBarColor(Color.BLACK);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.getDecorView().setBackgroundColor(Color.BLACK);
        // Immersive sticky full screen with hidden status and navigation bars
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        // setNavigationBarContrastEnforced exists only from API 29; turning it off stops the
        // system adding a scrim behind the black navigation bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.setNavigationBarContrastEnforced(false);
        }
        // The legacy visibility flags above are deprecated from API 30, so the compat controller
        // applies the same hide through the newer insets API.
        WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(window, window.getDecorView());
        // false selects light icons, readable against the black bars when they appear.
        controller.setAppearanceLightStatusBars(false);
        controller.setAppearanceLightNavigationBars(false);
        controller.hide(WindowInsetsCompat.Type.systemBars());
        // Hidden bars reappear briefly on a swipe from the screen edge and then hide again, in
        // line with the sticky immersive flag.
        controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }

    public static final void showSystemBars(Window window) {
        showSystemBarsCompat(window);
    }

    public static final void showSystemBarsCompat(Window window) {
        // Reverses the systemBars hide done in configureFullScreenWindow.
        new WindowInsetsControllerCompat(window, window.getDecorView()).show(WindowInsetsCompat.Type.systemBars());
    }

    public static final void disableClipChildren(ViewGroup group) {
        disableClipChildrenRecursive(group);
    }

    public static final void disableClipChildrenRecursive(ViewGroup group) {
        // Clipping is turned off on the group itself even when it is a
        // VideoPlayerFullScreenLayout; only the descent stops there.
        group.setClipChildren(false);
        // Recursion stops at a VideoPlayerFullScreenLayout, so its children keep their own
        // clipping: for decor, content, layout and child, the first three get
        // setClipChildren(false) but the child does not.
        if (!(group instanceof VideoPlayerFullScreenLayout)) {
            int childCount = group.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childAt = group.getChildAt(i);
                // Plain views have no children to clip, so only ViewGroup children are descended
                // into.
                ViewGroup viewGroup = childAt instanceof ViewGroup ? (ViewGroup) childAt : null;
                if (viewGroup != null) {
                    disableClipChildrenRecursive(viewGroup);
                }
            }
        }
    }

    public static final void copyWindowAttributes(Window window, Window hostWindow) {
        WindowManager.LayoutParams attributes;
        WindowManager.LayoutParams attributes2;
        // Nothing changes if there is no host window or either window lacks attributes; the
        // assignments inside the condition capture both attribute objects.
        if (hostWindow != null && (attributes = hostWindow.getAttributes()) != null && (attributes2 = window.getAttributes()) != null) {
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            // Starting from the host's attributes carries its flags and other settings into the
            // dialog window.
            layoutParams.copyFrom(attributes);
            // Type and token are kept from the dialog window, not copied from the host, so the
            // window stays bound to its own window-manager entry.
            layoutParams.type = attributes2.type;
            layoutParams.token = attributes2.token;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.gravity = Gravity.CENTER;
            layoutParams.dimAmount = 0.0f;
            layoutParams.horizontalMargin = 0.0f;
            layoutParams.verticalMargin = 0.0f;
            // Zero selects no window animation style, so the dialog appears and disappears without
            // a transition.
            layoutParams.windowAnimations = 0;
            // Draw system bar backgrounds and lay out in screen, without dimming behind
            layoutParams.flags = (layoutParams.flags | WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
                    | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN) & ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            // Cutout mode needs API 28; SHORT_EDGES lets content extend into a display cutout
            // along the screen's short edges.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            }
            // All overrides are applied in one setAttributes call.
            window.setAttributes(layoutParams);
        }
    }
}
