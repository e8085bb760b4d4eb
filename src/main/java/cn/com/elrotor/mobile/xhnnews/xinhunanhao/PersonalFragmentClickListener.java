/*
 * Turns a click on any view it is set on into a call to onViewClicked on the personal fragment it
 * holds.
 */
package cn.com.elrotor.mobile.xhnnews.xinhunanhao;

import android.view.View;

public final class PersonalFragmentClickListener implements View.OnClickListener {
    public final XinHuNanHaoPersonalFragment fragment;

    public PersonalFragmentClickListener(XinHuNanHaoPersonalFragment xinHuNanHaoPersonalFragment) {
        this.fragment = xinHuNanHaoPersonalFragment;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view is unused, so one listener can serve several views.
        this.fragment.onViewClicked();
    }
}
