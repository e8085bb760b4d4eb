/*
 * Adapts a two-argument Kotlin callback to a window insets listener. Each insets pass hands the
 * view and insets to ExtensionsKt.invokeInsetsCallback with the stored action, then returns the
 * same insets, so they are passed on rather than consumed.
 */
package cn.com.elrotor.mobile.videorecord.record.camera2.utils;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import kotlin.jvm.functions.Function2;

public final class WindowInsetsApplyListener implements OnApplyWindowInsetsListener {

    public final Function2 action;

    public WindowInsetsApplyListener(Function2 action) {
        this.action = action;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        ExtensionsKt.invokeInsetsCallback(this.action, v, insets);
        return insets;
    }
}
