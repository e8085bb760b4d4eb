/*
 * Lets the personal fragment react to window insets by passing the fragment, the view and the
 * insets to its static applyWindowInsets helper.
 */
package cn.com.elrotor.mobile.xhnnews.xinhunanhao;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class PersonalWindowInsetsListener implements OnApplyWindowInsetsListener {
    public final XinHuNanHaoPersonalFragment fragment;

    public PersonalWindowInsetsListener(XinHuNanHaoPersonalFragment xinHuNanHaoPersonalFragment) {
        this.fragment = xinHuNanHaoPersonalFragment;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        XinHuNanHaoPersonalFragment.applyWindowInsets(this.fragment, view, windowInsetsCompat);
        // The same insets object it received is returned, so nothing is consumed or replaced by
        // this listener.
        return windowInsetsCompat;
    }
}
