/*
 * View model for the witness home screen, built on MvvmBaseComposableModel over BaseViewModel
 * items. It creates WitnessHomeModel instances and registers itself as their listener, so model
 * results flow back into this object. Both createModel and newHomeModel build the same kind of
 * model and return a new instance on every call.
 */
package cn.com.elrotor.mobile.xhnmedia.mediacompose.witness.model.home;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.SavedStateHandle;

import cn.com.elrotor.composebase.mvvm.composablemodel.MvvmBaseComposableModel;
import cn.com.elrotor.composebase.mvvm.model.IBaseModelListener;
import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel;
import cn.com.elrotor.mobile.common.customview.BaseViewModel;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
public final class WitnessHomeViewModel extends MvvmBaseComposableModel<BaseViewModel> {

    public static final int STABILITY_PARAMETER = 0;

    public WitnessHomeViewModel(@Nullable SavedStateHandle savedStateHandle) {
        super(savedStateHandle);
    }

    /**
     * Each call returns a new WitnessHomeModel, separate from any model made by createModel.
     */
    @NotNull
    public WitnessHomeModel newHomeModel() {
        // The cast through raw IBaseModelListener lets this be passed as the
        // IBaseModelListener<List<BaseViewModel>> the constructor takes.
        return new WitnessHomeModel((IBaseModelListener<List<BaseViewModel>>) (IBaseModelListener) this);
    }

    /**
     * Same construction as newHomeModel.
     */
    @Override
    public MvvmBaseModel createModel() {
        return new WitnessHomeModel((IBaseModelListener<List<BaseViewModel>>) (IBaseModelListener) this);
    }

}
