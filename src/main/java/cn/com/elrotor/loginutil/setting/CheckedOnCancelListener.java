/*
 * Sets the held switch back to checked whenever the popup it is attached to is cancelled.
 */
package cn.com.elrotor.loginutil.setting;

import android.widget.CompoundButton;

import com.lxj.xpopup.interfaces.OnCancelListener;

/**
 * 取消时恢复开关的选中状态
 */
public final class CheckedOnCancelListener implements OnCancelListener {
    public final CompoundButton checkBox;

    public CheckedOnCancelListener(CompoundButton compoundButton) {
        this.checkBox = compoundButton;
    }

    @Override
    public final void onCancel() {
        // This always sets true, whatever the switch's state was before the cancel.
        this.checkBox.setChecked(true);
    }
}
