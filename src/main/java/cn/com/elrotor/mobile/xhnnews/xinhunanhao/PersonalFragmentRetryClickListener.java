/*
 * Turns a click on any view it is set on into a call to onViewClicked on the held personal
 * fragment.
 */
package cn.com.elrotor.mobile.xhnnews.xinhunanhao;

import android.view.View;

public final class PersonalFragmentRetryClickListener implements View.OnClickListener {
    public final XinHuNanHaoPersonalFragment fragment;

    public PersonalFragmentRetryClickListener(XinHuNanHaoPersonalFragment xinHuNanHaoPersonalFragment) {
        this.fragment = xinHuNanHaoPersonalFragment;
    }

    @Override
    public final void onClick(View view) {
        // This is the same handler that PersonalFragmentClickListener calls.
        this.fragment.onViewClicked();
    }
}
