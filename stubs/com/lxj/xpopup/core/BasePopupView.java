// Stand-in for XPopup (com.lxj:xpopup, li-xiaojun): a popup view shown in a Dialog window over the current activity.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo;
    private Dialog dialog;
    private View implView;
    private boolean created;

    public BasePopupView(Context context) {
        super(context);
    }

    /** The layout of the popup's content; 0: the subclass builds its content itself. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Called once, after the content view is inflated. */
    protected void onCreate() {
    }

    /** Where the dialog window sits. */
    protected int getPopupGravity() {
        return Gravity.CENTER;
    }

    protected int getPopupWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /** The inflated content of getImplLayoutId (or this view when there is none). */
    public View getPopupContentView() {
        return implView != null ? implView : this;
    }

    public View getPopupImplView() {
        return getPopupContentView();
    }

    private PopupInfo info() {
        if (popupInfo == null) {
            popupInfo = new PopupInfo();
        }
        return popupInfo;
    }

    private void create() {
        if (created) {
            return;
        }
        created = true;
        int layoutId = getImplLayoutId();
        if (layoutId != 0) {
            implView = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
            addView(implView);
        }
        onCreate();
        if (info().xPopupCallback != null) {
            info().xPopupCallback.onCreated(this);
        }
    }

    public BasePopupView show() {
        PopupInfo info = info();
        create();
        if (dialog == null) {
            dialog = new Dialog(getContext());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (getParent() instanceof ViewGroup) {
                ((ViewGroup) getParent()).removeView(this);
            }
            dialog.setContentView(this);
            dialog.setCancelable(!Boolean.FALSE.equals(info.isDismissOnBackPressed));
            dialog.setCanceledOnTouchOutside(!Boolean.FALSE.equals(info.isDismissOnTouchOutside));
            dialog.setOnKeyListener((d, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP
                        && info.xPopupCallback != null && info.xPopupCallback.onBackPressed(this)) {
                    return true;
                }
                return false;
            });
            dialog.setOnDismissListener(d -> {
                if (info.xPopupCallback != null) {
                    info.xPopupCallback.onDismiss(this);
                }
                if (info.isDestroyOnDismiss) {
                    dialog = null;
                }
            });
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                if (Boolean.FALSE.equals(info.hasShadowBg)) {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                }
                window.setGravity(getPopupGravity());
                window.setLayout(getPopupWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
                if (info.atView != null) {
                    int[] location = new int[2];
                    info.atView.getLocationOnScreen(location);
                    // Only the vertical offset is set, so the window starts at atView's bottom
                    // edge and keeps the gravity's horizontal placement. The library also aligns
                    // the popup horizontally with atView and flips it above when there is no room
                    // below.
                    WindowManager.LayoutParams params = window.getAttributes();
                    params.y = location[1] + info.atView.getHeight();
                    window.setAttributes(params);
                }
                int mode = 0;
                if (!Boolean.FALSE.equals(info.isMoveUpToKeyboard)) {
                    mode |= WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
                }
                if (info.autoOpenSoftInput) {
                    mode |= WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE;
                }
                window.setSoftInputMode(mode);
            }
        }
        if (info.xPopupCallback != null) {
            info.xPopupCallback.beforeShow(this);
        }
        // No show animation runs here, so onShow follows at once. In the library, onShow waits for
        // the animation to end, and onDismiss likewise waits for the dismiss animation.
        dialog.show();
        if (info.xPopupCallback != null) {
            info.xPopupCallback.onShow(this);
        }
        return this;
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            if (popupInfo != null && popupInfo.xPopupCallback != null) {
                popupInfo.xPopupCallback.beforeDismiss(this);
            }
            dialog.dismiss();
        }
    }

    public boolean isShow() {
        return dialog != null && dialog.isShowing();
    }

    public boolean isDismiss() {
        return !isShow();
    }
}
