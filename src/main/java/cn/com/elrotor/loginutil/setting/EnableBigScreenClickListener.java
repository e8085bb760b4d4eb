/*
 * A dialog button listener that passes the click to NewSettingActivity.setBigScreenOnClick, which
 * stores big-screen mode as enabled whichever button index is reported.
 */
package cn.com.elrotor.loginutil.setting;

import android.content.DialogInterface;

public final class EnableBigScreenClickListener implements DialogInterface.OnClickListener {
    public EnableBigScreenClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        NewSettingActivity.setBigScreenOnClick(dialogInterface, which);
    }
}
