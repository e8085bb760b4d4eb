/*
 * A dialog button listener that passes the click to NewSettingActivity.setBigScreenOffClick, which
 * stores big-screen mode as disabled whichever button index is reported.
 */
package cn.com.elrotor.loginutil.setting;

import android.content.DialogInterface;

public final class DisableBigScreenClickListener implements DialogInterface.OnClickListener {
    public DisableBigScreenClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        NewSettingActivity.setBigScreenOffClick(dialogInterface, which);
    }
}
