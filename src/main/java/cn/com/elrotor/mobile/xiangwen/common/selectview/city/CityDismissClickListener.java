/*
 * Click handler that closes the city picker dialog it was given, using the dismiss variant that
 * still works after the fragment's state has been saved.
 */
package cn.com.elrotor.mobile.xiangwen.common.selectview.city;

import android.view.View;

public final class CityDismissClickListener implements View.OnClickListener {

    public final CityPickerDialogFragment fragment;

    public CityDismissClickListener(CityPickerDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.dismissAllowingStateLoss();
    }
}
