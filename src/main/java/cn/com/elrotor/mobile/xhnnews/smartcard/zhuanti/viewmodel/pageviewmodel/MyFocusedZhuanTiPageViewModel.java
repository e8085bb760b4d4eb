/*
 * Supplies a news-list view model whose data comes from a MyFocusedZhuanTiModel. createModel hands
 * that model this view model as its listener, so loaded items flow back through the base list view
 * model, and no extra data is loaded.
 */
package cn.com.elrotor.mobile.xhnnews.smartcard.zhuanti.viewmodel.pageviewmodel;

import androidx.compose.runtime.internal.StabilityInferred;

import cn.com.elrotor.composebase.mvvm.model.IBaseModelListener;
import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel;
import cn.com.elrotor.composebase.newslist.basenewslist.BaseNewsListViewModel;
import cn.com.elrotor.mobile.common.customview.BaseViewModel;
import cn.com.elrotor.mobile.xhnnews.smartcard.zhuanti.viewmodel.models.MyFocusedZhuanTiModel;

import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * 描述：我关注的专题页面viewmodel
 */
@StabilityInferred(parameters = 1)
public final class MyFocusedZhuanTiPageViewModel extends BaseNewsListViewModel {

    public MyFocusedZhuanTiPageViewModel() {
        super(null);
    }

    @Nullable
    @Override
    public MvvmBaseModel<?, ?> createModel() {
        // The cast through the raw type skips generic checking, so this view model can be passed
        // as a listener of List<BaseViewModel> with no compile error; the element type is not
        // checked at runtime.
        return new MyFocusedZhuanTiModel((IBaseModelListener<List<BaseViewModel>>) (IBaseModelListener) this);
    }

    @Override
    public void loadExtraData() {

    }

}
