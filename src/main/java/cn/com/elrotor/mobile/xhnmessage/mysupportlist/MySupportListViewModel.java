/*
 * ViewModel for the like list; createModel supplies a MySupportListModel that reports back to this
 * ViewModel.
 */
package cn.com.elrotor.mobile.xhnmessage.mysupportlist;

import cn.com.elrotor.mobile.base.mvvm.viewmodel.MvvmBaseViewModel;
import cn.com.elrotor.mobile.common.customview.BaseViewModel;

public class MySupportListViewModel extends MvvmBaseViewModel<BaseViewModel> {
    @Override
    public MySupportListModel createModel() {
        return new MySupportListModel(this);
    }
}
