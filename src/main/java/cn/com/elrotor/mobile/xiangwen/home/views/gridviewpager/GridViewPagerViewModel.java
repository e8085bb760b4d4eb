/*
 * Holds the ordered cells of the home grid, each one a GridViewPagerItemViewModel that the grid
 * pager shows.
 */
package cn.com.elrotor.mobile.xiangwen.home.views.gridviewpager;

import java.util.ArrayList;

import cn.com.elrotor.mobile.common.customview.BaseViewModel;

/**
 * 首页功能入口的宫格
 */
public class GridViewPagerViewModel extends BaseViewModel {
    public ArrayList<GridViewPagerItemViewModel> items = new ArrayList<>();
}
