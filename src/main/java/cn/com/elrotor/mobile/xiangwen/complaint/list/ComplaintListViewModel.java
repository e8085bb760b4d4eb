/*
 * View model for the complaint list. It keeps the category, keyword and sort order and creates one
 * ComplaintListModel from them, then forwards later filter changes to that model.
 */
package cn.com.elrotor.mobile.xiangwen.complaint.list;

import cn.com.elrotor.mobile.base.mvvm.viewmodel.MvvmBaseViewModel;
import cn.com.elrotor.mobile.common.customview.BaseViewModel;

public class ComplaintListViewModel extends MvvmBaseViewModel<BaseViewModel> {
    public ComplaintListModel model;
    public int categoryId;
    public String searchKeyword;
    public String sortOrder;

    public ComplaintListViewModel(int categoryId, String searchKeyword, String sortOrder) {
        this.categoryId = categoryId;
        this.searchKeyword = searchKeyword;
        this.sortOrder = sortOrder;
    }

    @Override
    public ComplaintListModel createModel() {
        if (model == null) {
            model = new ComplaintListModel(this, categoryId,searchKeyword,sortOrder);
        }
        return model;
    }

    public void setStatusFilter(int filter) {
        // Forwards to the model's updateAreaId.
        model.updateAreaId(filter);
    }

    public void setSortMode(int mode) {
        model.updateRealmId(mode);
    }

    public void setSearchKeyword(String keyword) {
        model.setReplyStatus(keyword);
    }
}
