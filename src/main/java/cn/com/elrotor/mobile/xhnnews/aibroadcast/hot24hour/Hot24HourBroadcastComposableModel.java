/*
 * Hot-list broadcast view model that plugs its own data source into BaseNewsListViewModel.
 * createModel builds a Hot24HourBroadcastListModel and registers this object as its listener, so
 * loaded lists of BaseViewModel items are reported back here.
 */
package cn.com.elrotor.mobile.xhnnews.aibroadcast.hot24hour;

import androidx.compose.runtime.internal.StabilityInferred;

import cn.com.elrotor.composebase.mvvm.model.IBaseModelListener;
import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel;
import cn.com.elrotor.composebase.newslist.basenewslist.BaseNewsListViewModel;
import cn.com.elrotor.mobile.common.customview.BaseViewModel;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 包名：cn.com.elrotor.mobile.xhnnews.aibroadcast.hot24hour
 * 描述：24小时热榜播报Model
 */
@StabilityInferred(parameters = 1)
public final class Hot24HourBroadcastComposableModel extends BaseNewsListViewModel {

    public static final int stabilityParams = 0;

    public Hot24HourBroadcastComposableModel() {
        super(null);
    }

    @NotNull
    @Override
    public MvvmBaseModel<?, ?> createModel() {
        // The cast through the raw IBaseModelListener type lets this instance be passed as a
        // listener of List<BaseViewModel>, and no element type check happens at runtime.
        return new Hot24HourBroadcastListModel((IBaseModelListener<List<BaseViewModel>>) (IBaseModelListener) this);
    }

    @Override
    public void onModelReset() {

    }
}
