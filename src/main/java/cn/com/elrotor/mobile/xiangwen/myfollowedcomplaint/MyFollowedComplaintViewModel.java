/*
 * Same screen view model as MyComplaintViewModel, except its model is built with followed set to
 * true, so the list loads the followed-complaint endpoint.
 */
package cn.com.elrotor.mobile.xiangwen.myfollowedcomplaint;

import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel;
import cn.com.elrotor.mobile.xiangwen.mycomplaint.MyComplaintListModel;
import cn.com.elrotor.mobile.xiangwen.mycomplaint.MyComplaintViewModel;

/**
 * 我的关注：登录用户关注的投诉（MyComplaintListModel）
 */
public class MyFollowedComplaintViewModel extends MyComplaintViewModel {
    @Override
    public MvvmBaseModel createModel() {
        return new MyComplaintListModel(this, true);
    }
}
