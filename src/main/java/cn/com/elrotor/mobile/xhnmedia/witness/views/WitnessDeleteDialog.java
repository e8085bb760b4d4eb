/*
 * Shows a bottom sheet style dialog with a delete button and a cancel button. The dialog is full
 * width and wrap-content height, and it uses the animation style. Delete passes control to the
 * callback given at construction. Cancel, or a tap outside, closes the dialog.
 */
package cn.com.elrotor.mobile.xhnmedia.witness.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import cn.com.elrotor.mobile.xhnmedia.R;

public class WitnessDeleteDialog extends Dialog {
    public WitnessDeleteDialogCallback callback;

    public WitnessDeleteDialog(Context context, WitnessDeleteDialogCallback callback) {

        super(context, R.style.witness_delete_dialog);
        setCanceledOnTouchOutside(true);
        this.callback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the window is adjusted and before bindButtons, because
        // findViewById needs the inflated views.
        setContentView(R.layout.witness_delete_dialog);
        // Gravity is changed on the live attributes object, so it pins the dialog to the bottom of
        // the screen.
        getWindow().getAttributes().gravity = Gravity.BOTTOM;
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setWindowAnimations(R.style.dialog_animation);
        bindButtons();
    }

    public final void bindButtons(){
        findViewById(R.id.btnDelete).setOnClickListener(this::onDeleteClicked);
        findViewById(R.id.btnCancel).setOnClickListener(this::onCancelClicked);
    }

    public final void onDeleteClicked(View v){
        // The dialog stays open here; closing it after a delete is left to the callback.
        callback.onClick();
    }

    public final void onCancelClicked(View v){
        dismiss();
    }
}
