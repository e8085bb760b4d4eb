/*
 * Insets listener that passes each view's window insets, together with its held FxAppControlImpl,
 * to FxAppControlImpl.setInsetParams.
 */
package cn.com.elrotor.speech.floatingx.impl.control;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * 将窗口插入变化转交给 FxAppControlImpl
 */
public final class FxInsetsListener implements OnApplyWindowInsetsListener {
    public final FxAppControlImpl appControl;

    public FxInsetsListener(FxAppControlImpl appControl) {
        this.appControl = appControl;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        FxAppControlImpl.setInsetParams(appControl, view, insets);
        // The same insets object is returned unchanged, so this listener takes nothing out of
        // them.
        return insets;
    }
}
