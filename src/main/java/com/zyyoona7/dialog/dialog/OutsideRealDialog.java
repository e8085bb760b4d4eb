/*
 * AppCompat dialog that lets a listener intercept touch-downs landing outside its window.
 * setCanceledOnTouchOutside records the flag that turns interception on, besides passing it to the
 * superclass. onTouchEvent checks that flag, the action and the slop-widened bounds from
 * isOutsideTouch; only when a listener is set does it receive the event, and the event is
 * consumed. Otherwise normal handling runs, which may cancel the dialog. Detaching from the window
 * drops this listener along with the cancel, dismiss and key listeners.
 */
package com.zyyoona7.dialog.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

public class OutsideRealDialog extends AppCompatDialog {
    public OnTouchOutsideListener onTouchOutsideListener;
    /**
     * Mirrors the last value given to setCanceledOnTouchOutside and stays false until that is
     * called, so no interception happens before then.
     */
    public boolean touchOutsideEnabled = false;

    public OutsideRealDialog(Context context) {
        super(context, 0);
    }

    public OutsideRealDialog(Context context, int theme) {
        super(context, theme);
    }

    public OutsideRealDialog(Context context, boolean cancelable,
                                DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * @return true 时 手势点击在窗口之外（含触摸间隙）
     */
    public final boolean isOutsideTouch(Context context, MotionEvent motionEvent) {
        Window window = this.getWindow();
        if (window == null) {
            return false;
        }
        // Casting truncates toward zero, so -0.5 becomes 0 and counts as inside.
        int x = (int) motionEvent.getX();
        int y = (int) motionEvent.getY();
        final int slop = ViewConfiguration.get(context).getScaledWindowTouchSlop();
        final View decor = this.getWindow().getDecorView();
        // With slop 16 and a 300-wide decor, x = -20 or x = 317 is outside, while x = -10 or x =
        // 310 is not.
        return x < -slop || y < -slop
                || x > (decor.getWidth() + slop)
                || y > (decor.getHeight() + slop);
    }

    public void setOnTouchOutsideListener(OnTouchOutsideListener listener) {
        this.onTouchOutsideListener = listener;
    }

    @Override
    public void onDetachedFromWindow() {
        // Listeners are cleared here, so they must be set again before the dialog is shown anew if
        // they are to fire.
        onTouchOutsideListener = null;
        setOnCancelListener(null);
        setOnDismissListener(null);
        setOnKeyListener(null);
        super.onDetachedFromWindow();
    }


    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        // 点击外部且设置了监听时，交给监听处理并消费事件
        if (touchOutsideEnabled && event.getAction() == MotionEvent.ACTION_DOWN &&
                this.isOutsideTouch(this.getContext(), event) && this.getWindow() != null &&
                this.getWindow().peekDecorView() != null) {
            OnTouchOutsideListener listener = onTouchOutsideListener;
            if (listener != null) {
                listener.onTouchOutside(this, event);
                // The event is consumed whenever a listener exists, whatever onTouchOutside
                // returns.
                return true;
            }
        }
        // Without interception, the superclass may cancel the dialog according to
        // setCanceledOnTouchOutside.
        return super.onTouchEvent(event);
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        touchOutsideEnabled = cancel;

        super.setCanceledOnTouchOutside(cancel);
    }

    public interface OnTouchOutsideListener {
        /**
         * Called when a touch lands outside the dialog window.
         */
        boolean onTouchOutside(OutsideRealDialog dialog, MotionEvent event);
    }
}
