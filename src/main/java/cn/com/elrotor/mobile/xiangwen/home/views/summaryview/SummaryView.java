/*
 * Custom view that inflates summary_view and shows a SummaryViewModel by handing it to the
 * generated binding. Taps on the root do nothing.
 */
package cn.com.elrotor.mobile.xiangwen.home.views.summaryview;

import android.content.Context;
import android.view.View;

import cn.com.elrotor.mobile.base.customview.BaseCustomView;
import cn.com.elrotor.mobile.xiangwen.R;
import cn.com.elrotor.mobile.xiangwen.databinding.SummaryViewBinding;

public class SummaryView extends BaseCustomView<SummaryViewBinding, SummaryViewModel> {

    public SummaryView(Context context) {
        super(context);
    }

    @Override
    public int setViewLayoutId() {
        return R.layout.summary_view;
    }

    @Override
    public void setDataToView(SummaryViewModel viewModel) {
        dataBinding.setViewModel(viewModel);

    }

    @Override
    public void onRootClick(View view) {

    }

    /**
     * The int argument is ignored; construction matches the single-argument form.
     */
    public SummaryView(Context context, int i) {
        super(context);
    }
}
