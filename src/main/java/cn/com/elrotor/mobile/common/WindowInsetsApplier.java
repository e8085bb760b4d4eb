/*
 * Window insets listener that the activity callbacks of CommonApplicationInitHandler attach to
 * compose containers; each call passes the view and insets to onInsetsApplied, then returns the
 * same insets object unchanged.
 */
package cn.com.elrotor.mobile.common;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.WindowInsetsCompat;

public final class WindowInsetsApplier implements androidx.core.view.OnApplyWindowInsetsListener {
    public WindowInsetsApplier() {
    }

    public WindowInsetsApplier(int ignored) {
    }

    @NonNull
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(@NonNull View view, @NonNull WindowInsetsCompat insets) {
        CommonApplicationInitHandler.onInsetsApplied(view, insets);
        return insets;
    }
}
