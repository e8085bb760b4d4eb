/*
 * The view model for one pager page. It keeps the category id it was constructed with and passes
 * that id, together with itself, to the CustomerProtectionViewPagerFragmentModel it creates.
 * Region and sort choices are written into that model as a keyword and a time range.
 */
package cn.com.elrotor.mobile.xiangwen.consumerprotection.fragment;

import cn.com.elrotor.mobile.base.mvvm.viewmodel.MvvmBaseViewModel;
import cn.com.elrotor.mobile.common.customview.BaseViewModel;

public class CustomerProtectionViewPagerFragmentViewModel extends MvvmBaseViewModel<BaseViewModel> {
    public String id;
    public CustomerProtectionViewPagerFragmentViewModel(String id){
        this.id = id;
    }

    @Override
    public CustomerProtectionViewPagerFragmentModel createModel() {
        return new CustomerProtectionViewPagerFragmentModel(this,id);
    }

    /**
     * The cast expects model to be the instance that createModel returned.
     */
    public void filterByRegion(String keyword) {
        ((CustomerProtectionViewPagerFragmentModel)model).setKeyword(keyword);
    }

    public void sortBy(String timeRange) {
        ((CustomerProtectionViewPagerFragmentModel)model).setTimeRange(timeRange);
    }

}
