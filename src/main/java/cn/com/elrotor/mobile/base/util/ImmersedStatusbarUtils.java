/*
 * Makes an activity draw behind transparent status and navigation bars, then pads a chosen root
 * view so its content clears those bars. Every public entry point funnels into init, which changes
 * the window, or setStatusBar, which installs an insets listener on the view, or both; the
 * combined overloads call init first and setStatusBar second. The fragment variant only installs
 * the listener and leaves the window alone, so bar colors and visibility stay as the host activity
 * left them.
 */
package cn.com.elrotor.mobile.base.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

/**
 * 沉浸状态栏工具
 */
public class ImmersedStatusbarUtils {

    /**
     * 将状态栏和导航栏设为透明，并设置其前景样式。
     * fullScreen 为 true 时隐藏导航栏（滑动时临时显示），否则显示导航栏。
     */
    public static void init(Activity activity, boolean isLightStatusBar, boolean isLightNavigationBar, boolean fullScreen) {
        // A null activity or window makes the call a silent no-op, with no error raised.
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        if (window == null) {
            return;
        }
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
        View decorView = window.getDecorView();
        // The controller wraps both the window and its decor view; passing true to the
        // light-appearance setters asks for dark foreground icons on that bar.
        WindowInsetsControllerCompat windowInsetsController = new WindowInsetsControllerCompat(window, decorView);
        windowInsetsController.setAppearanceLightStatusBars(isLightStatusBar);
        windowInsetsController.setAppearanceLightNavigationBars(isLightNavigationBar);
        // Only the navigation bar is hidden in full screen, and the status bar stays visible; a
        // swipe brings the navigation bar back for a while before it hides again.
        if (fullScreen) {
            windowInsetsController.hide(WindowInsetsCompat.Type.navigationBars());
            windowInsetsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        } else {
            windowInsetsController.show(WindowInsetsCompat.Type.navigationBars());
        }
    }

    /**
     * 非全屏沉浸
     */
    public static void initAfterSetContentView(Activity activity, boolean isDark) {
        // The single isDark value drives both light-appearance flags, so true gives dark icons on
        // both bars, and the navigation bar stays shown.
        init(activity, isDark, isDark, false);
    }

    /**
     * 沉浸后为 rootView 设置顶部和底部的系统栏 padding
     */
    public static void initAfterSetContentViewForActivity(Activity activity, boolean isDark, boolean fullScreen, View rootView) {
        // Delegates with noTopPadding false, so the root view gets both top and bottom padding.
        initAfterSetContentViewForActivity(activity, isDark, fullScreen, rootView, false);
    }

    /**
     * 为 rootView 设置顶部和底部的系统栏 padding
     */
    @TargetApi(19)
    public static void initAfterSetContentViewForFragment(Activity activity, View rootView) {
        setStatusBar(activity, rootView, false);
    }

    public static void setStatusBar(
            Activity activity,
            View rootView,
            boolean noTopPadding
    ) {
        if (activity == null || rootView == null) {
            return;
        }

        // Installing a listener replaces any earlier one on rootView, and it runs on every insets
        // dispatch, not once. Top and bottom padding are overwritten rather than added, so XML
        // padding on those edges is lost, while left and right are kept. Example: a 24 px status
        // bar and a 48 px navigation bar give top 24 and bottom 48, or top 0 when noTopPadding is
        // true. Returning the insets unconsumed lets child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(rootView, (v, insets) -> {
            Insets mInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            int top = noTopPadding ? 0 : mInsets.top;
            int bottom = mInsets.bottom;
            v.setPadding(v.getPaddingLeft(), top, v.getPaddingRight(), bottom);
            return insets;
        });
    }


    public static void initAfterSetContentView(
            Activity activity,
            boolean isDark,
            boolean fullScreen,
            boolean noTopPadding,
            View rootView
    ) {
        // Same two steps, in the same order, as the five-argument
        // initAfterSetContentViewForActivity, with the parameters in a different order.
        init(activity, isDark, isDark, fullScreen);
        setStatusBar(activity, rootView, noTopPadding);
    }

    public static void initAfterSetContentViewForActivity(Activity activity, boolean isDark, boolean fullScreen,
                                                          View rootView, boolean noTopPadding) {
        init(activity, isDark, isDark, fullScreen);
        setStatusBar(activity, rootView, noTopPadding);
    }

}
