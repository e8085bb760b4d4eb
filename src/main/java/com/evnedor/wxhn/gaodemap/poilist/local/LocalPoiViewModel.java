/*
 * Builds a view model that carries one string into its LocalPoiModel. The nested factory lets
 * ViewModelProvider construct it with that argument, because there is no no-argument constructor.
 */
package com.evnedor.wxhn.gaodemap.poilist.local;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import cn.com.elrotor.mobile.base.mvvm.viewmodel.MvvmBaseViewModel;
import cn.com.elrotor.mobile.common.customview.BaseViewModel;

public class LocalPoiViewModel extends MvvmBaseViewModel<BaseViewModel> {
    public String keyword;

    public LocalPoiViewModel(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public LocalPoiModel createModel() {
        // LocalPoiListFragment passes its search_id argument here, so this keyword holds a search
        // id rather than typed text.
        return new LocalPoiModel(this, keyword);
    }

    public static class LocalPoiViewModelFactory implements ViewModelProvider.Factory {
        public String keyword;

        public LocalPoiViewModelFactory(String keyword) {
            this.keyword = keyword;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            return (T) new LocalPoiViewModel(keyword);
        }
    }
}
