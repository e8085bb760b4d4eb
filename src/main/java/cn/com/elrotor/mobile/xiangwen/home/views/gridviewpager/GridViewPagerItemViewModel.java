/*
 * Plain holder for one grid cell: count, name and icon are plain strings, while link is an
 * ObservableField so bound views refresh when it changes.
 */
package cn.com.elrotor.mobile.xiangwen.home.views.gridviewpager;

import androidx.databinding.ObservableField;

import cn.com.elrotor.mobile.common.customview.BaseViewModel;

/**
 * 宫格中的一个功能入口：有 link 时打开链接，否则按 type 打开投诉列表
 */
public class GridViewPagerItemViewModel extends BaseViewModel {
    public String count;
    public String name;
    public String icon;
    public ObservableField<String> link = new ObservableField<>();
    public String type;
}
