// Stand-in for EasyDialog (zyyoona7): a dialog built as an AlertDialog that subclasses fill in onBuildDialog.
package com.zyyoona7.dialog.base;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

public abstract class BaseNormalDialog<T extends BaseNormalDialog<T>> extends BaseDialog<T> {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(), getTheme());
        onBuildDialog(builder);
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        return dialog;
    }

    public abstract void onBuildDialog(AlertDialog.Builder builder);
}
