/*
 * View model whose createModel builds a ComplaintBriefModel, passing itself to the model's
 * constructor.
 */
package cn.com.elrotor.mobile.xiangwen.complaintbrief;

import cn.com.elrotor.mobile.base.mvvm.viewmodel.MvvmBaseViewModel;
import cn.com.elrotor.mobile.common.customview.BaseViewModel;

/**
 * 投诉简报（记者行动）列表，由 ComplaintBriefModel 分页加载
 */
public class ComplaintBriefViewModel extends MvvmBaseViewModel<BaseViewModel> {

    @Override
    public ComplaintBriefModel createModel() {
        return new ComplaintBriefModel(this);
    }
}
