/*
 * News-list view model backed by a XinHuNanHaoFocusListModel. createModel reads the optional
 * "type" entry from the saved state and passes it into a new model, with this view model as the
 * listener. initData does nothing here.
 */
package cn.com.elrotor.mobile.xhnnews.xinhunanhao.focus.list;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.SavedStateHandle;

import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel;
import cn.com.elrotor.composebase.newslist.basenewslist.BaseNewsListViewModel;
import cn.com.elrotor.mobile.xhnnews.xinhunanhao.focus.selectfocus.XinHuNanHaoFocusListModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
public final class XinHuNanHaoFocusListComposableModel extends BaseNewsListViewModel {
    public static final int $stable = 0;

    /**
     * A null handle is allowed; createModel then falls back to the default type.
     */
    public XinHuNanHaoFocusListComposableModel(@Nullable SavedStateHandle savedStateHandle) {
        super(savedStateHandle);
    }

    @Override
    @NotNull
    public MvvmBaseModel<?, ?> createModel() {
        SavedStateHandle handle = this.savedStateHandle;
        String str = (String) null;
        if (handle != null) {
            // The cast assumes the stored value is a String; a value of another type would throw
            // ClassCastException.
            str = (String) handle.get("type");
        }
        // missing or absent "type" falls back to "0"
        if (str == null) {
            str = "0";
        }
        // This view model is passed in as the model's IBaseModelListener, and the resolved type
        // string is never null here.
        return new XinHuNanHaoFocusListModel((cn.com.elrotor.composebase.mvvm.model.IBaseModelListener) this, null, true, str);
    }

    @Override
    public void initData() {
    }
}
