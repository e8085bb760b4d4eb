/*
 * Screen view model for the user's own complaints. createModel passes false, so
 * MyComplaintListModel calls the own-complaint endpoint. MyFollowedComplaintViewModel overrides it
 * to pass true.
 */
package cn.com.elrotor.mobile.xiangwen.mycomplaint;

import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel;
import cn.com.elrotor.mobile.base.mvvm.viewmodel.MvvmBaseViewModel;
import cn.com.elrotor.mobile.common.customview.BaseViewModel;

/**
 * 我的投诉：登录用户自己提交的投诉（MyComplaintListModel）
 */
public class MyComplaintViewModel extends MvvmBaseViewModel<BaseViewModel> {
    @Override
    public MvvmBaseModel createModel() {
        return new MyComplaintListModel(this, false);
    }
}
