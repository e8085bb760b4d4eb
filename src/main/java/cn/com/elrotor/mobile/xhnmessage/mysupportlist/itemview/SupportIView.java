/*
 * A list item view that binds a SupportViewModel to the support_view layout and opens a share
 * action when the item is tapped. setViewLayoutId names the layout, setDataToView hands each model
 * to the binding, and onRootClick reads the title, URL and image from the bound viewModel.
 */
package cn.com.elrotor.mobile.xhnmessage.mysupportlist.itemview;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import cn.com.elrotor.composebase.foreground.ForegroundManager;
import cn.com.elrotor.mobile.base.customview.BaseCustomView;
import cn.com.elrotor.mobile.common.services.ICommonService;
import cn.com.elrotor.mobile.common.services.SPIInstance;
import cn.com.elrotor.mobile.xhnmessage.R;
import cn.com.elrotor.mobile.xhnmessage.databinding.SupportViewBinding;

public class SupportIView extends BaseCustomView<SupportViewBinding, SupportViewModel> {
    public SupportIView(Context context) {
        super(context);
    }

    @Override
    public void onRootClick(View v) {
        ICommonService commonService = SPIInstance.commonService;
        Activity activity = ForegroundManager.INSTANCE.getCurrentActivity();
        // The share is started from the current foreground activity, not from this view's own
        // Context. The two zero arguments and the false flag are passed through unchanged.
        commonService.share(activity, 0, 0, viewModel.shareTitle, viewModel.shareUrl, viewModel.shareImage, false);
    }

    @Override
    public int setViewLayoutId() {
        return R.layout.support_view;
    }

    @Override
    public void setDataToView(SupportViewModel dataViewModel) {
        dataBinding.setModel(dataViewModel);
    }

    public SupportIView(Context context, int ignored) {
        super(context);
    }
}
