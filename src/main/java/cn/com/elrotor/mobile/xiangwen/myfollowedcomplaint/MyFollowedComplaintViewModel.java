package cn.com.elrotor.mobile.xiangwen.myfollowedcomplaint;

import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel;
import cn.com.elrotor.mobile.xiangwen.complaint.list.ComplaintListModel;
import cn.com.elrotor.mobile.xiangwen.mycomplaint.MyComplaintViewModel;

/**
 * 我的关注：登录用户关注的投诉（ComplaintListModel 的 listType 3）
 */
public class MyFollowedComplaintViewModel extends MyComplaintViewModel {
    @Override
    public MvvmBaseModel createModel() {
        return new ComplaintListModel(this, 3, "", "");
    }
}
