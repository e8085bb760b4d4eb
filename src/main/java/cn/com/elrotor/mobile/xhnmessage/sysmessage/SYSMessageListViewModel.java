/*
 * ViewModel for the system message list; createModel supplies a SYSMessageListModel that reports
 * back to this ViewModel.
 */
package cn.com.elrotor.mobile.xhnmessage.sysmessage;

import cn.com.elrotor.mobile.base.mvvm.viewmodel.MvvmBaseViewModel;
import cn.com.elrotor.mobile.common.customview.BaseViewModel;

public class SYSMessageListViewModel extends MvvmBaseViewModel<BaseViewModel> {
    @Override
    public SYSMessageListModel createModel() {
        return new SYSMessageListModel(this);
    }
}
