/*
 * A plain data holder for one complaint brief row, whose public string fields are read by the
 * row's binding and by its click handler.
 */
package cn.com.elrotor.mobile.xiangwen.complaintbrief.itemview;

import cn.com.elrotor.mobile.common.customview.BaseViewModel;

/**
 * ComplaintBriefRecyclerViewItemViewModel
 */
public class ComplaintBriefRecyclerViewItemViewModel extends BaseViewModel {
    public String title;

    public String id;

    public String type;
    public String url;
    public String subtitle;
    public String publishTime;

    public ComplaintBriefRecyclerViewItemViewModel() {
    }

    /**
     * The flag argument is ignored.
     */
    public ComplaintBriefRecyclerViewItemViewModel(int flag) {
    }
}
