/*
 * Composable view model, constructed with a null argument to its base, that produces a
 * LatestFeedbackModel holding a reference to itself. Each call to newModel or createModel builds a
 * new instance rather than reusing one.
 */
package cn.com.elrotor.mobile.xiangwen.home.latestfeedback;

import androidx.compose.runtime.internal.StabilityInferred;

import cn.com.elrotor.composebase.mvvm.composablemodel.MvvmBaseComposableModel;
import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel;
import cn.com.elrotor.mobile.common.customview.BaseViewModel;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class LatestFeedbackViewModel extends MvvmBaseComposableModel<BaseViewModel> {
    public static final int version = 0;

    public LatestFeedbackViewModel() {
        super(null);
    }

    @NotNull
    public LatestFeedbackModel newModel() {
        return new LatestFeedbackModel(LatestFeedbackViewModel.this);
    }

    /**
     * Same construction as newModel, exposed through the base type's factory method, so either
     * path yields an equivalent model.
     */
    @Override
    public MvvmBaseModel createModel() {
        return new LatestFeedbackModel(this);
    }

}
