// Stand-in for EasyDialog (zyyoona7): a DialogFragment whose window gravity, size and dim are set by chained setters.
package com.zyyoona7.dialog.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;

import com.zyyoona7.dialog.dialog.OutsideRealDialog;

@SuppressWarnings("unchecked")
public abstract class BaseDialog<T extends BaseDialog<T>> extends AppCompatDialogFragment {
    protected int layoutRes;
    protected int gravity = -1;
    protected int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    protected int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    protected float dimAmount = -1f;
    protected boolean cancelOnTouchOutside = true;

    public T setLayoutRes(int layoutRes) {
        this.layoutRes = layoutRes;
        return (T) this;
    }

    public T setGravity(int gravity) {
        this.gravity = gravity;
        return (T) this;
    }

    public T setWidth(int width) {
        this.width = width;
        return (T) this;
    }

    public T setHeight(int height) {
        this.height = height;
        return (T) this;
    }

    public T setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
        return (T) this;
    }

    public T setCanceledOnTouchOutside(boolean cancel) {
        this.cancelOnTouchOutside = cancel;
        return (T) this;
    }

    /** Drops the listeners this dialog holds (called when the dialog is destroyed). */
    public void clearListeners() {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        OutsideRealDialog dialog = new OutsideRealDialog(requireContext(), getTheme());
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        if (window != null) {
            if (gravity != -1) {
                window.setGravity(gravity);
            }
            window.setLayout(width, height);
            if (dimAmount >= 0) {
                WindowManager.LayoutParams params = window.getAttributes();
                params.dimAmount = dimAmount;
                window.setAttributes(params);
            }
        }
    }

    public void show(FragmentManager manager) {
        show(manager, getClass().getName());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        clearListeners();
    }
}
