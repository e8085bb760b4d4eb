/*
 * Turns a long press on a view into a call to NewSettingActivity.onLongClickBigScreen, and returns
 * that method's result as whether the press was consumed.
 */
package cn.com.elrotor.loginutil.setting;

import android.view.View;

public final class BigScreenLongClickListener implements View.OnLongClickListener {

    public final NewSettingActivity activity;

    public BigScreenLongClickListener(NewSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(View view) {
        return activity.onLongClickBigScreen(view);
    }
}
