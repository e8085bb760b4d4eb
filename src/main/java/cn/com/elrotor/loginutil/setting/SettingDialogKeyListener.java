/*
 * Forwards every dialog key event to the static NewSettingActivity.onDialogKey, with no activity
 * instance involved.
 */
package cn.com.elrotor.loginutil.setting;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class SettingDialogKeyListener implements DialogInterface.OnKeyListener {
    public SettingDialogKeyListener() {
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        NewSettingActivity.onDialogKey(dialogInterface, i, keyEvent);
        // False leaves the key unconsumed, so the dialog still handles it itself.
        return false;
    }

    /**
     * The int argument is ignored, so this matches the no-argument constructor.
     */
    public SettingDialogKeyListener(int i) {
    }
}
