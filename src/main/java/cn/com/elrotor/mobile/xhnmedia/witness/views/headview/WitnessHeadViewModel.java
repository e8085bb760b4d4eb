/*
 * The item model for the list header; it holds the selected sort option, first set by the
 * constructor.
 */
package cn.com.elrotor.mobile.xhnmedia.witness.views.headview;

import cn.com.elrotor.mobile.common.customview.BaseViewModel;

/**
 * 目击列表头部（“最新/最热”排序切换）的条目模型
 */
public class WitnessHeadViewModel extends BaseViewModel {
    /** 选中的排序：0 最新，1 最热 */
    public int selectedIndex;

    public WitnessHeadViewModel(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }
}
