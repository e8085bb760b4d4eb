/*
 * Row view for one system message: its layout reads a SYSMessageViewModel through data binding,
 * and a tap opens the message's link when it has one.
 */
package cn.com.elrotor.mobile.xhnmessage.sysmessage.itemview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import cn.com.elrotor.composebase.ComposeBaseApplication;
import cn.com.elrotor.mobile.base.customview.BaseCustomView;
import cn.com.elrotor.mobile.common.services.SPIInstance;
import cn.com.elrotor.mobile.xhnmessage.R;
import cn.com.elrotor.mobile.xhnmessage.databinding.SysMessageViewBinding;

/**
 * 一条系统消息；有 jumpUrl 时点击打开它
 */
public class SYSMessageIView extends BaseCustomView<SysMessageViewBinding, SYSMessageViewModel> {
    public SYSMessageIView(Context context) {
        super(context);
    }

    @Override
    public void onRootClick(View view) {
        // TextUtils.isEmpty covers both null and "", so a message without a link ignores the tap.
        if (!TextUtils.isEmpty(viewModel.jumpUrl)) {
            // The application context from ComposeBaseApplication is passed, not this view's
            // context; the message title goes along with the URL.
            SPIInstance.umengService.openWebPage(ComposeBaseApplication.instance, viewModel.jumpUrl, viewModel.title);
        }
    }

    @Override
    public int setViewLayoutId() {
        return R.layout.sys_message_view;
    }

    @Override
    public void setDataToView(SYSMessageViewModel data) {
        // The object is handed to the binding as it is; the layout reads its fields.
        dataBinding.setViewModel(data);
    }
}
