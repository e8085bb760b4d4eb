/*
 * List row for a tougao message. setDataToView binds a TougaoViewModel and colours the title grey
 * when status is "1", otherwise with the normal title colour. onRootClick marks an unread ("0")
 * message read through MessageTypeListViewModel, sets the local status to "1" and greys the title,
 * then opens jumpUrl as a web page when it is non-empty.
 */
package cn.com.elrotor.mobile.xhnmessage.tougao.itemview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import cn.com.elrotor.composebase.ComposeBaseApplication;
import cn.com.elrotor.mobile.base.customview.BaseCustomView;
import cn.com.elrotor.mobile.common.services.SPIInstance;
import cn.com.elrotor.mobile.xhnmessage.R;
import cn.com.elrotor.mobile.xhnmessage.databinding.TougaoViewBinding;
import cn.com.elrotor.mobile.xhnmessage.home.MessageTypeListViewModel;

public class TougaoIView extends BaseCustomView<TougaoViewBinding, TougaoViewModel> {
    /**
     * Each row creates its own MessageTypeListViewModel, which here is used only to report the
     * message as read.
     */
    public MessageTypeListViewModel messageTypeListViewModel = new MessageTypeListViewModel();

    public TougaoIView(Context context) {
        super(context);
    }

    @Override
    public void onRootClick(View view) {
        // Unread message: mark it read and grey out the title
        if (TextUtils.equals(viewModel.status, "0")) {
            messageTypeListViewModel.setMessageRead(viewModel.messageId + "");
            // Setting status locally stops a second click from reporting again, and keeps the
            // title grey when this row is rebound with the same model.
            viewModel.status = "1";
            dataBinding.titleText.setTextColor(getContext().getColor(R.color.gray));
        }
        if (!TextUtils.isEmpty(viewModel.jumpUrl)) {
            SPIInstance.umengService.openWebPage(ComposeBaseApplication.instance, viewModel.jumpUrl, viewModel.title);
        }
    }

    @Override
    public int setViewLayoutId() {
        return R.layout.tougao_view;
    }

    @Override
    public void setDataToView(TougaoViewModel data) {
        dataBinding.setViewModel(data);
        // Any status other than "1", including "0", gets the normal title colour.
        if (viewModel.status.equals("1")) {
            dataBinding.titleText.setTextColor(getContext().getColor(R.color.gray));
        } else {
            dataBinding.titleText.setTextColor(getContext().getColor(R.color.list_item_title_color));
        }
    }
}
