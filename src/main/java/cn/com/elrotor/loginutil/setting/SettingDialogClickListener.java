/*
 * Dialog click listener that ignores which dialog and button were clicked and calls the static
 * NewSettingActivity.onDialogClick.
 */
package cn.com.elrotor.loginutil.setting;

import android.content.DialogInterface;

public final class SettingDialogClickListener implements DialogInterface.OnClickListener {
    public SettingDialogClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        NewSettingActivity.onDialogClick();
    }

    /**
     * The int argument is unused, so this behaves like the no-argument constructor.
     */
    public SettingDialogClickListener(int i) {
    }
}
