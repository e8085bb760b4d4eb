/*
 * Dialog built on BaseNormalDialog that lets an optional DialogListener configure the
 * AlertDialog.Builder, so callers can set title, buttons and the like without subclassing.
 */
package com.zyyoona7.dialog.impl;

import androidx.appcompat.app.AlertDialog;

import com.zyyoona7.dialog.base.BaseNormalDialog;

/**
 * Normal Dialog
 *
 */
public class NormalDialog extends BaseNormalDialog<NormalDialog> {

    public DialogListener dialogListener;

    public static NormalDialog create(){
        return new NormalDialog();
    }

    @Override
    public void clearListeners() {
        super.clearListeners();
        // Also drops the dialog listener whenever the base clears its own listeners.
        setDialogListener(null);
    }

    @Override
    public void onBuildDialog(AlertDialog.Builder builder) {
        // Without a listener, the builder is left as the base prepared it.
        DialogListener listener = this.dialogListener;
        if (listener != null) {
            listener.onBuild(builder);
        }
    }

    public NormalDialog setDialogListener(DialogListener dialogListener) {
        this.dialogListener = dialogListener;
        // Returns this, so setters can chain after create().
        return this;
    }

    public interface DialogListener {
        /**
         * 构建Dialog
         *
         * @param builder 构建者
         */
        void onBuild(AlertDialog.Builder builder);
    }

}
