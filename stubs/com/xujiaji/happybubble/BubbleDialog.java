// Stand-in for HappyBubble (xujiaji, com.github.xujiaji:happy-bubble): a dialog with the given content, shown next
// to the clicked view (or point): below it when it sits in the upper half of the screen, else above it.
package com.xujiaji.happybubble;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public class BubbleDialog extends Dialog {
    private View addView;
    private View clickedView;
    private int clickedX = -1;
    private int clickedY = -1;
    private Auto auto;
    private boolean throughEvent;

    public BubbleDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @SuppressWarnings("unchecked")
    public <T extends BubbleDialog> T addContentView(View view) {
        this.addView = view;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public <T extends BubbleDialog> T setClickedView(View view) {
        this.clickedView = view;
        return (T) this;
    }

    /** The point (screen coordinates) the bubble points at, instead of a view. */
    @SuppressWarnings("unchecked")
    public <T extends BubbleDialog> T setClickedPosition(int x, int y) {
        this.clickedX = x;
        this.clickedY = y;
        this.clickedView = null;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public <T extends BubbleDialog> T autoPosition(Auto auto) {
        this.auto = auto;
        return (T) this;
    }

    /** isThroughEvent: touches outside reach the activity; cancelable: a touch outside or back closes the bubble. */
    @SuppressWarnings("unchecked")
    public <T extends BubbleDialog> T setThroughEvent(boolean isThroughEvent, boolean cancelable) {
        this.throughEvent = isThroughEvent;
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
        return (T) this;
    }

    @Override
    public void show() {
        if (addView != null && addView.getParent() == null) {
            setContentView(addView);
        }
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            if (throughEvent) {
                window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
            }
            int x = clickedX;
            int top = clickedY;
            int bottom = clickedY;
            if (clickedView != null) {
                int[] location = new int[2];
                clickedView.getLocationOnScreen(location);
                x = location[0];
                top = location[1];
                bottom = location[1] + clickedView.getHeight();
            }
            if (x >= 0) {
                int screenHeight = getContext().getResources().getDisplayMetrics().heightPixels;
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                params.x = x;
                boolean below = auto == null || top < screenHeight / 2;
                if (below) {
                    window.setGravity(Gravity.TOP | Gravity.START);
                    params.y = bottom;
                } else {
                    window.setGravity(Gravity.BOTTOM | Gravity.START);
                    params.y = screenHeight - top;
                }
                window.setAttributes(params);
            }
        }
        super.show();
    }
}
