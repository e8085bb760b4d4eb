/*
 * A dialog button listener that passes the click to NewSettingActivity.dismissDialogClick, which
 * closes the clicked dialog without changing any stored setting.
 */
package cn.com.elrotor.loginutil.setting;

import android.content.DialogInterface;

public final class DismissDialogClickListener implements DialogInterface.OnClickListener {
    public DismissDialogClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        NewSettingActivity.dismissDialogClick(dialogInterface, which);
    }
}
