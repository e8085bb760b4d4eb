/*
 * Holder for one piece of summary text, shown through the data binding in SummaryView.
 */
package cn.com.elrotor.mobile.xiangwen.home.views.summaryview;

import cn.com.elrotor.mobile.common.customview.BaseViewModel;

public class SummaryViewModel extends BaseViewModel {
    public String text;

    public SummaryViewModel() {}

    /**
     * The int argument is ignored and text stays null.
     */
    public SummaryViewModel(int i) {}
}
