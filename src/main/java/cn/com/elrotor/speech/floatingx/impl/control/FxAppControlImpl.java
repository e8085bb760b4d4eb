/*
 * Stores the latest system bar insets from a window insets update on the given control; until the
 * first update they are Insets.NONE, all zero.
 */
package cn.com.elrotor.speech.floatingx.impl.control;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

/**
 * 应用级浮窗控制；FxInsetsListener 把窗口插入变化交给它
 */
public class FxAppControlImpl {
    /** 系统栏（状态栏、导航栏）占去的边距，浮窗据此避开 */
    public Insets insetParams = Insets.NONE;

    /** 记下 insets 中系统栏的边距 */
    public static void setInsetParams(FxAppControlImpl control, View view, WindowInsetsCompat insets) {
        control.insetParams = insets.getInsets(WindowInsetsCompat.Type.systemBars());
    }
}
