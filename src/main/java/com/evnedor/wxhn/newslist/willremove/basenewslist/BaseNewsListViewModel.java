package com.evnedor.wxhn.newslist.willremove.basenewslist;

import android.os.Bundle;

import cn.com.elrotor.mobile.base.mvvm.viewmodel.MvvmBaseViewModel;
import cn.com.elrotor.mobile.common.customview.BaseViewModel;

/**
 * The view model of a BaseNewsListFragment: the list items (BaseViewModel) its model loads, page
 * by page; extras are the fragment's arguments.
 */
@Deprecated
public abstract class BaseNewsListViewModel extends MvvmBaseViewModel<BaseViewModel> {
    public BaseNewsListViewModel(Bundle extras) {
        super(extras);
    }
}
