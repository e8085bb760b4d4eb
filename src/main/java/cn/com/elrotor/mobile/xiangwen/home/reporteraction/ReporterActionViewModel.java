/*
 * Composable view model for the reporter-action area that drives a ComplaintBriefModel rather than
 * a model of its own. It passes itself, cast to IBaseModelListener, as that model's listener.
 */
package cn.com.elrotor.mobile.xiangwen.home.reporteraction;

import androidx.compose.runtime.internal.StabilityInferred;

import cn.com.elrotor.composebase.mvvm.composablemodel.MvvmBaseComposableModel;
import cn.com.elrotor.composebase.mvvm.model.IBaseModelListener;
import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel;
import cn.com.elrotor.mobile.common.customview.BaseViewModel;
import cn.com.elrotor.mobile.xiangwen.complaintbrief.ComplaintBriefModel;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class ReporterActionViewModel extends MvvmBaseComposableModel<BaseViewModel> {
    public static final int version = 0;

    public ReporterActionViewModel() {
        super(null);
    }

    @NotNull
    public ComplaintBriefModel newModel() {
        return new ComplaintBriefModel((IBaseModelListener) ReporterActionViewModel.this);
    }

    /**
     * Base-type factory that builds the same kind of model as newModel, again with this view model
     * as listener. A new ComplaintBriefModel results on every call.
     */
    @Override
    public MvvmBaseModel createModel() {
        return new ComplaintBriefModel((IBaseModelListener) this);
    }

}
