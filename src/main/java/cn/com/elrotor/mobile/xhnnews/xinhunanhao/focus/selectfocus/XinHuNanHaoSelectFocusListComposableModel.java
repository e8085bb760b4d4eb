/*
 * View model for the select-focus news list; it takes all list behaviour from
 * BaseNewsListViewModel, only chooses its data model, and loads no extra data.
 */
package cn.com.elrotor.mobile.xhnnews.xinhunanhao.focus.selectfocus;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.SavedStateHandle;

import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel;
import cn.com.elrotor.composebase.newslist.basenewslist.BaseNewsListViewModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
public final class XinHuNanHaoSelectFocusListComposableModel extends BaseNewsListViewModel {
    public static final int STABILITY_FLAG = 0;

    public XinHuNanHaoSelectFocusListComposableModel(@Nullable SavedStateHandle savedStateHandle) {
        super(savedStateHandle);
    }

    @Override
    @NotNull
    public MvvmBaseModel<?, ?> createModel() {
        // Registers this view model as the model's listener, so the cast throws unless it
        // implements IBaseModelListener; the other three arguments are the same for every
        // instance.
        return new XinHuNanHaoFocusListModel((cn.com.elrotor.composebase.mvvm.model.IBaseModelListener) this, null, false, "0");
    }

    @Override
    public void loadExtraData() {
    }

}
