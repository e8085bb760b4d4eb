/*
 * ViewModel for the reply list; createModel supplies a CommentReplyListModel that reports back to
 * this ViewModel.
 */
package cn.com.elrotor.mobile.xhnmessage.mycomment;

import cn.com.elrotor.mobile.base.mvvm.viewmodel.MvvmBaseViewModel;
import cn.com.elrotor.mobile.common.customview.BaseViewModel;

public class CommentReplyListViewModel extends MvvmBaseViewModel<BaseViewModel> {
    @Override
    public CommentReplyListModel createModel() {
        return new CommentReplyListModel(this);
    }
}
