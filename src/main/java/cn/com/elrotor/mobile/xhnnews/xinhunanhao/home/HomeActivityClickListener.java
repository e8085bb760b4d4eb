/*
 * Click listener that passes every click, with the clicked view, to the home activity's static
 * onViewClick handler.
 */
package cn.com.elrotor.mobile.xhnnews.xinhunanhao.home;

import android.view.View;

public final class HomeActivityClickListener implements View.OnClickListener {
    public HomeActivityClickListener() {
    }

    @Override
    public final void onClick(View view) {
        XinHuNanHaoHomeActivity.onViewClick(view);
    }

    public HomeActivityClickListener(int unused) {
    }
}
