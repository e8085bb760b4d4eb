/*
 * List view model for the Compose video tab, built on BaseNewsListViewModel. It supplies an
 * XhnVideoListModel that reports back to this object as its listener, and overrides
 * onRefreshFinished with an empty body.
 */
package cn.com.elrotor.mobile.xhnmedia.video.model;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.SavedStateHandle;

import cn.com.elrotor.composebase.mvvm.model.IBaseModelListener;
import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel;
import cn.com.elrotor.composebase.newslist.basenewslist.BaseNewsListViewModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Compose 首页视频 Tab 的 ComposableModel。
 */
@StabilityInferred(parameters = 1)
public final class XhnVideoComposableModel extends BaseNewsListViewModel {

    public static final int STABILITY_PARAMETER = 0;

    public XhnVideoComposableModel(@Nullable SavedStateHandle savedStateHandle) {
        super(savedStateHandle);
    }

    /**
     * Each call returns a new XhnVideoListModel with this as its listener.
     */
    @Override
    @NotNull
    public MvvmBaseModel<?, ?> createModel() {
        // 后两个布尔参数使用 XhnVideoListModel 的默认值
        return new XhnVideoListModel((IBaseModelListener) this);
    }

    /**
     * Empty body, so a finished refresh triggers nothing in this subclass.
     */
    @Override
    public void onRefreshFinished() {
    }
}
