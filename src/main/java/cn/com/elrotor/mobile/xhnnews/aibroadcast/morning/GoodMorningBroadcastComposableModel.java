/*
 * Morning-news broadcast view model that stores an int broadcastMode and builds a
 * GoodMorningBroadcastListModel from it in createModel. It also registers itself as that list
 * model's listener for List<BaseViewModel> results.
 */
package cn.com.elrotor.mobile.xhnnews.aibroadcast.morning;

import androidx.compose.runtime.internal.StabilityInferred;

import cn.com.elrotor.composebase.mvvm.model.IBaseModelListener;
import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel;
import cn.com.elrotor.composebase.newslist.basenewslist.BaseNewsListViewModel;
import cn.com.elrotor.mobile.common.customview.BaseViewModel;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 包名：cn.com.elrotor.mobile.xhnnews.aibroadcast.morning
 * 描述：早安新闻播报Model
 */
@StabilityInferred(parameters = 0)
public final class GoodMorningBroadcastComposableModel extends BaseNewsListViewModel {
    public static final int stabilityFlags = 8;
    /**
     * Read only when createModel runs. The int is passed by value, so a later setBroadcastMode
     * call does not change a list model that already exists.
     */
    public int broadcastMode;

    public GoodMorningBroadcastComposableModel(int mode) {
        super(null);
        this.broadcastMode = mode;
    }

    public final int getBroadcastMode() {
        return this.broadcastMode;
    }

    public final void setBroadcastMode(int value) {
        this.broadcastMode = value;
    }

    @NotNull
    @Override
    public MvvmBaseModel<?, ?> createModel() {
        // Hands over the mode as it stands at this call, together with this object cast through
        // the raw IBaseModelListener type.
        return new GoodMorningBroadcastListModel(broadcastMode, (IBaseModelListener<List<BaseViewModel>>) (IBaseModelListener) this);
    }

    @Override
    public void onModelReset() {

    }
}
