/*
 * Passes each dialog key event, together with the held activity, to
 * NewSettingActivity.handleDialogKey.
 */
package cn.com.elrotor.loginutil.setting;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class ActivityDialogKeyListener implements DialogInterface.OnKeyListener {
    public final NewSettingActivity activity;

    public ActivityDialogKeyListener(NewSettingActivity newSettingActivity) {
        this.activity = newSettingActivity;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        NewSettingActivity.handleDialogKey(this.activity, dialogInterface, i, keyEvent);
        // Returning false reports the key as not consumed, so the dialog's own key handling still
        // runs afterwards.
        return false;
    }
}
