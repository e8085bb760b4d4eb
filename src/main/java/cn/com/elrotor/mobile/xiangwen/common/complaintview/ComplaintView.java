/*
 * Shows one complaint item through data binding. On a tap, it either blocks an item still under
 * audit with a toast or opens the complaint's detail through the XiangWenService loaded by
 * VocServiceLoader.
 */
package cn.com.elrotor.mobile.xiangwen.common.complaintview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import cn.com.elrotor.composebase.autoservice.VocServiceLoader;
import cn.com.elrotor.mobile.base.customview.BaseCustomView;
import cn.com.elrotor.mobile.base.widget.MyToast;
import cn.com.elrotor.mobile.common.services.xiangwen.XiangWenService;
import cn.com.elrotor.mobile.xiangwen.R;
import cn.com.elrotor.mobile.xiangwen.databinding.ComplaintViewBinding;

public class ComplaintView extends BaseCustomView<ComplaintViewBinding, ComplaintViewModel> {

    public ComplaintView(Context context) {
        super(context);
    }


    /**
     * Only an auditStatus equal to "0" stops the tap; a null, empty or any other value goes on to
     * open the detail.
     */
    @Override
    public void onRootClick(View v) {

        // 审核中的内容不可查看
        if (!TextUtils.isEmpty(viewModel.auditStatus) && "0".equals(viewModel.auditStatus)) {
            MyToast.INSTANCE.show(getContext(),"您发布的内容因处于审核中，请您在审核通过后再查看");
            return;
        }
        // Id, type and title are passed as read from the view model, while extraData is sent in
        // its string form.
        VocServiceLoader.load(XiangWenService.class).openComplaintDetail(viewModel.complaintId,viewModel.complaintType,viewModel.complaintTitle,viewModel.extraData.toString());
    }

    @Override
    public int setViewLayoutId() {
        return R.layout.complaint_view;
    }

    @Override
    public void setDataToView(ComplaintViewModel viewModel) {
        dataBinding.setViewModel(viewModel);

    }

    public ComplaintView(Context context, int type) {
        super(context);
    }

}
