/*
 * View model for an interaction list whose model is built by createModel, which passes on the type
 * given to the constructor to XiangWenInteractModel.
 */
package cn.com.elrotor.mobile.xiangwen.interact;

import cn.com.elrotor.mobile.base.mvvm.viewmodel.MvvmBaseViewModel;
import cn.com.elrotor.mobile.common.customview.BaseViewModel;

/**
 * type 0: 官方回复, other: 互动消息
 */
public class XiangWenInteractViewModel extends MvvmBaseViewModel<BaseViewModel> {
    public int type;

    public XiangWenInteractViewModel(int type) {
        this.type = type;
    }

    @Override
    public XiangWenInteractModel createModel() {
        return new XiangWenInteractModel(this, type);
    }
}
