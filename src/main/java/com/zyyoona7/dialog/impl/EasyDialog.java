/*
 * Dialog built on BaseEasyDialog that hands the bound view to an optional ViewListener, so callers
 * can fill in the view without subclassing.
 */
package com.zyyoona7.dialog.impl;

import android.view.View;

import com.zyyoona7.dialog.base.BaseEasyDialog;

/**
 * Easy Dialog
 *
 */
public class EasyDialog extends BaseEasyDialog<EasyDialog> {

    public ViewListener viewListener;

    public static EasyDialog create() {
        return new EasyDialog();
    }

    @Override
    public void clearListeners() {
        super.clearListeners();
        // Also drops the view listener whenever the base clears its own listeners.
        setViewListener(null);
    }

    @Override
    public void onBindView(View view) {
        // Reads the field once into a local, so the null check and the call see the same listener.
        ViewListener listener = viewListener;
        if (listener != null) {
            listener.onView(view);
        }
    }

    public EasyDialog setViewListener(ViewListener viewListener) {
        this.viewListener = viewListener;
        return this;
    }

    public interface ViewListener {
        void onView(View view);
    }

}
